// Stand-in for SimpleCraftingRecipeSerializer (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import java.util.Locale;
import net.minecraft.resources.ResourceLocation;

public class SimpleCraftingRecipeSerializer<T extends CustomRecipe> implements RecipeSerializer<T> {
  private final Factory<T> factory;
  public SimpleCraftingRecipeSerializer(Factory<T> factory) { this.factory = factory; }
  public T m_6729_(ResourceLocation id, JsonObject json) {
    String category = json.has("category") ? json.get("category").getAsString() : "misc";
    // An unknown category throws here; Minecraft falls back to misc.
    return factory.m_247255_(id, CraftingBookCategory.valueOf(category.toUpperCase(Locale.ROOT)));
  }
  public interface Factory<T extends CustomRecipe> {
    T m_247255_(ResourceLocation id, CraftingBookCategory category);
  }
}
