package com.example.examplemod;

import static com.example.examplemod.ExampleMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.AfterdeathStage.InfectionStage;
import com.example.examplemod.AfterdeathStage.ZombieStage;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void load() throws Exception {
        var loader = Host.LOADER;
        assertEquals(List.of("totem_shard", "heart_of_life", "sack"), ForgeRegistries.ITEMS.entries.keySet().stream()
                .filter(id -> id.namespace().equals(MODID)).map(id -> id.path()).toList());
        assertEquals(9, ForgeRegistries.MOB_EFFECTS.entries.keySet().stream().filter(id -> id.namespace().equals(MODID)).count());
        assertEquals("afterdeath:totem_shard_from_totem", ForgeRegistries.RECIPE_SERIALIZERS.getKey(TOTEM_SHARD_FROM_TOTEM_SERIALIZER.get()).toString());
        assertEquals(List.of(TOTEM_SHARD.get(), HEART_OF_LIFE.get(), SACK.get()),
                loader.tabContents.get(CreativeModeTabs.f_256968_).stream().map(ItemStack::m_41720_).toList());
        assertEquals(2, NetworkRegistry.CHANNELS.get(0).messages.size());
        assertTrue(Files.readString(Host.CONFIG_DIR.resolve("afterdeath-server.toml")).contains("zombieCanUseOnlyHands = true"));
        assertTrue(Files.readString(Host.CONFIG_DIR.resolve("afterdeath-client.toml")).contains("firstPersonHandAlphaPercent = 70"));
    }

    @Test
    void stages() {
        assertEquals(InfectionStage.NONE, AfterdeathStage.infectionStage(0));
        assertEquals(InfectionStage.STAGE_I, AfterdeathStage.infectionStage(49));
        assertEquals(InfectionStage.STAGE_II, AfterdeathStage.infectionStage(50));
        assertEquals(InfectionStage.STAGE_III, AfterdeathStage.infectionStage(99));
        assertEquals(InfectionStage.CRITICAL, AfterdeathStage.infectionStage(100));
        var p = Host.player();
        Host.setState(p, true, 0, 0);
        p.m_9236_().gameTime = 600 * 20 - 100;
        assertEquals(ZombieStage.FRESH, AfterdeathStage.zombieStage(p));
        assertEquals(140, AfterdeathStage.ticksUntilNextZombieStage(p));
        p.m_9236_().gameTime = 600 * 20;
        assertEquals(ZombieStage.ROTTING, AfterdeathStage.zombieStage(p));
        assertEquals(1200 * 20 + 40, AfterdeathStage.ticksUntilNextZombieStage(p));
        p.m_9236_().gameTime = 1800 * 20;
        assertEquals(ZombieStage.OLD, AfterdeathStage.zombieStage(p));
        assertEquals(Integer.MAX_VALUE, AfterdeathStage.ticksUntilNextZombieStage(p));
    }
}
