// Stand-in for ForgeRegistry (Forge 47), not the real one.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements Registry<V> {
  public static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
  public final ResourceKey<? extends Registry<V>> key;
  public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
  private ForgeRegistry(ResourceKey<? extends Registry<V>> key) { this.key = key; }
  public static <V> ForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
    return (ForgeRegistry<V>) ALL.computeIfAbsent(key, k -> new ForgeRegistry<>(key));
  }
  /**
   * A repeated id silently overwrites the earlier value here, whereas Forge rejects duplicate ids
   * and writes to a frozen registry.
   */
  public <T extends V> T register(ResourceLocation id, T value) {
    entries.put(id, value);
    return value;
  }
  public V getValue(ResourceLocation id) { return entries.get(id); }
  public ResourceLocation getKey(V value) {
    return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
  }
}
