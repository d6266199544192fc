// Stand-in for Slot, with Forge's additions (Minecraft 1.20.1), not the real one.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
  private final int slot;
  public final Container f_40218_;
  public Slot(Container container, int slot) { this.f_40218_ = container; this.slot = slot; }
  public int m_150661_() { return slot; }
  public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
  public boolean m_6657_() { return !m_7993_().m_41619_(); }
  public void m_5852_(ItemStack stack) { f_40218_.m_6836_(slot, stack); }
  public boolean m_5857_(ItemStack stack) { return true; }
  /**
   * The game also caps this at the slot's limit; this stub returns only the stack's maximum.
   */
  public int m_5866_(ItemStack stack) { return stack.m_41741_(); }
  public boolean m_8010_(Player player) { return true; }
  public void m_142406_(Player player, ItemStack stack) {}
  public ItemStack m_6201_(int amount) {
    ItemStack taken = m_7993_().m_41620_(amount);
    if (m_7993_().m_41619_()) m_5852_(ItemStack.f_41583_);
    return taken;
  }
}
