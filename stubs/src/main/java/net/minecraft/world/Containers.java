// Stand-in for Containers (Minecraft 1.20.1), not the real one.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
  private Containers() {}
  public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
    if (!stack.m_41619_()) level.drops.add(stack.m_41620_(stack.m_41613_()));
  }
}
