// Stand-in for RecipeManager (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
  public static final RecipeManager INSTANCE = new RecipeManager();
  public final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
  public void load(ResourceLocation id, JsonObject json) {
    RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(ResourceLocation.parse(json.get("type").getAsString()));
    recipes.put(id, serializer.m_6729_(id, json));
  }
  /**
   * Matches only CustomRecipe entries, first in load order, and takes no RecipeType as Minecraft's
   * lookup does.
   */
  public Optional<Recipe<CraftingContainer>> m_44015_(CraftingContainer container, Level level) {
    return recipes.values().stream().filter(r -> r instanceof CustomRecipe).map(r -> (Recipe<CraftingContainer>) r)
        .filter(r -> r.m_8004_(container.width, container.height) && r.m_5818_(container, level)).findFirst();
  }
}
