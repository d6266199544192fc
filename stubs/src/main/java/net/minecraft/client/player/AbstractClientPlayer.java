// Stand-in for AbstractClientPlayer (Minecraft 1.20.1), not the real one.
package net.minecraft.client.player;

import net.minecraft.world.level.Level;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
  protected AbstractClientPlayer(Level level) { super(level); }
  /**
   * A path built from the UUID, not Minecraft's loaded or default skin.
   */
  public ResourceLocation m_108560_() { return ResourceLocation.fromNamespaceAndPath("minecraft", "skins/" + m_20148_()); }
}
