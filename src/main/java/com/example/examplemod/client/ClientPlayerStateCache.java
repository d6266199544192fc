/*
 * Keeps, on the client, the latest zombie flag, infection percentage and zombie age that update
 * received for each player UUID, plus one server-wide flag for whether zombie inventories are
 * restricted. Each update also stamps the local player's tick count, so getZombieAgeTicks can
 * advance the age between updates; clear empties the map and restores the flag's default.
 */
package com.example.examplemod.client;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;

public final class ClientPlayerStateCache {
    private static final Map<UUID, PlayerState> STATES = new ConcurrentHashMap<>();
    /**
     * True until the first update arrives and again after clear.
     */
    private static volatile boolean zombieInventoryRestricted = true;

    private ClientPlayerStateCache() {
    }

    public static void update(final UUID playerId, final boolean isZombie, final int infectionPercentage, final long zombieAgeTicks,
            final boolean serverZombieInventoryRestricted) {
        zombieInventoryRestricted = serverZombieInventoryRestricted;
        // Tick count of the local player, or 0 while none exists; getZombieAgeTicks measures
        // elapsed time from this stamp.
        final int clientTick = Minecraft.m_91087_().f_91074_ == null ? 0 : Minecraft.m_91087_().f_91074_.f_19797_;
        STATES.put(playerId, new PlayerState(isZombie, infectionPercentage, zombieAgeTicks, clientTick));
    }

    public static void clear() {
        STATES.clear();
        zombieInventoryRestricted = true;
    }

    public static boolean isZombie(final UUID playerId) {
        final PlayerState state = STATES.get(playerId);
        return state != null && state.zombie();
    }

    public static int getInfection(final UUID playerId) {
        final PlayerState state = STATES.get(playerId);
        return state == null ? 0 : state.infection();
    }

    public static boolean isZombieInventoryRestricted() {
        return zombieInventoryRestricted;
    }

    public static long getZombieAgeTicks(final UUID playerId) {
        final PlayerState state = STATES.get(playerId);
        if (state == null || !state.zombie()) {
            return 0L;
        }

        final int currentClientTick = Minecraft.m_91087_().f_91074_ == null ? state.clientTick() : Minecraft.m_91087_().f_91074_.f_19797_;
        // Example: age 100 stored at tick 500 and now tick 520 gives 120; a counter below the
        // stamp adds nothing, and with no local player the stamp itself is used, so the age stays
        // put.
        return state.zombieAgeTicks() + Math.max(0, currentClientTick - state.clientTick());
    }

    private record PlayerState(boolean zombie, int infection, long zombieAgeTicks, int clientTick) {
    }
}
