/*
 * Builds a single shared game instance with the mod loaded, then lets callers advance it tick by
 * tick. The constructor's order matters: subscribers are registered before any event is posted, so
 * handlers see every loading event. Loading events fire before the server exists, and the local
 * player is filled from the server player after that player is in its level. Mod classes are found
 * by scanning the classpath under the mod's package, in jars or directories. tick alternates
 * server and client work, and main uses it and then prints per-namespace registry counts.
 */
package net.rensatra.armor_of_remnants.example;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.GameData;

/**
 * The example host: does what Forge and Minecraft do to start the mod, as a client with its
 * integrated server. It constructs ArmorOfRemnants, registers the mod's event subscribers, fires
 * the loading events, opens an overworld, logs one player in and ticks. Tests boot the mod through
 * boot(), once per JVM.
 */
public final class ExampleHost {
    /**
     * Set once by boot; stays null if the constructor throws, so a later boot tries again.
     */
    private static ExampleHost instance;

    public final IEventBus modBus;
    public final ArmorOfRemnants mod;
    /**
     * Classes in the order they were registered, used by main for its subscriber count.
     */
    public final List<Class<?>> subscribers = new ArrayList<>();
    /**
     * Vanilla's listener first, then those the mod added, reloaded in that order.
     */
    public final List<PreparableReloadListener> reloadListeners = new ArrayList<>();
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final ClientLevel clientLevel;
    public final LocalPlayer localPlayer;

    /**
     * Synchronized so concurrent callers cannot build two hosts; every later call returns the
     * first instance.
     */
    public static synchronized ExampleHost boot() {
        if (instance == null) instance = new ExampleHost();
        return instance;
    }

    private ExampleHost() {
        modBus = FMLJavaModLoadingContext.get().getModEventBus();
        mod = new ArmorOfRemnants();
        registerSubscribers();

        // Loading: registries, setup, attributes, client registrations, creative tabs.
        GameData.postRegisterEvents(modBus);
        // Common setup runs before client setup, and each event's enqueued work runs right after
        // its own post, before the next event.
        for (ParallelDispatchEvent setup : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent())) {
            modBus.post(setup);
            setup.runEnqueuedWork();
        }
        ForgeHooks.modifyAttributes();
        modBus.post(new EntityAttributeModificationEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new EntityRenderersEvent.AddLayers());
        modBus.post(new RegisterGuiOverlaysEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterParticleProvidersEvent());
        for (ResourceKey<CreativeModeTab> tab : creativeTabs()) {
            modBus.post(new BuildCreativeModeTabContentsEvent(tab));
        }
        // The COMMON config has no file here, so its values are the spec's defaults.
        CommonConfig.COMMON_SPEC.getClass();

        // The server: data reload, start, the overworld and one player.
        server = new MinecraftServer();
        // Listeners are collected on the Forge bus before any reload, so mod listeners take part
        // in the first data load.
        AddReloadListenerEvent reload = new AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(reload);
        reloadListeners.add(server.m_129894_()); // vanilla's own: the recipes
        reloadListeners.addAll(reload.getListeners());
        MultiPackResourceManager resources = new MultiPackResourceManager();
        for (PreparableReloadListener listener : reloadListeners) {
            // One resource manager is shared by every listener, and each reload call completes
            // before the next listener runs.
            listener.reload(resources, null);
        }
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        level = new ServerLevel(server, Level.f_46428_, 0L);
        player = new ServerPlayer(server, level);
        level.m_7967_(player);

        // The client joins with the same player, seen through its own level.
        clientLevel = new ClientLevel(Level.f_46428_, 0L);
        localPlayer = new LocalPlayer(clientLevel);
        // The tag the server player writes is handed to the local player, so the client starts
        // with the server player's state.
        localPlayer.m_20258_(player.m_20240_(new CompoundTag()));
        clientLevel.m_7967_(localPlayer);
        // Code that reads these client fields, such as FieryExplosionParticlesPacket.handle, which
        // returns early when the level is null, now finds this level and player.
        Minecraft.m_91087_().f_91073_ = clientLevel;
        Minecraft.m_91087_().f_91074_ = localPlayer;
        // Login is posted last, after both players exist, so handlers can reach either side.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /**
     * Registers every class of the mod annotated @Mod.EventBusSubscriber on the bus it names.
     * The host runs as a client, so client-only subscribers are registered too.
     */
    private void registerSubscribers() {
        for (String name : modClassNames()) {
            try {
                // Passing false loads the class without running its static initializers; only the
                // annotation is read.
                Class<?> cls = Class.forName(name, false, ExampleHost.class.getClassLoader());
                Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
                // A subscriber whose listed dists omit CLIENT is skipped; one with no annotation
                // is skipped too.
                if (sub == null || !List.of(sub.value()).contains(Dist.CLIENT)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
                subscribers.add(cls);
            } catch (ClassNotFoundException e) {
                // A name listed by modClassNames but not loadable stops the boot rather than being
                // skipped silently.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The names of every class of the mod on the classpath. */
    public static List<String> modClassNames() {
        // For the package net.rensatra.armor_of_remnants this gives
        // net/rensatra/armor_of_remnants, the form used by resource paths and jar entries.
        String root = ArmorOfRemnants.class.getPackageName().replace('.', '/');
        List<String> names = new ArrayList<>();
        try {
            // Each classpath root holding that package returns one URL, so names from several jars
            // or directories are all gathered.
            Enumeration<URL> urls = ExampleHost.class.getClassLoader().getResources(root);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (url.getProtocol().equals("jar")) {
                    String path = url.getPath();
                    // A jar URL path looks like file:/x/mod.jar!/net/..., so the part before '!'
                    // is the jar's own file URL.
                    try (JarFile jar = new JarFile(new File(new URL(path.substring(0, path.indexOf('!'))).toURI()))) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String entry = e.nextElement().getName();
                            // Jar entries are full paths from the jar root, so the prefix check
                            // keeps only classes under the mod's package.
                            if (entry.startsWith(root) && entry.endsWith(".class")) names.add(toClassName(entry));
                        }
                    }
                } else {
                    File dir = new File(url.toURI());
                    collect(dir, root, names);
                }
            }
        } catch (Exception e) {
            // Any failure, from a bad URL to an unreadable jar, ends the listing instead of
            // returning a partial list.
            throw new IllegalStateException("Cannot list the mod's classes", e);
        }
        return names;
    }

    private static void collect(File dir, String path, List<String> names) {
        File[] files = dir.listFiles();
        // listFiles gives null when the path is not a readable directory, which is treated as
        // empty.
        if (files == null) return;
        for (File f : files) {
            // The path grows one segment per level, so a file at armor/X.class under root yields
            // root + "/armor/X.class".
            if (f.isDirectory()) collect(f, path + "/" + f.getName(), names);
            else if (f.getName().endsWith(".class")) names.add(toClassName(path + "/" + f.getName()));
        }
    }

    private static String toClassName(String entry) {
        // For example net/rensatra/armor_of_remnants/armor/X.class becomes
        // net.rensatra.armor_of_remnants.armor.X.
        return entry.substring(0, entry.length() - ".class".length()).replace('/', '.');
    }

    /** The vanilla tabs the mod fills and every registered tab. */
    private static List<ResourceKey<CreativeModeTab>> creativeTabs() {
        // The two vanilla keys come first, then one key per registered tab, built from that tab's
        // registry location.
        List<ResourceKey<CreativeModeTab>> tabs = new ArrayList<>(List.of(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256968_));
        Registry<CreativeModeTab> registry = BuiltInRegistries.registry(Registries.f_279569_);
        for (CreativeModeTab tab : registry) {
            tabs.add(ResourceKey.m_135785_(Registries.f_279569_, registry.m_7981_(tab)));
        }
        return tabs;
    }

    /** Runs n game ticks: the server tick, then the client's. */
    public void tick(int n) {
        // n of zero or less runs no ticks; each tick finishes server work before the client copies
        // its state.
        for (int i = 0; i < n; i++) {
            server.tickServer();
            tickClient();
        }
    }

    private void tickClient() {
        // START and END bracket the copy and the level and particle ticks, so END handlers see
        // this tick's client state.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // What the network would carry: the player's position and worn items.
        localPlayer.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // A slot is replaced from the server player's slot only when the two sides' compared
            // values differ, so an unchanged slot keeps its client stack.
            if (localPlayer.m_6844_(slot).m_41720_() != player.m_6844_(slot).m_41720_()) {
                localPlayer.m_8061_(slot, player.m_6844_(slot).m_41777_());
            }
        }
        clientLevel.tick();
        Minecraft.m_91087_().particleEngine.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Boots the mod, runs 100 ticks, logs the player out and prints what loaded. */
    public static void main(String[] args) {
        ExampleHost host = boot();
        host.tick(100);
        // Logout is posted after the ticks, so the printed game time reflects all 100 of them.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(host.player));
        String ns = ArmorOfRemnants.MODID;
        System.out.println("Armor of Remnants loaded:");
        System.out.println("  items         " + count(Registries.f_256913_, ns));
        System.out.println("  blocks        " + count(Registries.f_256747_, ns));
        System.out.println("  entity types  " + count(ResourceKey.m_135788_(new ResourceLocation("entity_type")), ns));
        System.out.println("  effects       " + count(ResourceKey.m_135788_(new ResourceLocation("mob_effect")), ns));
        System.out.println("  spells        " + count(ResourceKey.m_135788_(new ResourceLocation("irons_spellbooks", "spells")), ns));
        // Counts message types on the mod's channel, not registry entries.
        System.out.println("  packets       " + ArmorOfRemnants.NETWORK.messageTypes().size());
        System.out.println("  subscribers   " + host.subscribers.size());
        System.out.println("  game time     " + host.level.m_46467_());
    }

    /**
     * The cast lets m_7981_ take an Object, since the wildcard registry type cannot accept one.
     */
    @SuppressWarnings("unchecked")
    private static int count(ResourceKey<? extends Registry<?>> key, String namespace) {
        int n = 0;
        Registry<?> registry = BuiltInRegistries.registry(key);
        for (Object value : registry) {
            // Only entries whose key is in the given namespace add one; a registry with none of
            // them gives 0.
            if (namespace.equals(((Registry<Object>) registry).m_7981_(value).m_135827_())) n++;
        }
        return n;
    }
}
