// Stand-in for IModPlugin (JEI 15), not the real one.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
  ResourceLocation getPluginUid();
  default void registerItemSubtypes(ISubtypeRegistration registration) {}
  default void registerRecipes(IRecipeRegistration registration) {}
}
