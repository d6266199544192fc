// Stand-in for MinecraftServer (with PlayerList's login step) (Minecraft 1.20.1), not the real one.
package net.minecraft.server;

import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
  private final Thread serverThread = Thread.currentThread();
  public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
  public boolean m_18695_() { return Thread.currentThread() == serverThread; }
  public void runAllTasks() { for (Runnable task; (task = tasks.poll()) != null; ) task.run(); }
  public void placeNewPlayer(ServerPlayer player) {
    // Only joins the level and posts the login event; Minecraft's player list does much more.
    player.m_9236_().players.add(player);
    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
  }
}
