// Stand-in for ClientPlayerNetworkEvent (Forge 47), not the real one.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ClientPlayerNetworkEvent extends Event {
  public static class LoggingOut extends ClientPlayerNetworkEvent {}
}
