// Stand-in for ClickType (Minecraft 1.20.1), not the real one.
package net.minecraft.world.inventory;

public enum ClickType { PICKUP, QUICK_MOVE, SWAP, PICKUP_ALL }
