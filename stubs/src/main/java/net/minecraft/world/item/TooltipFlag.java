// Stand-in for TooltipFlag (Minecraft 1.20.1), not the real one.
package net.minecraft.world.item;

public enum TooltipFlag { f_256752_ }
