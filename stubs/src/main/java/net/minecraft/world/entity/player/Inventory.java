// Stand-in for Inventory (Minecraft 1.20.1), not the real one.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
  public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
  public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
  public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
  private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
  public int f_35977_;
  public final Player f_35978_;
  public Inventory(Player player) { this.f_35978_ = player; }
  /**
   * Unlike the game, which gives the empty stack when the selected index is not a hotbar slot,
   * this stub reads any main slot.
   */
  public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
  public int m_6643_() { return 41; }
  public ItemStack m_8020_(int index) {
    for (NonNullList<ItemStack> list : compartments) {
      if (index < list.size()) return list.get(index);
      index -= list.size();
    }
    return ItemStack.f_41583_;
  }
  public void m_6836_(int index, ItemStack stack) {
    for (NonNullList<ItemStack> list : compartments) {
      if (index < list.size()) { list.set(index, stack); return; }
      index -= list.size();
    }
  }
  public ItemStack m_182403_(boolean all) { return m_36056_().m_41620_(all ? m_36056_().m_41613_() : 1); }
  public void m_36068_() {
    for (NonNullList<ItemStack> list : compartments) {
      for (int i = 0; i < list.size(); i++) {
        if (!list.get(i).m_41619_()) list.get(i).m_41720_().m_6883_(list.get(i), f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
      }
    }
  }
}
