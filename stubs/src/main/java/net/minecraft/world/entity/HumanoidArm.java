// Stand-in for HumanoidArm (Minecraft 1.20.1), not the real one.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
