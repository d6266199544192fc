// Stand-in for InteractionHand (Minecraft 1.20.1), not the real one.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
