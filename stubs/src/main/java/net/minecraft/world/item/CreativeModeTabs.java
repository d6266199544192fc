// Stand-in for CreativeModeTabs (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds two tab keys; Minecraft's class defines many more.
 */
public final class CreativeModeTabs {
  public static final ResourceKey<CreativeModeTab> f_256797_ = ResourceKey.m_135785_(Registries.f_279569_, ResourceLocation.parse("combat"));
  public static final ResourceKey<CreativeModeTab> f_256968_ = ResourceKey.m_135785_(Registries.f_279569_, ResourceLocation.parse("ingredients"));
  private CreativeModeTabs() {}
}
