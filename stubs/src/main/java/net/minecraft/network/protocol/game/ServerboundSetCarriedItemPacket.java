// Stand-in for ServerboundSetCarriedItemPacket (Minecraft 1.20.1), not the real one.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundSetCarriedItemPacket(int slot) implements Packet {
  public int m_134498_() { return slot; }
}
