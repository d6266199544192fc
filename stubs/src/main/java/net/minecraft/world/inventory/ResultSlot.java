// Stand-in for ResultSlot (Minecraft 1.20.1), not the real one.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
  private final CraftingContainer craftSlots;
  public ResultSlot(CraftingContainer craftSlots, Container result, int slot) {
    super(result, slot);
    this.craftSlots = craftSlots;
  }
  public boolean m_5857_(ItemStack stack) { return false; }
  /**
   * Only takes one of each ingredient; Minecraft also returns leftovers such as empty buckets.
   */
  public void m_142406_(Player player, ItemStack stack) {
    for (int i = 0; i < craftSlots.m_6643_(); i++) {
      ItemStack ingredient = craftSlots.m_8020_(i);
      if (!ingredient.m_41619_()) craftSlots.m_6836_(i, ingredient.m_255036_(ingredient.m_41613_() - 1));
    }
  }
}
