package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loaderRegistersEverythingTheModDeclares() throws Exception {
        ModLoader loader = Host.LOADER;
        assertEquals(List.of("totem_shard", "heart_of_life", "sack"), ForgeRegistries.ITEMS.entries.keySet().stream()
                .filter(id -> id.namespace().equals("afterdeath")).map(id -> id.path()).toList());
        assertEquals(9, ForgeRegistries.MOB_EFFECTS.entries.keySet().stream().filter(id -> id.namespace().equals("afterdeath")).count());
        assertEquals("afterdeath:totem_shard_from_totem", ForgeRegistries.RECIPE_SERIALIZERS.getKey(ExampleMod.TOTEM_SHARD_FROM_TOTEM_SERIALIZER.get()).toString());
        assertEquals(List.of(ExampleMod.TOTEM_SHARD.get(), ExampleMod.HEART_OF_LIFE.get(), ExampleMod.SACK.get()),
                loader.tabContents.get(CreativeModeTabs.f_256968_).stream().map(ItemStack::m_41720_).toList());
        assertEquals(2, NetworkRegistry.CHANNELS.get(0).messages.size());
        assertTrue(Files.readString(Host.CONFIG_DIR.resolve("afterdeath-server.toml")).contains("zombieCanUseOnlyHands = true"));
        assertTrue(Files.readString(Host.CONFIG_DIR.resolve("afterdeath-client.toml")).contains("firstPersonHandAlphaPercent = 70"));
    }
}
