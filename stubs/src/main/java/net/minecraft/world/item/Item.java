// Stand-in for Item, with Forge's additions (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
  final int maxStackSize;
  final FoodProperties food;
  public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; this.food = properties.food; }
  public Item m_5456_() { return this; }
  public String m_5524_() {
    ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
    // Keeps any slash in the path, where Minecraft turns it into a dot.
    return "item." + id.namespace() + "." + id.path();
  }
  public ItemStack m_7968_() { return new ItemStack(this); }
  public boolean m_41472_() { return food != null; }
  public FoodProperties m_41473_() { return food; }
  /**
   * Always 32 for food; Minecraft gives fast food 16.
   */
  public int m_8105_(ItemStack stack) { return food != null ? 32 : 0; }
  public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
    ItemStack stack = player.m_21120_(hand);
    if (!m_41472_()) return InteractionResultHolder.m_19090_(stack);
    if (!player.m_36391_(food.canAlwaysEat())) return InteractionResultHolder.m_19100_(stack);
    player.m_6672_(hand);
    return InteractionResultHolder.m_19096_(stack);
  }
  public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return m_41472_() ? entity.m_5584_(level, stack) : stack; }
  public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
  public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
  /**
   * Always false; Minecraft shows the bar for damaged stacks.
   */
  public boolean m_142522_(ItemStack stack) { return false; }
  public boolean isDamageable(ItemStack stack) { return getMaxDamage(stack) > 0; }
  public int getMaxDamage(ItemStack stack) { return 0; }
  public boolean canEquip(ItemStack stack, EquipmentSlot slot, Entity entity) { return slot == EquipmentSlot.MAINHAND; }
  public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }
  public static class Properties {
    int maxStackSize = 64;
    FoodProperties food;
    public Properties m_41487_(int size) { maxStackSize = size; return this; }
    /**
     * Ignores the rarity, which Minecraft stores on the item.
     */
    public Properties m_41497_(Rarity rarity) { return this; }
    public Properties m_41489_(FoodProperties food) { this.food = food; return this; }
  }
}
