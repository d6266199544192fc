// Stand-in for ClientboundContainerSetSlotPacket (Minecraft 1.20.1), not the real one.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public record ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack item) implements Packet {
  public ClientboundContainerSetSlotPacket {
    item = item.m_41777_();
  }
}
