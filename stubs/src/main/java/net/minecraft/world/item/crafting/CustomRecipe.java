// Stand-in for CustomRecipe (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;

public abstract class CustomRecipe implements Recipe<CraftingContainer> {
  public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {}
}
