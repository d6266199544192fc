// Stand-in for FML's mod loading and JEI's plugin discovery (Forge 47 / JEI 15), not the real one.
package net.minecraftforge.fml;

import com.google.gson.JsonParser;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.MixinAgent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class ModLoader {
  public final IEventBus modBus = new EventBus();
  public final List<FMLJavaModLoadingContext> contexts = new ArrayList<>();
  public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();
  public final Set<Item> jeiNbtSubtypes = new HashSet<>();
  public final Map<Object, Component[]> jeiInfo = new LinkedHashMap<>();
  private final Path configDir;
  private ModLoader(Path configDir) { this.configDir = configDir; }

  public static ModLoader load(Path configDir) throws Exception {
    ModLoader loader = new ModLoader(configDir);
    Map<String, List<String>> annotated = new HashMap<>();
    List<Path> roots = new ArrayList<>();
    // Uses classpath mods.toml files only to find roots, never reading them; FML takes mod ids and
    // dependencies from those files.
    for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
      Path root = Path.of(url.toURI()).getParent().getParent();
      roots.add(root);
      try (Stream<Path> files = Files.walk(root)) {
        for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
          ClassNode node = new ClassNode();
          new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
          if (node.visibleAnnotations != null) node.visibleAnnotations.forEach(a -> annotated.computeIfAbsent(a.desc, d -> new ArrayList<>()).add(node.name.replace('/', '.')));
        }
      }
    }
    for (String name : annotated.getOrDefault("Lnet/minecraftforge/fml/common/Mod;", List.of())) {
      Class<?> modClass = Class.forName(name);
      String modId = modClass.getAnnotation(Mod.class).value();
      Language.load(modId);
      FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(loader.modBus, modId);
      loader.contexts.add(context);
      modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
    }
    for (String name : annotated.getOrDefault("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;", List.of())) {
      Class<?> subscriber = Class.forName(name);
      // Registers each subscriber without FML's side and modid filtering.
      boolean modBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
      (modBus ? loader.modBus : MinecraftForge.EVENT_BUS).register(subscriber);
    }
    // Loads every config type here, server ones included, while FML loads server configs only when
    // a server starts.
    loader.loadConfigs();
    for (ForgeRegistry<?> registry : List.copyOf(ForgeRegistry.ALL.values())) loader.modBus.post(new RegisterEvent(registry));
    loader.modBus.post(new FMLCommonSetupEvent()).work.forEach(Runnable::run);
    for (Path root : roots) {
      for (FMLJavaModLoadingContext context : loader.contexts) {
        // Reads only top-level files in each mod's own recipe folder; Minecraft loads recipe data
        // from subfolders and data packs too.
        Path recipes = root.resolve("data/" + context.modId + "/recipes");
        if (!Files.isDirectory(recipes)) continue;
        try (Stream<Path> files = Files.list(recipes)) {
          for (Path file : (Iterable<Path>) files::iterator) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(context.modId, file.getFileName().toString().replace(".json", ""));
            RecipeManager.INSTANCE.load(id, JsonParser.parseString(Files.readString(file)).getAsJsonObject());
          }
        }
      }
    }
    ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.byKey(Registries.f_279569_);
    List<ResourceKey<CreativeModeTab>> tabKeys = new ArrayList<>(List.of(CreativeModeTabs.f_256797_, CreativeModeTabs.f_256968_));
    tabs.entries.keySet().forEach(id -> tabKeys.add(ResourceKey.m_135785_(Registries.f_279569_, id)));
    for (ResourceKey<CreativeModeTab> key : tabKeys) {
      CreativeModeTab tab = tabs.getValue(key.location());
      List<ItemStack> contents = tab == null ? new ArrayList<>() : tab.m_260957_();
      if (tab != null) tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
      loader.modBus.post(new BuildCreativeModeTabContentsEvent(key, contents::add));
      loader.tabContents.put(key, contents);
    }
    // Calls only these two plugin methods, while JEI calls many more registration hooks.
    for (String name : annotated.getOrDefault("Lmezz/jei/api/JeiPlugin;", List.of())) {
      IModPlugin plugin = (IModPlugin) Class.forName(name).getConstructor().newInstance();
      plugin.registerItemSubtypes(items -> loader.jeiNbtSubtypes.addAll(List.of(items)));
      plugin.registerRecipes(new IRecipeRegistration() {
        public <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, Component... lines) { loader.jeiInfo.put(ingredient, lines); }
      });
    }
    return loader;
  }

  public void loadConfigs() {
    for (FMLJavaModLoadingContext context : contexts) {
      for (ModConfig config : context.configs) {
        config.getSpec().load(configDir.resolve(config.getFileName()));
        modBus.post(new ModConfigEvent.Loading(config));
      }
    }
  }

  public static void main(String[] args) throws Exception {
    Path configDir = Files.createDirectories(Path.of(args.length > 0 ? args[0] : "run/config"));
    ModLoader loader = load(configDir);
    for (FMLJavaModLoadingContext context : loader.contexts) {
      ForgeRegistry.ALL.values().forEach(registry -> registry.entries.keySet().stream().filter(id -> id.namespace().equals(context.modId))
          .forEach(id -> System.out.println(registry.key.location().path() + ": " + id)));
      context.configs.forEach(config -> System.out.println("config file: " + configDir.resolve(config.getFileName())));
    }
    loader.tabContents.forEach((key, items) -> System.out.println("creative tab " + key.location() + ": " + items));
    NetworkRegistry.CHANNELS.forEach(channel -> channel.messages.values().forEach(m -> System.out.println("network message " + channel.name + ": " + m.type().getName())));
    loader.jeiInfo.forEach((ingredient, lines) -> System.out.println("jei info " + ingredient + ": " + lines[0].getString()));
    MixinEnvironment.getCurrentEnvironment().audit();
    MixinAgent.MIXED.forEach(target -> System.out.println("mixins applied to " + target));
  }
}
