// Stand-in for ForgeRegistries (Forge 47), not the real one.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class ForgeRegistries {
  public static final ForgeRegistry<Item> ITEMS = ForgeRegistry.byKey(ResourceKey.m_135788_(ResourceLocation.parse("item")));
  public static final ForgeRegistry<MobEffect> MOB_EFFECTS = ForgeRegistry.byKey(ResourceKey.m_135788_(ResourceLocation.parse("mob_effect")));
  public static final ForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = ForgeRegistry.byKey(ResourceKey.m_135788_(ResourceLocation.parse("recipe_serializer")));
  private ForgeRegistries() {}
}
