// Stand-in for Packet (Minecraft 1.20.1), not the real one.
package net.minecraft.network.protocol;

public interface Packet {}
