// Stand-in for PacketDistributor (every player of the level tracks every entity) (Forge 47), not the real one.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
  public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(entity -> Stream.concat(
      Stream.of(entity), entity.m_9236_().players.stream()).filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).distinct().toList());
  private final Function<T, List<ServerPlayer>> targets;
  private PacketDistributor(Function<T, List<ServerPlayer>> targets) { this.targets = targets; }
  public PacketTarget with(Supplier<T> input) { return new PacketTarget(targets.apply(input.get())); }
  public record PacketTarget(List<ServerPlayer> players) {}
}
