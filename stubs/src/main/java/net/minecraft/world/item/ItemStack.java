// Stand-in for ItemStack, with Forge's additions (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
  private final Item item;
  private int count;
  private CompoundTag tag;
  public ItemStack(ItemLike item) { this(item, 1); }
  public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }
  public static ItemStack m_41712_(CompoundTag nbt) {
    if (!nbt.m_128441_("id")) return f_41583_;
    ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(nbt.m_128461_("id"))), nbt.m_128451_("Count"));
    if (nbt.m_128441_("tag")) stack.tag = nbt.m_128469_("tag").m_6426_();
    return stack;
  }
  public CompoundTag m_41739_(CompoundTag nbt) {
    nbt.m_128359_("id", ForgeRegistries.ITEMS.getKey(item).toString());
    // Writes Count as an int; Minecraft 1.20.1 stores it as a byte.
    nbt.m_128405_("Count", count);
    if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
    return nbt;
  }
  public boolean m_41619_() { return this == f_41583_ || item == null || count <= 0; }
  public Item m_41720_() { return m_41619_() ? null : item; }
  public boolean m_150930_(Item other) { return m_41720_() == other; }
  public int m_41613_() { return m_41619_() ? 0 : count; }
  public void m_41764_(int count) { this.count = count; }
  public void m_41769_(int n) { m_41764_(count + n); }
  public void m_41774_(int n) { m_41764_(count - n); }
  public int m_41741_() { return m_41619_() ? 64 : item.maxStackSize; }
  public ItemStack m_41620_(int n) {
    ItemStack part = m_255036_(Math.min(n, m_41613_()));
    m_41774_(part.m_41613_());
    return part;
  }
  public ItemStack m_41777_() { return m_255036_(count); }
  public ItemStack m_255036_(int n) {
    if (m_41619_()) return f_41583_;
    ItemStack copy = new ItemStack(item, n);
    if (tag != null) copy.tag = tag.m_6426_();
    return copy;
  }
  public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag); }
  public CompoundTag m_41783_() { return tag; }
  public CompoundTag m_41784_() {
    if (tag == null) tag = new CompoundTag();
    return tag;
  }
  public boolean m_41763_() { return !m_41619_() && item.isDamageable(this); }
  public boolean canEquip(EquipmentSlot slot, Entity entity) { return !m_41619_() && item.canEquip(this, slot, entity); }
  public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return item.m_7203_(level, player, hand); }
  public ItemStack m_41671_(Level level, LivingEntity entity) { return item.m_5922_(this, level, entity); }
  /**
   * Builds only the item name and the item's own lines; Minecraft also styles the name and adds
   * enchantments, attributes and more.
   */
  public List<Component> m_41651_(Player player, TooltipFlag flag) {
    List<Component> lines = new ArrayList<>();
    lines.add(Component.m_237115_(item.m_5524_()));
    item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
    return lines;
  }

  public String toString() { return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(item) + (tag == null ? "" : " " + tag); }
}
