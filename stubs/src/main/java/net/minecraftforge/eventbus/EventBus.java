// Stand-in for EventBus (dispatch handed to NeoForged's bus) (Forge 47), not the real one.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.EventPriority;

public class EventBus implements IEventBus {
  private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
  public <T extends Event> void addListener(Consumer<T> listener) { bus.addListener(listener); }
  public void register(Object target) {
    boolean statics = target instanceof Class;
    for (Method method : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
      if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) continue;
      method.setAccessible(true);
      // Uses normal priority and skips Forge's one-parameter check; a handler's exception comes
      // back wrapped in IllegalStateException.
      bus.addListener(EventPriority.NORMAL, false, (Class<Event>) method.getParameterTypes()[0], event -> {
        try {
          method.invoke(statics ? null : target, event);
        } catch (IllegalAccessException | InvocationTargetException e) {
          throw new IllegalStateException(e.getCause());
        }
      });
    }
  }
  public <T extends Event> T post(T event) { return bus.post(event); }
}
