/*
 * Holds client-side display and sound toggles as a Forge config spec and mirrors each value in a
 * public static field that rendering code can read cheaply. Values reach the fields two ways:
 * onLoad copies every spec value when this spec's file is loaded or reloaded, and each setter
 * writes the spec entry, saves it to disk and then updates its field. The fields start at the same
 * defaults the spec declares, so reads made before loading see those defaults.
 */
package com.example.examplemod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = ExampleMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientConfig {
    /**
     * Each define call adds an entry to this builder, and static fields initialize in source
     * order, so every entry must be declared above SPEC to end up in the built spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue SHOW_ZOMBIE_OVERLAY = BUILDER
            .comment("Render a green overlay on zombie players.")
            .define("showZombieOverlay", true);
    /**
     * The 0 to 100 bounds match the clamp applied in setZombieOverlayAlphaPercent.
     */
    private static final ForgeConfigSpec.IntValue ZOMBIE_OVERLAY_ALPHA_PERCENT = BUILDER
            .comment("Green zombie-player overlay alpha, in percent.")
            .defineInRange("zombieOverlayAlphaPercent", 75, 0, 100);

    private static final ForgeConfigSpec.BooleanValue SHOW_INFECTION_OVERLAY = BUILDER
            .comment("Render a weaker tint overlay on infected living players.")
            .define("showInfectionOverlay", true);

    private static final ForgeConfigSpec.BooleanValue SHOW_FIRST_PERSON_HAND_OVERLAY = BUILDER
            .comment("Tint the local first-person arm when infected or zombified.")
            .define("showFirstPersonHandOverlay", true);
    private static final ForgeConfigSpec.IntValue FIRST_PERSON_HAND_ALPHA_PERCENT = BUILDER
            .comment("First-person hand tint alpha, in percent.")
            .defineInRange("firstPersonHandAlphaPercent", 70, 0, 100);

    private static final ForgeConfigSpec.BooleanValue SHOW_HUD_STATE_INDICATORS = BUILDER
            .comment("Show a small HUD state indicator for infection and zombie stage.")
            .define("showHudStateIndicators", true);
    private static final ForgeConfigSpec.BooleanValue SHOW_CUSTOM_FOOD_BAR = BUILDER
            .comment("Render a rotten food bar for infected and zombie players.")
            .define("showCustomFoodBar", true);
    private static final ForgeConfigSpec.BooleanValue ZOMBIE_PLAYER_ARM_POSE = BUILDER
            .comment("Render empty-handed zombie players with zombie-like arms.")
            .define("zombiePlayerArmPose", true);
    private static final ForgeConfigSpec.BooleanValue PLAY_HEARTBEAT_SOUND = BUILDER
            .comment("Play an ambient heartbeat sound when infected or zombified.")
            .define("playHeartbeatSound", true);

    /**
     * Registered as the CLIENT config in ExampleMod's constructor; onLoad compares against this
     * exact instance.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    /**
     * These cached copies are what other code reads. Their initial values repeat the spec defaults
     * by hand, so the two must be kept in step.
     */
    public static boolean showZombieOverlay = true;
    public static int zombieOverlayAlphaPercent = 75;
    public static boolean showInfectionOverlay = true;
    public static boolean showFirstPersonHandOverlay = true;
    public static int firstPersonHandAlphaPercent = 70;
    public static boolean showHudStateIndicators = true;
    public static boolean showCustomFoodBar = true;
    public static boolean zombiePlayerArmPose = true;
    public static boolean playHeartbeatSound = true;

    private ClientConfig() {
    }

    /**
     * Each setter follows the same order: set the spec value, save the file, then update the
     * cached field so readers see the change at once without waiting for a config event.
     */
    public static void setShowZombieOverlay(boolean value) {
        SHOW_ZOMBIE_OVERLAY.set(value);
        SHOW_ZOMBIE_OVERLAY.save();
        showZombieOverlay = value;
    }

    public static void setZombieOverlayAlphaPercent(int value) {
        // Clamped to the spec range first, so 130 is stored as 100 and -5 as 0, and the spec and
        // the field always receive the same value.
        int clamped = Math.max(0, Math.min(100, value));
        ZOMBIE_OVERLAY_ALPHA_PERCENT.set(clamped);
        ZOMBIE_OVERLAY_ALPHA_PERCENT.save();
        zombieOverlayAlphaPercent = clamped;
    }

    public static void setShowInfectionOverlay(boolean value) {
        SHOW_INFECTION_OVERLAY.set(value);
        SHOW_INFECTION_OVERLAY.save();
        showInfectionOverlay = value;
    }

    public static void setShowFirstPersonHandOverlay(boolean value) {
        SHOW_FIRST_PERSON_HAND_OVERLAY.set(value);
        SHOW_FIRST_PERSON_HAND_OVERLAY.save();
        showFirstPersonHandOverlay = value;
    }

    /**
     * Same clamp as the overlay alpha: any input outside 0 to 100 is pulled to the nearer bound
     * before it is saved.
     */
    public static void setFirstPersonHandAlphaPercent(int value) {
        int clamped = Math.max(0, Math.min(100, value));
        FIRST_PERSON_HAND_ALPHA_PERCENT.set(clamped);
        FIRST_PERSON_HAND_ALPHA_PERCENT.save();
        firstPersonHandAlphaPercent = clamped;
    }

    public static void setShowHudStateIndicators(boolean value) {
        SHOW_HUD_STATE_INDICATORS.set(value);
        SHOW_HUD_STATE_INDICATORS.save();
        showHudStateIndicators = value;
    }

    public static void setShowCustomFoodBar(boolean value) {
        SHOW_CUSTOM_FOOD_BAR.set(value);
        SHOW_CUSTOM_FOOD_BAR.save();
        showCustomFoodBar = value;
    }

    public static void setZombiePlayerArmPose(boolean value) {
        ZOMBIE_PLAYER_ARM_POSE.set(value);
        ZOMBIE_PLAYER_ARM_POSE.save();
        zombiePlayerArmPose = value;
    }

    public static void setPlayHeartbeatSound(boolean value) {
        PLAY_HEARTBEAT_SOUND.set(value);
        PLAY_HEARTBEAT_SOUND.save();
        playHeartbeatSound = value;
    }

    /**
     * ModConfigEvent covers both loading and reloading, and it fires for every config this mod
     * registers, including the server Config. The spec identity check limits this handler to the
     * client spec.
     */
    @SubscribeEvent
    static void onLoad(ModConfigEvent event) {
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }

        showZombieOverlay = SHOW_ZOMBIE_OVERLAY.get();
        zombieOverlayAlphaPercent = ZOMBIE_OVERLAY_ALPHA_PERCENT.get();
        showInfectionOverlay = SHOW_INFECTION_OVERLAY.get();
        showFirstPersonHandOverlay = SHOW_FIRST_PERSON_HAND_OVERLAY.get();
        firstPersonHandAlphaPercent = FIRST_PERSON_HAND_ALPHA_PERCENT.get();
        showHudStateIndicators = SHOW_HUD_STATE_INDICATORS.get();
        showCustomFoodBar = SHOW_CUSTOM_FOOD_BAR.get();
        zombiePlayerArmPose = ZOMBIE_PLAYER_ARM_POSE.get();
        playHeartbeatSound = PLAY_HEARTBEAT_SOUND.get();
    }
}
