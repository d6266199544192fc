/*
 * Maps a player's infection value and zombie age onto display stages, each holding a translation
 * key for its name. Infection stages come from fixed thresholds. Zombie stages, and the time left
 * until the next one, come from the fresh and rotting durations in Config, converted from seconds
 * to ticks at 20 per second.
 */
package com.example.examplemod;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class AfterdeathStage {
    private AfterdeathStage() {
    }

    /**
     * Thresholds are checked from the highest down, so the first match wins: 100 or more gives
     * CRITICAL, 80 gives STAGE_III, 60 gives STAGE_II and 1 gives STAGE_I, while zero or a
     * negative value gives NONE. INCUBATION is never returned here.
     */
    public static InfectionStage infectionStage(int infection) {
        if (infection >= 100) {
            return InfectionStage.CRITICAL;
        }

        if (infection >= 75) {
            return InfectionStage.STAGE_III;
        }

        if (infection >= 50) {
            return InfectionStage.STAGE_II;
        }

        if (infection > 0) {
            return InfectionStage.STAGE_I;
        }

        return InfectionStage.NONE;
    }

    public static ZombieStage zombieStage(Player player) {
        return zombieStage(AfterdeathPlayerData.getZombieAgeTicks(player));
    }

    /**
     * Both bounds are absolute ages, not durations stacked on each other. If the rotting seconds
     * are not above the fresh seconds, ROTTING is skipped and any age past fresh goes straight to
     * OLD.
     */
    public static ZombieStage zombieStage(long ageTicks) {
        long freshTicks = Config.zombieFreshStageSeconds * 20L;
        long rottingTicks = Config.zombieRottingStageSeconds * 20L;

        if (ageTicks < freshTicks) {
            return ZombieStage.FRESH;
        }

        if (ageTicks < rottingTicks) {
            return ZombieStage.ROTTING;
        }

        return ZombieStage.OLD;
    }

    /**
     * Counts down to the next bound, adds 40 ticks and keeps the result at 40 or more. With 600
     * fresh seconds (12000 ticks) and an age of 11000, the result is 1040. OLD has no next stage
     * and yields Integer.MAX_VALUE.
     */
    public static int ticksUntilNextZombieStage(Player player) {
        long age = AfterdeathPlayerData.getZombieAgeTicks(player);
        long freshTicks = Config.zombieFreshStageSeconds * 20L;
        long rottingTicks = Config.zombieRottingStageSeconds * 20L;
        long ticks;

        if (age < freshTicks) {
            ticks = freshTicks - age;
        } else if (age < rottingTicks) {
            ticks = rottingTicks - age;
        } else {
            return Integer.MAX_VALUE;
        }

        return (int) Math.max(40L, Math.min(Integer.MAX_VALUE, ticks + 40L));
    }

    public enum InfectionStage {
        NONE("effect.afterdeath.none"),
        INCUBATION("effect.afterdeath.infection_incubation"),
        STAGE_I("effect.afterdeath.infection_i"),
        STAGE_II("effect.afterdeath.infection_ii"),
        STAGE_III("effect.afterdeath.infection_iii"),
        CRITICAL("effect.afterdeath.infection_critical");

        private final String translationKey;

        InfectionStage(String translationKey) {
            this.translationKey = translationKey;
        }

        public boolean active() {
            return this != NONE;
        }

        public Component displayName() {
            return Component.m_237115_(this.translationKey);
        }
    }

    public enum ZombieStage {
        FRESH("effect.afterdeath.fresh_zombie"),
        ROTTING("effect.afterdeath.rotting_zombie"),
        OLD("effect.afterdeath.old_zombie");

        private final String translationKey;

        ZombieStage(String translationKey) {
            this.translationKey = translationKey;
        }

        public Component displayName() {
            return Component.m_237115_(this.translationKey);
        }
    }
}
