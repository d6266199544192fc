/*
 * Mod entry point that declares its registry entries through deferred registers: three items, one
 * recipe serializer, nine state mob effects and a creative tab. The constructor then attaches
 * those registers to the mod event bus. It also registers the server and client configs and, only
 * on the client, runs the client-side registration. Common setup queues network registration, and
 * a tab-contents listener adds the three items to one vanilla tab as well as the mod's own tab.
 */
package com.example.examplemod;

import com.example.examplemod.client.AfterdeathClientRegistration;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(ExampleMod.MODID)
public class ExampleMod {
    /**
     * Namespace for every registry name below, so the shard registers as afterdeath:totem_shard;
     * the config classes subscribe with this id too.
     */
    public static final String MODID = "afterdeath";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Deferred registers only collect suppliers. Nothing in them exists until each register is
     * attached to the mod bus in the constructor and its registry event fires, so get() on the
     * RegistryObject fields below must not be called earlier.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MODID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, MODID);

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, MODID);

    /**
     * Each item is built inside a supplier, so it is created during registration rather than when
     * the class loads.
     */
    public static final RegistryObject<Item> TOTEM_SHARD = ITEMS.register("totem_shard", () -> new TotemShardItem(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON).m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(1).m_38758_(0.1F).m_38767_())));

    public static final RegistryObject<Item> HEART_OF_LIFE = ITEMS.register("heart_of_life", () -> new HeartOfLifeItem(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE).m_41489_(new FoodProperties.Builder().m_38765_().m_38760_(4).m_38758_(0.8F).m_38767_())));
    public static final RegistryObject<Item> SACK = ITEMS.register("sack", () -> new SackItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    /**
     * The serializer is built from TotemShardFromTotemRecipe's constructor reference, so the
     * recipe's behaviour lives in that class.
     */
    public static final RegistryObject<RecipeSerializer<TotemShardFromTotemRecipe>> TOTEM_SHARD_FROM_TOTEM_SERIALIZER = RECIPE_SERIALIZERS.register("totem_shard_from_totem", () -> new SimpleCraftingRecipeSerializer<>(TotemShardFromTotemRecipe::new));

    /**
     * Every state effect uses the AfterdeathStateEffect class and differs only in its registry
     * name and the int passed to the constructor.
     */
    public static final RegistryObject<MobEffect> INFECTION_INCUBATION = MOB_EFFECTS.register("infection_incubation", () -> new AfterdeathStateEffect(0x8FA83A));

    public static final RegistryObject<MobEffect> INFECTION_I = MOB_EFFECTS.register("infection_i", () -> new AfterdeathStateEffect(0x9DBA38));

    public static final RegistryObject<MobEffect> INFECTION_II = MOB_EFFECTS.register("infection_ii", () -> new AfterdeathStateEffect(0x5F9D36));

    public static final RegistryObject<MobEffect> INFECTION_III = MOB_EFFECTS.register("infection_iii", () -> new AfterdeathStateEffect(0x4D6F42));

    public static final RegistryObject<MobEffect> INFECTION_CRITICAL = MOB_EFFECTS.register("infection_critical", () -> new AfterdeathStateEffect(0x314732));

    public static final RegistryObject<MobEffect> ZOMBIE_PLAYER = MOB_EFFECTS.register("zombie_player", () -> new AfterdeathStateEffect(0x42A83F));

    public static final RegistryObject<MobEffect> FRESH_ZOMBIE = MOB_EFFECTS.register("fresh_zombie", () -> new AfterdeathStateEffect(0x42B941));

    public static final RegistryObject<MobEffect> ROTTING_ZOMBIE = MOB_EFFECTS.register("rotting_zombie", () -> new AfterdeathStateEffect(0x3E7443));

    public static final RegistryObject<MobEffect> OLD_ZOMBIE = MOB_EFFECTS.register("old_zombie", () -> new AfterdeathStateEffect(0x2F3D32));

    /**
     * The suppliers call HEART_OF_LIFE.get() and the other item getters only when the tab is built
     * or its contents are gathered. Registration has finished by then.
     */
    public static final RegistryObject<CreativeModeTab> AFTERDEATH_TAB = CREATIVE_MODE_TABS.register(
            "afterdeath",
            () -> CreativeModeTab.builder()
                    .withTabsBefore(CreativeModeTabs.f_256797_)
                    .m_257737_(() -> HEART_OF_LIFE.get().m_7968_())
                    .m_257941_(Component.m_237115_("itemGroup.afterdeath"))
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(TOTEM_SHARD.get());
                        output.m_246326_(HEART_OF_LIFE.get());
                        output.m_246326_(SACK.get());
                    })
                    .m_257652_()
    );

    /**
     * Listeners and deferred registers are attached to the mod bus here, before that bus posts its
     * registry and setup events.
     */
    public ExampleMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);

        modEventBus.addListener(this::addCreative);

        ITEMS.register(modEventBus);

        MOB_EFFECTS.register(modEventBus);

        CREATIVE_MODE_TABS.register(modEventBus);

        RECIPE_SERIALIZERS.register(modEventBus);

        // Subscribes this instance's @SubscribeEvent methods to the game-wide bus, which is
        // separate from the mod bus used above.
        MinecraftForge.EVENT_BUS.register(this);

        context.registerConfig(ModConfig.Type.SERVER, Config.SPEC);
        context.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);

        // The nested supplier keeps AfterdeathClientRegistration from loading on a dedicated
        // server, where client classes are absent.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                () -> AfterdeathClientRegistration.registerClient(context, modEventBus)
        );
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers network registration to the main thread, after the parallel setup
        // phase.
        event.enqueueWork(AfterdeathNetwork::register);
        LOGGER.info("Afterdeath initialized");
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Places the same three items in an existing vanilla tab in addition to AFTERDEATH_TAB.
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(TOTEM_SHARD.get());
            event.m_246326_(HEART_OF_LIFE.get());
            event.m_246326_(SACK.get());
        }
    }
}
