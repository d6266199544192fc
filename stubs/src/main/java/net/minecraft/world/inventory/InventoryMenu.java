// Stand-in for InventoryMenu (Minecraft 1.20.1), not the real one.
package net.minecraft.world.inventory;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;

public class InventoryMenu extends AbstractContainerMenu {
  private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
  private final CraftingContainer craftSlots = new CraftingContainer(this, 2, 2);
  private final ResultContainer resultSlots = new ResultContainer();
  private final Player owner;
  public InventoryMenu(Inventory inventory, Player owner) {
    this.owner = owner;
    m_38897_(new ResultSlot(craftSlots, resultSlots, 0));
    for (int i = 0; i < 4; i++) m_38897_(new Slot(craftSlots, i));
    for (EquipmentSlot type : ARMOR) {
      // Unlike Minecraft, these armor slots have no binding-curse check when an item is taken out.
      m_38897_(new Slot(inventory, 36 + type.m_20749_()) {
        public boolean m_5857_(ItemStack stack) { return stack.canEquip(type, owner); }
        public int m_5866_(ItemStack stack) { return 1; }
      });
    }
    for (int i = 9; i < 36; i++) m_38897_(new Slot(inventory, i));
    for (int i = 0; i < 9; i++) m_38897_(new Slot(inventory, i));
    m_38897_(new Slot(inventory, 40));
  }
  public void m_6199_(Container container) {
    resultSlots.m_6836_(0, RecipeManager.INSTANCE.m_44015_(craftSlots, owner.m_9236_())
        .map(recipe -> recipe.m_5874_(craftSlots, RegistryAccess.EMPTY)).orElse(ItemStack.f_41583_));
  }
  public ItemStack m_7648_(Player player, int index) {
    Slot slot = f_38839_.get(index);
    ItemStack stack = slot.m_7993_();
    if (stack.m_41619_()) return ItemStack.f_41583_;
    ItemStack original = stack.m_41777_();
    // Unlike Minecraft, shift-click here never moves equipment from the main inventory or hotbar
    // into the armor or offhand slots.
    if (!(index < 9 ? m_38903_(stack, 9, 45, index == 0) : index < 36 ? m_38903_(stack, 36, 45, false) : m_38903_(stack, 9, 36, false))) {
      return ItemStack.f_41583_;
    }
    slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
    slot.m_142406_(player, original);
    return original;
  }
}
