// Stand-in for CraftingBookCategory (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory { MISC }
