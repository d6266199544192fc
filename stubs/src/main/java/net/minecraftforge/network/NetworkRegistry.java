// Stand-in for NetworkRegistry (Forge 47), not the real one.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
  public static final List<SimpleChannel> CHANNELS = new ArrayList<>();
  private NetworkRegistry() {}
  /**
   * The version supplier and both acceptance predicates are ignored in this stub, so no version
   * check between sides ever happens.
   */
  public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
    SimpleChannel channel = new SimpleChannel(name);
    CHANNELS.add(channel);
    return channel;
  }
}
