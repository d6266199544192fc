// Stand-in for ClientboundCustomPayloadPacket (Minecraft 1.20.1), not the real one.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;

public record ClientboundCustomPayloadPacket(ResourceLocation identifier, byte[] data) implements Packet {}
