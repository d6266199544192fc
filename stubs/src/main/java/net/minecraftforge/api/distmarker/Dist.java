// Stand-in for Dist (Forge 47), not the real one.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
