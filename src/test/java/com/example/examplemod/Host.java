/*
 * Shared test harness holding a temporary config directory, a mod loader pointed at it, and one
 * server. All three are created in a static initializer, so every test class shares them. player()
 * adds a new server player to that server, and setState writes the afterdeath compound directly.
 */
package com.example.examplemod;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

// Loads the mod once per test run, as the game does.
final class Host {
    static final Path CONFIG_DIR;
    static final ModLoader LOADER;
    static final MinecraftServer SERVER = new MinecraftServer();

    static {
        try {
            CONFIG_DIR = Files.createTempDirectory("afterdeath");
            LOADER = ModLoader.load(CONFIG_DIR);
        } catch (Exception e) {
            // Wrapping the exception aborts class loading while keeping the original cause.
            throw new ExceptionInInitializerError(e);
        }
    }

    static ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(new ServerLevel(SERVER));
        SERVER.placeNewPlayer(player);
        return player;
    }

    // Input: nothing in this code infects or zombifies a player.
    static void setState(ServerPlayer player, boolean zombie, int infection, long zombieSince) {
        // Replaces the whole compound, which drops any other afterdeath values such as the shard
        // protection deadline.
        CompoundTag data = new CompoundTag();
        data.m_128379_("zombie", zombie);
        data.m_128405_("infection", infection);
        data.m_128356_("zombieSince", zombieSince);
        player.getPersistentData().m_128365_("afterdeath", data);
    }
}
