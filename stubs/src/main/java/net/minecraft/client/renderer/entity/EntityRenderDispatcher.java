// Stand-in for EntityRenderDispatcher (players are the only rendered entities) (Minecraft 1.20.1), not the real one.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
  private final PlayerRenderer playerRenderer = new PlayerRenderer();
  public PlayerRenderer m_114382_(Entity entity) { return playerRenderer; }
}
