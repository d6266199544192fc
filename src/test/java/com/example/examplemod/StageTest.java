package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.examplemod.AfterdeathStage.InfectionStage;
import com.example.examplemod.AfterdeathStage.ZombieStage;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class StageTest {
    @Test
    void infectionThresholds() {
        assertEquals(InfectionStage.NONE, AfterdeathStage.infectionStage(0));
        assertEquals(InfectionStage.STAGE_I, AfterdeathStage.infectionStage(49));
        assertEquals(InfectionStage.STAGE_II, AfterdeathStage.infectionStage(50));
        assertEquals(InfectionStage.STAGE_III, AfterdeathStage.infectionStage(99));
        assertEquals(InfectionStage.CRITICAL, AfterdeathStage.infectionStage(100));
    }

    @Test
    void zombieStageFollowsConfiguredSecondsFromThePlayersAge() {
        ServerPlayer player = Host.player();
        Host.setState(player, true, 0, 0);
        player.m_9236_().gameTime = 600 * 20 - 100;
        assertEquals(ZombieStage.FRESH, AfterdeathStage.zombieStage(player));
        assertEquals(140, AfterdeathStage.ticksUntilNextZombieStage(player));
        player.m_9236_().gameTime = 600 * 20;
        assertEquals(ZombieStage.ROTTING, AfterdeathStage.zombieStage(player));
        assertEquals(1200 * 20 + 40, AfterdeathStage.ticksUntilNextZombieStage(player));
        player.m_9236_().gameTime = 1800 * 20;
        assertEquals(ZombieStage.OLD, AfterdeathStage.zombieStage(player));
        assertEquals(Integer.MAX_VALUE, AfterdeathStage.ticksUntilNextZombieStage(player));
    }
}
