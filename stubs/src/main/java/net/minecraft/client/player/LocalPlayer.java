// Stand-in for LocalPlayer (Minecraft 1.20.1), not the real one.
package net.minecraft.client.player;

import net.minecraft.world.level.Level;

public class LocalPlayer extends AbstractClientPlayer {
  public LocalPlayer(Level level) { super(level); }
}
