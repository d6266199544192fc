// Stand-in for RecipeSerializer (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
  T m_6729_(ResourceLocation id, JsonObject json);
}
