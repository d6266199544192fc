/*
 * Reads and writes a player's zombie flag, infection level, zombie start time and shard protection
 * deadline. All of these live in one compound under the afterdeath key of Forge's persistent
 * player data. A missing value reads as false or zero, and times are level game ticks.
 */
package com.example.examplemod;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.player.Player;

/**
 * A player's zombie and infection state, kept in Forge's persistent data.
 */
public final class AfterdeathPlayerData {
    private static final String ROOT = "afterdeath";

    // Five minutes at 20 ticks a second.
    private static final long SHARD_PROTECTION_TICKS = 6000L;

    private AfterdeathPlayerData() {
    }

    public static boolean isZombie(Player player) {
        return data(player).m_128471_("zombie");
    }

    public static int getInfection(Player player) {
        return data(player).m_128451_("infection");
    }

    public static long getZombieAgeTicks(Player player) {
        CompoundTag data = data(player);
        if (!data.m_128471_("zombie")) {
            return 0L;
        }

        // Age is game time minus zombieSince, floored at 0. For example, game time 500 with
        // zombieSince 200 gives 300, and a start later than now gives 0.
        return Math.max(0L, player.m_9236_().m_46467_() - data.m_128454_("zombieSince"));
    }

    public static void reduceInfection(Player player, int amount) {
        CompoundTag data = data(player);
        // Infection never drops below 0: infection 10 reduced by 25 stores 0.
        data.m_128405_("infection", Math.max(0, data.m_128451_("infection") - amount));
    }

    public static void applyShardProtection(Player player) {
        // With the option off, any earlier deadline is left as it was.
        if (Config.getServerOption("totemShardGivesProtection") == 0) {
            return;
        }

        data(player).m_128356_("shardProtectionUntil", player.m_9236_().m_46467_() + SHARD_PROTECTION_TICKS);
    }

    // getCompound returns a detached tag for a missing key, so the compound is put in first.
    private static CompoundTag data(Player player) {
        CompoundTag persistent = player.getPersistentData();
        if (!persistent.m_128425_(ROOT, Tag.f_178203_)) {
            persistent.m_128365_(ROOT, new CompoundTag());
        }

        return persistent.m_128469_(ROOT);
    }
}
