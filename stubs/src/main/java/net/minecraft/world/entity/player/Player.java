// Stand-in for Player (Minecraft 1.20.1), not the real one.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
  private final Inventory inventory = new Inventory(this);
  public int foodLevel = 20;
  public HumanoidArm mainArm = HumanoidArm.RIGHT;
  public final InventoryMenu f_36095_ = new InventoryMenu(inventory, this);
  public AbstractContainerMenu f_36096_ = f_36095_;
  protected Player(Level level) { super(level); }
  public Inventory m_150109_() { return inventory; }
  public HumanoidArm m_5737_() { return mainArm; }
  public boolean m_36391_(boolean ignoreHunger) { return ignoreHunger || foodLevel < 20; }
  public ItemStack m_6844_(EquipmentSlot slot) {
    return switch (slot) {
      case MAINHAND -> inventory.m_36056_();
      case OFFHAND -> inventory.f_35976_.get(0);
      default -> inventory.f_35975_.get(slot.m_20749_());
    };
  }
  public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    switch (slot) {
      case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
      case OFFHAND -> inventory.f_35976_.set(0, stack);
      default -> inventory.f_35975_.set(slot.m_20749_(), stack);
    }
  }
  public ItemStack m_5584_(Level level, ItemStack stack) {
    // Adds only nutrition, capped at 20, while Minecraft's food data also adds saturation.
    foodLevel = Math.min(20, foodLevel + stack.m_41720_().m_41473_().nutrition());
    return super.m_5584_(level, stack);
  }
  public void m_36176_(ItemStack stack, boolean includeThrower) {
    // Adds the stack to the level's drops list, whereas Minecraft spawns an item entity near the
    // player.
    if (!stack.m_41619_()) m_9236_().drops.add(stack);
  }
  public void m_8119_() {
    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
    super.m_8119_();
    inventory.m_36068_();
    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
  }
}
