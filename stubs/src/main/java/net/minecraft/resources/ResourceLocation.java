// Stand-in for ResourceLocation (Minecraft 1.20.1), not the real one.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
  public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
  public static ResourceLocation parse(String id) {
    int i = id.indexOf(':');
    // Skips Minecraft's check, which throws on invalid characters.
    return i < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, i), id.substring(i + 1));
  }
  public String toString() { return namespace + ":" + path; }
}
