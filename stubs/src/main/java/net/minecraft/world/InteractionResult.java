// Stand-in for InteractionResult (Minecraft 1.20.1), not the real one.
package net.minecraft.world;

public enum InteractionResult { CONSUME, PASS, FAIL }
