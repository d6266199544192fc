// Stand-in for LivingEntity (Minecraft 1.20.1), not the real one.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
  private ItemStack useItem = ItemStack.f_41583_;
  private int useItemRemaining;
  private InteractionHand usedHand = InteractionHand.MAIN_HAND;
  protected LivingEntity(Level level) { super(level); }
  public abstract ItemStack m_6844_(EquipmentSlot slot);
  public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);
  public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
  public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
  public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_(); }
  public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
  public void m_6672_(InteractionHand hand) {
    ItemStack stack = m_21120_(hand);
    if (stack.m_41619_() || m_6117_()) return;
    useItem = stack;
    useItemRemaining = stack.m_41720_().m_8105_(stack);
    usedHand = hand;
  }
  public boolean m_6117_() { return !useItem.m_41619_(); }
  public InteractionHand m_7655_() { return usedHand; }
  public void m_5810_() {
    useItem = ItemStack.f_41583_;
    useItemRemaining = 0;
  }
  /**
   * Only shrinks the stack by one, unlike Minecraft, which also plays the eating sound and applies
   * food effects.
   */
  public ItemStack m_5584_(Level level, ItemStack stack) {
    stack.m_41774_(1);
    return stack;
  }
  public void m_8119_() {
    super.m_8119_();
    if (!m_6117_()) return;
    if (m_21120_(usedHand) != useItem) m_5810_();
    else if (--useItemRemaining <= 0) {
      ItemStack result = useItem.m_41671_(m_9236_(), this);
      m_5810_();
      m_21008_(usedHand, result);
    }
  }
}
