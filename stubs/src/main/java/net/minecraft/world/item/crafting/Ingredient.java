// Stand-in for Ingredient (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record Ingredient(List<ItemStack> items) {
  public static final Ingredient f_43901_ = new Ingredient(List.of());
}
