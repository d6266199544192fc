/*
 * Declares every server option in a Forge config spec and keeps an int mirror of each, so callers
 * read options by key. The static block registers each option with its default and bounds and
 * fills the mirrors. SPEC is built only after that block runs, because static initializers run in
 * textual order. onLoad copies the file's values into the mirrors. setServerOption clamps, stores
 * and saves one option, then mirrors the value it reads back. After every change,
 * updateNamedMirrors copies a few options into named static fields.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Server options, addressed by key so the screen and the network can treat each one as an int.
 */
@Mod.EventBusSubscriber(modid = ExampleMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // A boolean's mirror is 1 or 0. Mirrors hold the defaults until onLoad copies the file in.
    private static final Map<String, Option> OPTIONS = new HashMap<>();
    private static final Map<String, Integer> MIRRORS = new HashMap<>();

    /**
     * These named copies are written only by updateNamedMirrors, so they change only after a load
     * or a setServerOption call.
     */
    public static int zombieFreshStageSeconds;
    public static int zombieRottingStageSeconds;
    public static boolean totemShardCanBeEaten;
    public static boolean zombieCanUseOnlyHands;
    public static int totemShardInfectionReduction;

    static {
        // Each key names both the file entry and the map entries used by getServerOption and
        // setServerOption.
        toggle("enableZombificationOnDeath", true, "Players who die come back as zombie players.");
        toggle("enableInfection", true, "Living players can be infected.");
        toggle("enableCureByKillingPlayer", true, "A zombie killing a living player is cured.");

        toggle("zombieCanUseOnlyHands", true, "Zombie players use only hotbar slot 0 and the offhand.");
        toggle("zombieBurnsInSunlight", true, "Zombie players burn in sunlight.");
        toggle("hostileMobsIgnoreZombiePlayers", true, "Hostile mobs do not target zombie players.");
        toggle("zombieHasNightVision", true, "Zombie players have night vision.");
        toggle("zombieNightVisionOnlyAtNight", false, "Zombie night vision works only at night.");
        toggle("ironGolemsAttackZombiePlayers", true, "Iron golems attack zombie players.");
        toggle("villagersAvoidZombiePlayers", true, "Villagers flee from zombie players.");
        // Requests outside the bounds are clamped, so 150 is stored as 100 here.
        range("zombieSprintSpeedBonusPercent", 20, 0, 100, "Zombie sprint speed bonus, in percent.");
        // The lower bound is negative, so values such as -50 are accepted.
        range("zombieDamageMultiplierPercent", 0, -50, 100, "Zombie melee damage change, in percent.");
        range("zombieHealthModifier", 0, -10, 10, "Zombie max health change, in hearts.");
        toggle("showStateMobEffects", true, "Show infection and zombie stages as mob effects.");

        toggle("zombieCanOpenDoors", true, "Zombie players can open doors.");
        toggle("zombieCanOpenTrapdoors", true, "Zombie players can open trapdoors.");
        toggle("zombieCanOpenFenceGates", true, "Zombie players can open fence gates.");
        toggle("zombieCanUseButtonsAndLevers", true, "Zombie players can use buttons and levers.");
        toggle("zombieCanOpenChests", true, "Zombie players can open chests.");
        toggle("zombieCanUseCraftingTable", true, "Zombie players can use crafting tables.");
        toggle("zombieCanSleep", false, "Zombie players can sleep in beds.");

        toggle("zombiePrefersRawMeat", true, "Raw meat feeds zombie players well.");
        toggle("zombieCookedFoodPenalty", true, "Cooked food feeds zombie players poorly.");

        toggle("dropInventoryOnZombification", false, "Drop the main inventory on zombification.");
        toggle("dropHotbarOnZombification", false, "Drop the hotbar on zombification.");
        toggle("dropArmorOnZombification", false, "Drop the armor on zombification.");
        toggle("dropMainHandOnZombification", false, "Drop the main-hand item on zombification.");
        toggle("dropOffhandOnZombification", false, "Drop the offhand item on zombification.");

        toggle("stealBodyInPvp", false, "A zombie killing a living player takes its body.");
        toggle("victimBecomesZombie", true, "A player killed by a zombie player becomes a zombie.");

        range("infectionPerZombiePlayerHit", 10, 0, 100, "Infection added by each hit of a zombie player.");
        toggle("vanillaZombiesCanInfect", true, "Zombie mobs can infect players.");
        toggle("caveSpidersCanInfect", true, "Cave spiders can infect players.");
        toggle("normalSpidersCanInfect", false, "Spiders can infect players.");
        toggle("infectedNauseaEnabled", true, "Infected players get nausea at high infection.");

        toggle("enableRitualCure", true, "Zombie players can be cured by a ritual.");
        toggle("requireWeaknessForCure", true, "The cure needs the weakness effect.");
        toggle("requireGoldenAppleForCure", true, "The cure needs a golden apple.");

        toggle("totemShardCanBeEaten", true, "Infected players can eat totem shards.");
        toggle("totemShardGivesProtection", true, "A totem shard protects from infection for a while.");
        toggle("totemShardPreventsDeath", false, "A totem shard can prevent death like a totem.");

        // Read by code only, not shown on the screen.
        range("zombieFreshStageSeconds", 600, 1, 1000000, "Seconds a zombie player stays fresh.");
        range("zombieRottingStageSeconds", 1800, 1, 1000000, "Zombie age in seconds when rotting turns old.");
        range("totemShardInfectionReduction", 25, 0, 100, "Infection removed by eating one totem shard.");

        // Fills the named fields from the defaults, so they hold usable values before any file
        // loads.
        updateNamedMirrors();
    }

    /**
     * Built after the static block, so it includes every option defined there; declared above the
     * block, it would miss them.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private Config() {
    }

    public static int getServerOption(String key) {
        // An unknown key reads as 0, the same as a disabled toggle.
        return MIRRORS.getOrDefault(key, 0);
    }

    // Like ClientConfig's setters. Unknown keys are ignored, since a key can come from a client.
    public static void setServerOption(String key, int value) {
        Option option = OPTIONS.get(key);
        if (option == null) {
            return;
        }

        // set returns the value actually stored, so the mirror matches the file: 99 for a -10 to
        // 10 range mirrors 10.
        MIRRORS.put(key, option.set(value));
        updateNamedMirrors();
    }

    @SubscribeEvent
    static void onLoad(ModConfigEvent event) {
        // Other configs fire this event too; only a load or reload of this spec is copied.
        if (event.getConfig().getSpec() != SPEC) {
            return;
        }

        // Every mirror is replaced with the file's value, so a reload picks up edits made by hand.
        OPTIONS.forEach((key, option) -> MIRRORS.put(key, option.read()));
        updateNamedMirrors();
    }

    private static void toggle(String key, boolean defaultValue, String comment) {
        // Toggles carry bounds 0 and 1 only for symmetry with ranges; set treats any nonzero
        // request as true.
        OPTIONS.put(key, new Option(BUILDER.comment(comment).define(key, defaultValue), 0, 1));
        MIRRORS.put(key, defaultValue ? 1 : 0);
    }

    private static void range(String key, int defaultValue, int min, int max, String comment) {
        OPTIONS.put(key, new Option(BUILDER.comment(comment).defineInRange(key, defaultValue, min, max), min, max));
        MIRRORS.put(key, defaultValue);
    }

    private static void updateNamedMirrors() {
        // get returns an Integer that is unboxed here, so each named key must be registered above
        // or this throws.
        zombieFreshStageSeconds = MIRRORS.get("zombieFreshStageSeconds");
        zombieRottingStageSeconds = MIRRORS.get("zombieRottingStageSeconds");
        totemShardCanBeEaten = MIRRORS.get("totemShardCanBeEaten") != 0;
        zombieCanUseOnlyHands = MIRRORS.get("zombieCanUseOnlyHands") != 0;
        totemShardInfectionReduction = MIRRORS.get("totemShardInfectionReduction");
    }

    private record Option(ForgeConfigSpec.ConfigValue<?> value, int min, int max) {
        int read() {
            Object current = this.value.get();
            // Booleans read as 1 or 0, and every other value is cast to Integer, which holds for
            // the two kinds of option defined here.
            return current instanceof Boolean enabled ? (enabled ? 1 : 0) : (Integer) current;
        }

        int set(int requested) {
            // Any nonzero request enables a toggle: 2 and -1 both store true.
            if (this.value instanceof ForgeConfigSpec.BooleanValue enabled) {
                enabled.set(requested != 0);
            } else {
                ((ForgeConfigSpec.IntValue) this.value).set(Math.max(this.min, Math.min(this.max, requested)));
            }
            // Writes the change to the config file right away, so a reload keeps it.
            this.value.save();
            // Reads back instead of returning the request, so the caller sees the clamped value.
            return this.read();
        }
    }
}
