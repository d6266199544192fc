// Stand-in for IEventBus (Forge 47), not the real one.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
  <T extends Event> void addListener(Consumer<T> listener);
  void register(Object target);
  <T extends Event> T post(T event);
}
