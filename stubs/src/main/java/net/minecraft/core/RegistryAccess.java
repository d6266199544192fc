// Stand-in for RegistryAccess (Minecraft 1.20.1), not the real one.
package net.minecraft.core;

public interface RegistryAccess {
  RegistryAccess EMPTY = new RegistryAccess() {};
}
