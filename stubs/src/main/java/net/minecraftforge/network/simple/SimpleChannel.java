// Stand-in for SimpleChannel (messages go through bytes to the other side of this one host) (Forge 47), not the real one.
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
  public final ResourceLocation name;
  public final Map<Integer, Message<?>> messages = new LinkedHashMap<>();
  public SimpleChannel(ResourceLocation name) { this.name = name; }
  public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
      BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    messages.put(index, new Message<>(index, type, encoder, decoder, handler));
  }
  public void send(PacketDistributor.PacketTarget target, Object message) {
    for (ServerPlayer player : target.players()) {
      byte[] bytes = encode(message);
      player.f_8906_.m_9829_(new ClientboundCustomPayloadPacket(name, bytes));
      // The handler runs at once on the sending thread, once per target player, rather than later
      // on a receiving side.
      receive(bytes);
    }
  }
  public void sendToServer(Object message) { receive(encode(message)); }
  private <M> byte[] encode(M message) {
    // Lookup is by exact class, so a subclass or an unregistered type throws
    // NoSuchElementException here.
    Message<M> entry = (Message<M>) messages.values().stream().filter(m -> m.type() == message.getClass()).findFirst().orElseThrow();
    FriendlyByteBuf buf = new FriendlyByteBuf();
    buf.writeInt(entry.index());
    entry.encoder().accept(message, buf);
    return buf.array();
  }
  private void receive(byte[] bytes) {
    FriendlyByteBuf buf = new FriendlyByteBuf(bytes);
    messages.get(buf.readInt()).handle(buf);
  }
  public record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
      BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    void handle(FriendlyByteBuf buf) {
      // Each message gets a fresh Context with no sender, so a handler cannot tell who sent it.
      NetworkEvent.Context context = new NetworkEvent.Context();
      handler.accept(decoder.apply(buf), () -> context);
    }
  }
}
