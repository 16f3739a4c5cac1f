/*
 * Sets up the mod when Forge constructs it. The constructor attaches every deferred register and
 * lifecycle listener to the mod event bus, builds the network channel and subscribes the ability
 * handler classes and this instance to the Forge game bus. It also registers the common config.
 * Later lifecycle callbacks supply entity attributes, the Luminor horse spawn placement and
 * creative tab entries, and on the client only they bind the alloy furnace screen. At runtime the
 * instance listeners add the spell equipment loader to data reloads and react to three
 * advancements.
 */
package net.rensatra.armor_of_remnants;

import com.mojang.logging.LogUtils;

import net.rensatra.armor_of_remnants.api.spell_equipment_system.SpellEquipmentRegistry;
import net.rensatra.armor_of_remnants.armor.RemnantOfRosesArmorItem;
import net.rensatra.armor_of_remnants.armor_abilities.apotheosis_armor.Apotheosis;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconic;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconicAbilityPacket;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconicChargeSyncPacket;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.LightningStrikeTogglePacket;
import net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel.EclipseAngel;
import net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel.EclipseAuraTogglePacket;
import net.rensatra.armor_of_remnants.armor_abilities.ember_of_roses.EmberOfRoses;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostChargeSyncPacket;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostOath;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostOathAbilityPacket;
import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceScreen;
import net.rensatra.armor_of_remnants.client.ChargeCountSyncPacket;
import net.rensatra.armor_of_remnants.client.EclipseChargeSyncPacket;
import net.rensatra.armor_of_remnants.client.FieryExplosionParticlesPacket;
import net.rensatra.armor_of_remnants.client.LightningColumnPacket;
import net.rensatra.armor_of_remnants.client.LightningExplosionParticlesPacket;
import net.rensatra.armor_of_remnants.client.UnboundEnergyChargeSyncPacket;
import net.rensatra.armor_of_remnants.client.network.OpenChaosScreenPacket;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.rensatra.armor_of_remnants.effect.ModEffects;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.rensatra.armor_of_remnants.item.weapons.WeaponItems;
import net.rensatra.armor_of_remnants.item.weapons.WeaponsAbilitiesHandler;
import net.rensatra.armor_of_remnants.particles.ARMParticleRegistry;
import net.rensatra.armor_of_remnants.registries.AORAttributes;
import net.rensatra.armor_of_remnants.registries.AORBlockEntities;
import net.rensatra.armor_of_remnants.registries.AORBlocks;
import net.rensatra.armor_of_remnants.registries.AORCreativeTabs;
import net.rensatra.armor_of_remnants.registries.AORMenuTypes;
import net.rensatra.armor_of_remnants.registries.AORPaintings;
import net.rensatra.armor_of_remnants.registries.AORRecipes;
import net.rensatra.armor_of_remnants.registries.AORSchoolRegistry;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.util.StopFlightPacket;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(ArmorOfRemnants.MODID)
public class ArmorOfRemnants {
    /**
     * Namespace for the deferred registers, the channel name, the ids built by id() and the
     * advancement checks, and the prefix ArmorMaterials puts on its names.
     */
    public static final String MODID = "armor_of_remnants";
    private static final Logger LOGGER = LogUtils.getLogger();

    // Network channel for packets
    public static final String NETWORK_VERSION = "1.0";
    /**
     * Assigned only in registerPackets, so it stays null until the constructor has run that
     * method.
     */
    public static SimpleChannel NETWORK;
    /**
     * Discriminators come from this counter in registration order. It is never reset, so a second
     * registerPackets call would continue numbering at 14.
     */
    private static int packetId = 0;

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    /**
     * The supplier runs when the block registry event fires, not when the class loads.
     */
    public static final RegistryObject<Block> EXAMPLE_BLOCK = BLOCKS.register("example_block", () -> new Block(
            BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_))
    );
    /**
     * Registered through ArmorItems.ITEMS under the same path as the block. EXAMPLE_BLOCK.get()
     * sits inside the supplier, so it resolves during item registration, which Forge runs after
     * blocks.
     */
    public static final RegistryObject<Item> EXAMPLE_BLOCK_ITEM = ArmorItems.ITEMS.register("example_block", () -> new BlockItem(EXAMPLE_BLOCK.get(), new Item.Properties()));

    public ArmorOfRemnants() {
        // The mod bus carries registry and lifecycle events. Gameplay events go through
        // MinecraftForge.EVENT_BUS further down.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        RemnantsSoundRegistry.register(modEventBus);

        // Register the packet handler
        registerPackets();
        // Each deferred register must be attached here, before the registry events fire. A
        // register left out never adds its entries, and its RegistryObjects stay empty.
        BLOCKS.register(modEventBus);
        ArmorItems.register(modEventBus);
        WeaponItems.register(modEventBus);
        AORCreativeTabs.register(modEventBus);
        ModEntities.register(modEventBus);
        ModEffects.register(modEventBus);
        AORSchoolRegistry.register(modEventBus);
        AORSpellRegistry.register(modEventBus);
        ARMParticleRegistry.PARTICLES.register(modEventBus);
        AORBlocks.register(modEventBus);
        AORBlockEntities.register(modEventBus);
        AORMenuTypes.register(modEventBus);
        AORRecipes.register(modEventBus);
        AORPaintings.register(modEventBus);
        AORAttributes.register(modEventBus);

        // Both creative-tab listeners receive every tab-building event and filter it by tab key.
        // Here commonSetup is attached directly, without an annotation.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreativeArmors);
        modEventBus.addListener(this::addCreativeItems);

        // Static method references, so these attribute events need no instance.
        modEventBus.addListener(ArmorOfRemnants::onAttributeCreate);
        modEventBus.addListener(ArmorOfRemnants::onAttributeModify);

        // Register ability handlers to the event bus
        MinecraftForge.EVENT_BUS.register(ArmorAbilitiesHandler.NeutronDensityAbility.class);
        MinecraftForge.EVENT_BUS.register(ArmorAbilitiesHandler.UnboundedEnergyAbility.class);
        MinecraftForge.EVENT_BUS.register(EmberOfRoses.EmberRose.class);
        MinecraftForge.EVENT_BUS.register(EmberOfRoses.AntiqueCuirass.class);
        MinecraftForge.EVENT_BUS.register(EmberOfRoses.PyrosanguisPlasma.class);
        // Added as a single method reference, so the event type comes from the parameter of
        // handleLavaWalking.
        MinecraftForge.EVENT_BUS.addListener(RemnantOfRosesArmorItem::handleLavaWalking);
        MinecraftForge.EVENT_BUS.register(ArmorAbilitiesHandler.AquaBlessingAbility.class);
        MinecraftForge.EVENT_BUS.register(ArmorAbilitiesHandler.SecretsOfAtlantis.class);
        MinecraftForge.EVENT_BUS.register(ArmorAbilitiesHandler.LiquidPlasma.class);
        MinecraftForge.EVENT_BUS.register(ArmorAbilitiesHandler.DimensionalTouchAbility.class);
        MinecraftForge.EVENT_BUS.register(ArmorAbilitiesHandler.SoulMetallurgy.class);
        MinecraftForge.EVENT_BUS.register(ArmorAbilitiesHandler.SoulMeld.class);
        MinecraftForge.EVENT_BUS.register(ArmorAbilitiesHandler.EyesOfDarklord.class);
        MinecraftForge.EVENT_BUS.register(EclipseAngel.DivineProtection.class);
        MinecraftForge.EVENT_BUS.register(EclipseAngel.SolarDivinity.class);
        MinecraftForge.EVENT_BUS.register(EclipseAngel.TotalEclipse.class);
        MinecraftForge.EVENT_BUS.register(Apotheosis.BedrockLegacy.class);
        MinecraftForge.EVENT_BUS.register(DarkDraconic.LightningGuardMe.class);
        MinecraftForge.EVENT_BUS.register(DarkDraconic.ManifestLightningBlood.class);
        MinecraftForge.EVENT_BUS.register(DarkDraconic.LordOfDarkLightning.class);
        MinecraftForge.EVENT_BUS.register(FrostOath.Cryogenesis.class);
        MinecraftForge.EVENT_BUS.register(FrostOath.CryoIncandescence.class);
        MinecraftForge.EVENT_BUS.register(FrostOath.FrostOathDominion.class);
        MinecraftForge.EVENT_BUS.register(WeaponsAbilitiesHandler.FlameRoseEffectHandler.class);
        MinecraftForge.EVENT_BUS.register(WeaponsAbilitiesHandler.StarCrusherEffectHandler.class);
        MinecraftForge.EVENT_BUS.register(WeaponsAbilitiesHandler.SoLIncandescecenceEffectHandler.class);
        MinecraftForge.EVENT_BUS.register(WeaponsAbilitiesHandler.DraconicSwordEffectHandler.class);

        // Registering the instance subscribes the annotated instance methods below:
        // onAddReloadListeners, onAdvancement and onServerStarting. The lifecycle listeners above
        // are not annotated and go to the mod bus instead.
        MinecraftForge.EVENT_BUS.register(this);

        // The COMMON spec is loaded for both sides from a single config file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.COMMON_SPEC);


    }

    public static ResourceLocation id(String path){
        // Builds an id in the mod namespace: id("foo") gives "armor_of_remnants:foo".
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    /**
     * A custom living entity type needs its attribute set supplied through this event. Without
     * these entries the Luminor horse and the summoned wither skeleton would have none.
     */
    public static void onAttributeCreate(EntityAttributeCreationEvent event){
        event.put(ModEntities.LUMINOR_HORSE.get(), LuminorHorse.createAttributes().m_22265_());
        // The summoned wither skeleton uses AbstractSkeleton's static builder instead of a builder
        // of its own.
        event.put(ModEntities.SUMMONED_WITHER_SKELETON.get(), AbstractSkeleton.m_32166_().m_22265_());
    }

    /** A new attribute on an existing entity type is added through this event: spell vamp on every living type. */
    public static void onAttributeModify(EntityAttributeModificationEvent event){
        event.getTypes().forEach(type -> event.add(type, AORAttributes.SPELL_VAMP.get()));
    }

    /**
     * Call order sets the discriminators: StopFlightPacket gets 0, ChargeCountSyncPacket 1, and so
     * on up to FrostChargeSyncPacket at 13. Client and server must register in the same order, so
     * new packets belong at the end, and reordering breaks decoding between sides.
     */
    public static void registerPackets() {
        // The channel is named "armor_of_remnants:main". Both predicates accept the remote side
        // only when its version string equals "1.0" exactly, so peers that differ in
        // NETWORK_VERSION refuse to connect. Changing any packet layout therefore calls for a new
        // version.
        NETWORK = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(MODID, "main"),
                () -> NETWORK_VERSION,
                version -> NETWORK_VERSION.equals(version),
                version -> NETWORK_VERSION.equals(version)
        );

        // Register packets
        NETWORK.registerMessage(
                packetId++,
                StopFlightPacket.class,
                StopFlightPacket::encode,
                StopFlightPacket::decode,
                StopFlightPacket::handle
        );

        NETWORK.registerMessage(
                packetId++,
                ChargeCountSyncPacket.class,
                ChargeCountSyncPacket::encode,
                ChargeCountSyncPacket::decode,
                ChargeCountSyncPacket::handle
        );

        NETWORK.registerMessage(
                packetId++,
                UnboundEnergyChargeSyncPacket.class,
                UnboundEnergyChargeSyncPacket::encode,
                UnboundEnergyChargeSyncPacket::decode,
                UnboundEnergyChargeSyncPacket::handle
        );

        NETWORK.registerMessage(
                packetId++,
                EclipseChargeSyncPacket.class,
                EclipseChargeSyncPacket::encode,
                EclipseChargeSyncPacket::decode,
                EclipseChargeSyncPacket::handle
        );

        NETWORK.registerMessage(
                packetId++,
                DarkDraconicChargeSyncPacket.class,
                DarkDraconicChargeSyncPacket::encode,
                DarkDraconicChargeSyncPacket::decode,
                DarkDraconicChargeSyncPacket::handle
        );

        NETWORK.registerMessage(
                packetId++,
                EclipseAuraTogglePacket.class,
                EclipseAuraTogglePacket::encode,
                EclipseAuraTogglePacket::decode,
                EclipseAuraTogglePacket::handle
        );

        NETWORK.registerMessage(
                packetId++,
                FieryExplosionParticlesPacket.class,
                FieryExplosionParticlesPacket::encode,
                FieryExplosionParticlesPacket::decode,
                FieryExplosionParticlesPacket::handle
        );

        NETWORK.registerMessage(
                packetId++,
                LightningExplosionParticlesPacket.class,
                LightningExplosionParticlesPacket::encode,
                LightningExplosionParticlesPacket::decode,
                LightningExplosionParticlesPacket::handle
        );

        NETWORK.registerMessage(
                packetId++,
                LightningColumnPacket.class,
                LightningColumnPacket::encode,
                LightningColumnPacket::decode,
                LightningColumnPacket::handle
        );

        // DarkDraconicAbilityPacket gets discriminator 9.
        NETWORK.registerMessage(packetId++,
                DarkDraconicAbilityPacket.class,
                DarkDraconicAbilityPacket::encode,
                DarkDraconicAbilityPacket::decode,
                DarkDraconicAbilityPacket::handle
        );

        NETWORK.registerMessage(packetId++,
                LightningStrikeTogglePacket.class,
                LightningStrikeTogglePacket::encode,
                LightningStrikeTogglePacket::decode,
                LightningStrikeTogglePacket::handle
        );

        // OpenChaosScreenPacket gets discriminator 11.
        NETWORK.registerMessage(packetId++,
                OpenChaosScreenPacket.class,
                OpenChaosScreenPacket::encode,
                OpenChaosScreenPacket::decode,
                OpenChaosScreenPacket::handle
        );

        NETWORK.registerMessage(packetId++,
                FrostOathAbilityPacket.class,
                FrostOathAbilityPacket::encode,
                FrostOathAbilityPacket::decode,
                FrostOathAbilityPacket::handle
        );

        // The last registration, with discriminator 13. Afterwards packetId holds 14.
        NETWORK.registerMessage(packetId++,
                FrostChargeSyncPacket.class,
                FrostChargeSyncPacket::encode,
                FrostChargeSyncPacket::decode,
                FrostChargeSyncPacket::handle
        );

    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // Setup events may run in parallel with other mods, so the spawn placement registration is
        // queued to run on the main thread. It sets ground placement, the heightmap named here and
        // Animal::m_218104_ as the spawn check.
        event.enqueueWork(() -> net.minecraft.world.entity.SpawnPlacements.m_21754_(
                ModEntities.LUMINOR_HORSE.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Animal::m_218104_
        ));

        // Logged while the queued work is only scheduled, so this line can appear before the
        // placement is registered.
        LOGGER.info("Common setup complete for Armor of Remnants");
    }

    @SubscribeEvent
    public void onAddReloadListeners(AddReloadListenerEvent event) {
        // Added each time the event fires, so the spell equipment loader takes part in every data
        // reload, including reloads after startup.
        event.addListener(SpellEquipmentRegistry.LOADER);
    }

    @SubscribeEvent
    public void onAdvancement(AdvancementEvent.AdvancementEarnEvent event){
        // The id is compared with three mod-namespaced advancement ids. All three branches call
        // m_6756_(5000), so earning any one of them gives the player the same 5000.
        ResourceLocation id = event.getAdvancement().m_138327_();
        // Only server players go through. Any other entity that earns an advancement is ignored.
        if (event.getEntity() instanceof ServerPlayer player){
            // ResourceLocation equality compares namespace and path, so a freshly built id matches
            // the advancement's own.
            if (id.equals(new ResourceLocation(MODID, "remnant_of_roses_armorset_advancement"))){
                player.m_6756_(5000);
            } else if (id.equals(new ResourceLocation(MODID, "eldritch_king_armorset_advancement"))) {
                player.m_6756_(5000);
            } else if (id.equals(new ResourceLocation(MODID, "void_armorset_advancement"))){
                player.m_6756_(5000);
            }
        }
    }

    private void addCreativeArmors(BuildCreativeModeTabContentsEvent event){
        // Adds the example block item only to the tab whose key matches. Every other tab is built
        // without it.
        if (event.getTabKey() == CreativeModeTabs.f_256788_){
            event.m_246326_(EXAMPLE_BLOCK_ITEM.get());
        }
    }

    private void addCreativeItems(BuildCreativeModeTabContentsEvent event){
        // Each ArmorItems entry is passed as its registry object and resolved when the tab is
        // built. The order of the accept calls is the order the eight materials appear in the tab.
        if (event.getTabKey() == CreativeModeTabs.f_256968_){
            event.accept(ArmorItems.PYROSANGUINITE_INGOT);
            event.accept(ArmorItems.SOVEREIGN_INGOT);
            event.accept(ArmorItems.ANCIENT_ELDRITCH_INGOT);
            event.accept(ArmorItems.VOIDCORE_INGOT);
            event.accept(ArmorItems.INCANDESCENT_INGOT);
            event.accept(ArmorItems.DARK_DRACONIC_ALLOY);
            event.accept(ArmorItems.FUSION_TENEBRESCENCE);
            event.accept(ArmorItems.FUSION_INCANDESCENCE);
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        // Reached through the instance registration in the constructor. It only logs.
        LOGGER.info("Server starting for Armor of Remnants");
    }

    /**
     * The annotation subscribes the static methods to the mod bus only on the client. Client-only
     * types such as MenuScreens and AlloyFurnaceScreen are therefore never loaded on a dedicated
     * server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            LOGGER.info("Client setup for Armor of Remnants");
            // Binds the alloy furnace screen to its menu type, so opening the menu shows it.
            event.enqueueWork(() -> MenuScreens.m_96206_(AORMenuTypes.ALLOY_FURNACE_MENU.get(), AlloyFurnaceScreen::new));
        }
    }
}
