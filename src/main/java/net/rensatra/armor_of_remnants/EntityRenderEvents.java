/*
 * Registers client-side rendering on the mod event bus: baked model layers for the armor models,
 * renderers for the mod's entities, and extra render layers on player renderers.
 * onRegisterLayerDefinitions supplies the definitions that armor items such as Eldritch King and
 * Emerald Paladin later bake in getHumanoidArmorModel, so those bakes depend on it having run.
 * registerEntityRenderers pairs entity types from ModEntities with renderer factories. onAddLayers
 * attaches two spear-cast layers to each player renderer. The three handlers share no state and
 * each runs when its own event fires.
 */
package net.rensatra.armor_of_remnants;

import net.rensatra.armor_of_remnants.client.DraconicLightningSpearCastlayer;
import net.rensatra.armor_of_remnants.client.IncandescentSpearCastLayer;
import net.rensatra.armor_of_remnants.client.model.AbyssMarine;
import net.rensatra.armor_of_remnants.client.model.ApotheosisArmor;
import net.rensatra.armor_of_remnants.client.model.FrostOathArmor;
import net.rensatra.armor_of_remnants.client.model.dark_draconic;
import net.rensatra.armor_of_remnants.client.model.eclipse_armor;
import net.rensatra.armor_of_remnants.client.model.eldritch_king;
import net.rensatra.armor_of_remnants.client.model.emerald_paladin;
import net.rensatra.armor_of_remnants.client.model.remnant_of_roses;
import net.rensatra.armor_of_remnants.client.model.sovereign_of_the_seas;
import net.rensatra.armor_of_remnants.client.model.void_armor;
import net.rensatra.armor_of_remnants.client.model.warliege;
import net.rensatra.armor_of_remnants.client.renderer.entity.CryoIncandescentBeamRenderer;
import net.rensatra.armor_of_remnants.client.renderer.entity.DarkLightningSigilRenderer;
import net.rensatra.armor_of_remnants.entity.CryoblastEntity;
import net.rensatra.armor_of_remnants.entity.DarkLightningStormEntity;
import net.rensatra.armor_of_remnants.entity.EldritchEyeEntity;
import net.rensatra.armor_of_remnants.entity.ExplodingLightningStrike;
import net.rensatra.armor_of_remnants.entity.FrostOathSigilEntity;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.entity.PyrosanguisEruptionEntity;
import net.rensatra.armor_of_remnants.entity.RiftSigilEntity;
import net.rensatra.armor_of_remnants.entity.SunBlastEntity;
import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorseRenderer;
import net.rensatra.armor_of_remnants.entity.spells.DraconicLightningSpearRenderer;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSlashRenderer;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearRenderer;
import net.rensatra.armor_of_remnants.entity.spells.PyrosanguineStrikeRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.WitherSkeletonRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armor_of_remnants", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class EntityRenderEvents {

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(final EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each LAYER_LOCATION is paired with its model's createBodyLayer, which builds the layer
        // definition. A layer missing here cannot later be baked by the armor items that look it
        // up.
        event.registerLayerDefinition(void_armor.LAYER_LOCATION, void_armor::createBodyLayer);
        event.registerLayerDefinition(warliege.LAYER_LOCATION, warliege::createBodyLayer);
        event.registerLayerDefinition(remnant_of_roses.LAYER_LOCATION, remnant_of_roses::createBodyLayer);
        event.registerLayerDefinition(sovereign_of_the_seas.LAYER_LOCATION, sovereign_of_the_seas::createBodyLayer);
        event.registerLayerDefinition(eldritch_king.LAYER_LOCATION, eldritch_king::createBodyLayer);
        event.registerLayerDefinition(eclipse_armor.LAYER_LOCATION, eclipse_armor::createBodyLayer);
        event.registerLayerDefinition(dark_draconic.LAYER_LOCATION, dark_draconic::createBodyLayer);

        // Adding a new armor model means adding its line here as well as baking it by the same
        // LAYER_LOCATION in the item.
        event.registerLayerDefinition(emerald_paladin.LAYER_LOCATION, emerald_paladin::createBodyLayer);
        event.registerLayerDefinition(FrostOathArmor.LAYER_LOCATION, FrostOathArmor::createBodyLayer);
        event.registerLayerDefinition(ApotheosisArmor.LAYER_LOCATION, ApotheosisArmor::createBodyLayer);
        event.registerLayerDefinition(AbyssMarine.LAYER_LOCATION, AbyssMarine::createBodyLayer);
    }

    /**
     * Each factory receives a renderer context and returns a new renderer for its entity type.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        // Invisible renderers for effect entities
        event.registerEntityRenderer(ModEntities.PYROSANGUIS_ERUPTION_ENTITY.get(), (context) ->
                new EntityRenderer<PyrosanguisEruptionEntity>(context) {
                    // These anonymous renderers override only the texture lookup and add no
                    // drawing of their own, so the effect entities get no visible body from this
                    // renderer.
                    @Override
                    public ResourceLocation m_5478_(PyrosanguisEruptionEntity entity) {
                        // A one-argument ResourceLocation falls in the minecraft namespace, so
                        // this path is resolved there, not under armor_of_remnants.
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                }
        );
        // Follows the same pattern as above. The generic type must be the entity class of the
        // registered type so that the texture override's parameter matches.
        event.registerEntityRenderer(ModEntities.ELDRITCH_EYE_ENTITY.get(), (context) ->
                new EntityRenderer<EldritchEyeEntity>(context) {
                    @Override
                    public ResourceLocation m_5478_(EldritchEyeEntity entity) {
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                }
        );
        event.registerEntityRenderer(ModEntities.RIFT_SIGIL_ENTITY.get(), (context) ->
                new EntityRenderer<RiftSigilEntity>(context) {
                    @Override
                    public ResourceLocation m_5478_(RiftSigilEntity entity) {
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                }
        );
        event.registerEntityRenderer(ModEntities.SUN_BLAST_ENTITY.get(), (context) ->
                new EntityRenderer<SunBlastEntity>(context) {
                    @Override
                    public ResourceLocation m_5478_(SunBlastEntity entity) {
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                }
        );
        // The storm entity gets the invisible renderer, while the separate
        // DARK_LIGHTNING_SIGIL_ENTITY below has a renderer class of its own.
        event.registerEntityRenderer(ModEntities.DARK_LIGHTNING_STORM_ENTITY.get(), (context) ->
                new EntityRenderer<DarkLightningStormEntity>(context) {
                    @Override
                    public ResourceLocation m_5478_(DarkLightningStormEntity entity) {
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                }
        );

        event.registerEntityRenderer(ModEntities.CRYO_BLAST_ENTITY.get(), (context) ->
                new EntityRenderer<CryoblastEntity>(context) {
                    @Override
                    public ResourceLocation m_5478_(CryoblastEntity entity) {
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                }
        );
        event.registerEntityRenderer(ModEntities.FROST_OATH_SIGIL_ENTITY.get(), (context) ->
                new EntityRenderer<FrostOathSigilEntity>(context) {
                    @Override
                    public ResourceLocation m_5478_(FrostOathSigilEntity entity) {
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                }
        );
        // LIGHTNING_GUARD_BLAST carries ExplodingLightningStrike entities, so the renderer is
        // declared for that class.
        event.registerEntityRenderer(ModEntities.LIGHTNING_GUARD_BLAST.get(), (context) ->
                new EntityRenderer<ExplodingLightningStrike>(context) {
                    @Override
                    public ResourceLocation m_5478_(ExplodingLightningStrike entity) {
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                }
        );

        // Register spell projectile renderers
        event.registerEntityRenderer(ModEntities.PYROSANGUINE_STRIKE_ENTITY.get(), PyrosanguineStrikeRenderer::new);
        // Constructor references act as factories: each call builds a new renderer from the
        // context it is given.
        event.registerEntityRenderer(ModEntities.INCANDESCENT_SLASH_PROJECTILE.get(), IncandescentSlashRenderer::new);
        event.registerEntityRenderer(ModEntities.INCANDESCENT_SPEAR_PROJECTILE.get(), IncandescentSpearRenderer::new);
        event.registerEntityRenderer(ModEntities.DRACONIC_LIGHTNING_SPEAR_PROJECTILE.get(), DraconicLightningSpearRenderer::new);
        event.registerEntityRenderer(ModEntities.DARK_LIGHTNING_SIGIL_ENTITY.get(), DarkLightningSigilRenderer::new);
        event.registerEntityRenderer(ModEntities.CRYO_INCANDESCENT_BEAM_ENTITY.get(), CryoIncandescentBeamRenderer::new);
        
        // Register Luminor Horse
        event.registerEntityRenderer(ModEntities.LUMINOR_HORSE.get(), LuminorHorseRenderer::new);
        // Dark Knights' summons are drawn as stock wither skeletons
        event.registerEntityRenderer(ModEntities.SUMMONED_WITHER_SKELETON.get(), WitherSkeletonRenderer::new);
    }
    
    /**
     * Runs once the entity renderers exist, so getSkin returns the live player renderer for each
     * skin type.
     */
    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // Add custom render layers to player renderers
        for (String skinType : event.getSkins()) {
            // getSkin's result is held as Object and narrowed with instanceof, so a skin renderer
            // of any other class is skipped without error.
            Object renderer = event.getSkin(skinType);
            if (renderer instanceof PlayerRenderer) {
                // Each player renderer gets its own new instance of both layers, constructed with
                // that renderer as parent, so every skin type's model shows the cast effects.
                PlayerRenderer playerRenderer = (PlayerRenderer) renderer;
                // Add incandescent spear cast layer for the visual effect
                playerRenderer.m_115326_(new IncandescentSpearCastLayer(playerRenderer));
                // Add draconic lightning spear cast layer
                playerRenderer.m_115326_(new DraconicLightningSpearCastlayer(playerRenderer));
            }
        }
    }
}
