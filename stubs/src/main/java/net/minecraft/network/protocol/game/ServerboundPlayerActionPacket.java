// Stand-in for ServerboundPlayerActionPacket (Minecraft 1.20.1), not the real one.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ServerboundPlayerActionPacket(Action action) implements Packet {
  public Action m_134285_() { return action; }
  public enum Action { DROP_ALL_ITEMS, DROP_ITEM }
}
