// Stand-in for ServerPlayer (Minecraft 1.20.1), not the real one.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
  public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
  public ServerPlayer(ServerLevel level) {
    super(level);
  }
  public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
  public void m_9243_() {}
}
