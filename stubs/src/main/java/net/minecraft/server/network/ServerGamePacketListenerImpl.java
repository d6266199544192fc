// Stand-in for ServerGamePacketListenerImpl (Minecraft 1.20.1), not the real one.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;

public class ServerGamePacketListenerImpl {
  public final ServerPlayer f_9743_;
  public final List<Packet> sent = new ArrayList<>();
  public ServerGamePacketListenerImpl(ServerPlayer player) { this.f_9743_ = player; }
  /**
   * Records the packet in sent instead of sending it to the client.
   */
  public void m_9829_(Packet packet) { sent.add(packet); }
  private boolean queued(Runnable handler) {
    MinecraftServer server = f_9743_.m_284548_().m_7654_();
    return !server.m_18695_() && server.tasks.add(handler);
  }
  public void handleSetCarriedItem(ServerboundSetCarriedItemPacket packet) {
    if (queued(() -> handleSetCarriedItem(packet))) return;
    int slot = packet.m_134498_();
    if (slot < 0 || slot > 8) return;
    if (f_9743_.m_150109_().f_35977_ != slot && f_9743_.m_7655_() == InteractionHand.MAIN_HAND) f_9743_.m_5810_();
    f_9743_.m_150109_().f_35977_ = slot;
    f_9743_.m_9243_();
  }
  public void handlePlayerAction(ServerboundPlayerActionPacket packet) {
    if (queued(() -> handlePlayerAction(packet))) return;
    boolean all = packet.m_134285_() == ServerboundPlayerActionPacket.Action.DROP_ALL_ITEMS;
    f_9743_.m_36176_(f_9743_.m_150109_().m_182403_(all), false);
  }
  /**
   * Runs on the calling thread, whereas Minecraft first moves this handler to the server thread.
   */
  public void handleUseItem(ServerboundUseItemPacket packet) {
    ItemStack stack = f_9743_.m_21120_(packet.hand());
    if (stack.m_41619_()) return;
    InteractionResultHolder<ItemStack> result = stack.m_41682_(f_9743_.m_9236_(), f_9743_, packet.hand());
    if (result.object() != stack) f_9743_.m_21008_(packet.hand(), result.object());
  }
  public void handleUseItemOn(ServerboundUseItemOnPacket packet) {
    f_9743_.m_9243_();
  }
}
