// Stand-in for Rarity (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item;

public enum Rarity { UNCOMMON, RARE }
