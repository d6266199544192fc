/*
 * Sets up one Forge SimpleChannel carrying two messages. The first is a server-to-client snapshot
 * of one player's zombie state plus the hand-only flag, sent to that player and to everyone
 * tracking it on login and whenever syncStateToTrackingAndSelf is called; clients store it in
 * ClientPlayerStateCache. The second is a client-to-server request to change one server option,
 * applied through Config.setServerOption, which clamps the value and ignores unknown keys.
 * register pairs each message id with its record's encode, decode and handle, and has to run
 * before anything is sent.
 */
package com.example.examplemod;

import com.example.examplemod.client.ClientPlayerStateCache;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's channel: player state goes to clients, server option changes come from the config
 * screen. Subscribed on the Forge bus for the login sync.
 */
@Mod.EventBusSubscriber(modid = ExampleMod.MODID)
public final class AfterdeathNetwork {
    /**
     * A peer whose channel version differs from this string fails both equals checks, and the
     * connection is refused.
     */
    private static final String PROTOCOL_VERSION = "1";

    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(ExampleMod.MODID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    private AfterdeathNetwork() {
    }

    /**
     * The numeric ids identify each message on the wire, so both sides must register the same id
     * for the same record.
     */
    public static void register() {
        CHANNEL.registerMessage(0, StateSyncMessage.class, StateSyncMessage::encode, StateSyncMessage::decode, StateSyncMessage::handle);
        CHANNEL.registerMessage(1, ConfigUpdateMessage.class, ConfigUpdateMessage::encode, ConfigUpdateMessage::decode, ConfigUpdateMessage::handle);
    }

    /**
     * Goes to the player's own client and to every client tracking the entity, so others see its
     * zombie state too. The hand-only flag is sent along with the snapshot.
     */
    public static void syncStateToTrackingAndSelf(ServerPlayer player) {
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), new StateSyncMessage(
                player.m_20148_(),
                AfterdeathPlayerData.isZombie(player),
                AfterdeathPlayerData.getInfection(player),
                AfterdeathPlayerData.getZombieAgeTicks(player),
                Config.zombieCanUseOnlyHands));
    }

    /**
     * The server passes the key and value to Config.setServerOption, where an out-of-range value
     * is clamped; for example, 99 for zombieHealthModifier is stored as 10.
     */
    public static void sendServerConfigUpdate(String key, int value) {
        CHANNEL.sendToServer(new ConfigUpdateMessage(key, value));
    }

    // Without this a zombie's own client would not know it is one until its state changes.
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players are synced; the same event fired for a client-side player does
        // nothing here.
        if (event.getEntity() instanceof ServerPlayer player) {
            syncStateToTrackingAndSelf(player);
        }
    }

    /**
     * encode and decode must keep the same field order: UUID, zombie flag, infection, age in
     * ticks, restricted flag. Changing one side alone misreads every later field.
     */
    private record StateSyncMessage(UUID playerId, boolean zombie, int infection, long zombieAgeTicks, boolean restricted) {
        void encode(FriendlyByteBuf buf) {
            buf.m_130077_(this.playerId);
            buf.writeBoolean(this.zombie);
            buf.writeInt(this.infection);
            buf.writeLong(this.zombieAgeTicks);
            buf.writeBoolean(this.restricted);
        }

        static StateSyncMessage decode(FriendlyByteBuf buf) {
            return new StateSyncMessage(buf.m_130259_(), buf.readBoolean(), buf.readInt(), buf.readLong(), buf.readBoolean());
        }

        void handle(Supplier<NetworkEvent.Context> context) {
            // The nested supplier keeps a dedicated server from loading the client-only cache.
            context.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                    ClientPlayerStateCache.update(this.playerId, this.zombie, this.infection, this.zombieAgeTicks, this.restricted)));
            // The packet is marked handled at once; the cache update itself runs later, on the
            // main thread, through enqueueWork.
            context.get().setPacketHandled(true);
        }
    }

    private record ConfigUpdateMessage(String key, int value) {
        void encode(FriendlyByteBuf buf) {
            buf.m_130070_(this.key);
            buf.writeInt(this.value);
        }

        static ConfigUpdateMessage decode(FriendlyByteBuf buf) {
            return new ConfigUpdateMessage(buf.m_130277_(), buf.readInt());
        }

        void handle(Supplier<NetworkEvent.Context> context) {
            // enqueueWork runs the change on the server's main thread instead of the network
            // thread.
            context.get().enqueueWork(() -> Config.setServerOption(this.key, this.value));
            context.get().setPacketHandled(true);
        }
    }
}
