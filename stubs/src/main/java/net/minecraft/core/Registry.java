// Stand-in for Registry (Minecraft 1.20.1), not the real one.
package net.minecraft.core;

public interface Registry<T> {}
