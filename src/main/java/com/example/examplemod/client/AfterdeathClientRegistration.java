/*
 * Registers a factory that opens AfterdeathConfigScreen with the calling screen as its parent. It
 * also clears ClientPlayerStateCache when the client logs out, so zombie state from one server
 * does not carry over to the next.
 */
package com.example.examplemod.client;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class AfterdeathClientRegistration {
    private AfterdeathClientRegistration() {
    }

    public static void registerClient(FMLJavaModLoadingContext context, IEventBus modEventBus) {
        context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new AfterdeathConfigScreen(parent)));

        // Listens on the Forge bus, not the mod bus passed in.
        MinecraftForge.EVENT_BUS.addListener(AfterdeathClientRegistration::onLoggingOut);
    }

    private static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        ClientPlayerStateCache.clear();
    }
}
