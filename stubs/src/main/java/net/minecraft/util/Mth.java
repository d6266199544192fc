// Stand-in for Mth (Minecraft 1.20.1), not the real one.
package net.minecraft.util;

public final class Mth {
  private Mth() {}
  public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
  public static double m_14008_(double v, double min, double max) { return Math.min(Math.max(v, min), max); }
}
