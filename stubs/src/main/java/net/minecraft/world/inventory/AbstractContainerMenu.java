// Stand-in for AbstractContainerMenu (Minecraft 1.20.1), not the real one.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
  public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
  private ItemStack carried = ItemStack.f_41583_;

  protected Slot m_38897_(Slot slot) {
    f_38839_.add(slot);
    return slot;
  }

  public ItemStack m_142621_() { return carried; }
  public void m_142503_(ItemStack stack) { carried = stack; }
  public void m_6199_(Container container) {}
  public abstract ItemStack m_7648_(Player player, int index);

  /**
   * Empty here; Minecraft sends changed slots and the carried stack to the client.
   */
  public void m_38946_() {}

  /**
   * Handles a small part of Minecraft's click rules; for example button is ignored for PICKUP, so
   * a right-click still moves the whole stack rather than half.
   */
  public void clicked(int slotId, int button, ClickType clickType, Player player) {
    if (slotId < 0 || slotId >= f_38839_.size()) return;
    Slot slot = f_38839_.get(slotId);
    ItemStack inSlot = slot.m_7993_();
    switch (clickType) {
      case PICKUP -> {
        if (inSlot.m_41619_()) {
          if (slot.m_5857_(carried)) slot.m_5852_(carried.m_41620_(slot.m_5866_(carried)));
        } else if (carried.m_41619_()) {
          carried = slot.m_6201_(inSlot.m_41613_());
          slot.m_142406_(player, carried);
        } else if (slot.m_5857_(carried) && ItemStack.m_150942_(inSlot, carried)) {
          int n = Math.min(carried.m_41613_(), slot.m_5866_(carried) - inSlot.m_41613_());
          inSlot.m_41769_(n);
          carried.m_41774_(n);
        } else if (slot.m_5857_(carried) && carried.m_41613_() <= slot.m_5866_(carried)) {
          slot.m_5852_(carried);
          carried = inSlot;
        }
      }
      case QUICK_MOVE -> {
        for (ItemStack moved = m_7648_(player, slotId); !moved.m_41619_() && moved.m_41720_() == slot.m_7993_().m_41720_(); moved = m_7648_(player, slotId)) {
        }
      }
      case SWAP -> {
        ItemStack other = player.m_150109_().m_8020_(button);
        if (!other.m_41619_() && !slot.m_5857_(other)) return;
        slot.m_5852_(other);
        player.m_150109_().m_6836_(button, inSlot);
      }
      case PICKUP_ALL -> {
        if (carried.m_41619_() || slot.m_6657_()) return;
        for (int pass = 0; pass < 2; pass++) {
          for (Slot source : f_38839_) {
            ItemStack item = source.m_7993_();
            if (carried.m_41613_() < carried.m_41741_() && !(source instanceof ResultSlot) && ItemStack.m_150942_(item, carried) && (pass == 1 || item.m_41613_() < item.m_41741_())) {
              carried.m_41769_(source.m_6201_(carried.m_41741_() - carried.m_41613_()).m_41613_());
            }
          }
        }
      }
    }
  }

  protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
    boolean moved = false;
    for (int pass = 0; pass < 2; pass++) {
      for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
        Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
        ItemStack in = slot.m_7993_();
        if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(stack, in) && in.m_41613_() < slot.m_5866_(stack)) {
          int n = Math.min(stack.m_41613_(), slot.m_5866_(stack) - in.m_41613_());
          in.m_41769_(n);
          stack.m_41774_(n);
          moved = true;
        } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
          slot.m_5852_(stack.m_41620_(slot.m_5866_(stack)));
          moved = true;
        }
      }
    }
    return moved;
  }
}
