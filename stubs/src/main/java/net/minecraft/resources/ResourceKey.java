// Stand-in for ResourceKey (Minecraft 1.20.1), not the real one.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
  private static final Map<ResourceKey<?>, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();

  @SuppressWarnings("unchecked")
  private static <T> ResourceKey<T> intern(ResourceLocation registry, ResourceLocation location) {
    return (ResourceKey<T>) VALUES.computeIfAbsent(new ResourceKey<>(registry, location), k -> k);
  }

  public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    return intern(registry.location(), location);
  }

  public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) {
    return intern(ResourceLocation.parse("root"), location);
  }

  public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
