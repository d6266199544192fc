// Stand-in for FMLJavaModLoadingContext (Forge 47), not the real one.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
  private final IEventBus modEventBus;
  public final String modId;
  public final List<ModConfig> configs = new ArrayList<>();
  public final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();
  public FMLJavaModLoadingContext(IEventBus modEventBus, String modId) { this.modEventBus = modEventBus; this.modId = modId; }
  public IEventBus getModEventBus() { return modEventBus; }
  /**
   * Only records the ModConfig in this list; unlike Forge, no config file is tracked, created or
   * loaded from it.
   */
  public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }
  public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { extensionPoints.put(point, extension); }
}
