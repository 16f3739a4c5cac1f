/*
 * Registers the mod's client-side rendering pieces during Forge's renderer setup. Three static
 * handlers each respond to a different EntityRenderersEvent: one registers the armor models' layer
 * definitions under each model's LAYER_LOCATION, one binds a renderer factory to each mod entity
 * type, and one attaches an extra layer to player renderers. Forge posts these events and calls
 * the handlers; they share no state, so each stands alone.
 */
package net.rensatra.armor_of_remnants;

import net.rensatra.armor_of_remnants.client.IncandescentSpearCastLayer;
import net.rensatra.armor_of_remnants.client.model.eclipse_armor;
import net.rensatra.armor_of_remnants.client.model.eldritch_king;
import net.rensatra.armor_of_remnants.client.model.emerald_paladin;
import net.rensatra.armor_of_remnants.client.model.remnant_of_roses;
import net.rensatra.armor_of_remnants.client.model.sovereign_of_the_seas;
import net.rensatra.armor_of_remnants.client.model.void_armor;
import net.rensatra.armor_of_remnants.client.model.warliege;
import net.rensatra.armor_of_remnants.entity.EldritchEyeEntity;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.entity.PyrosanguisEruptionEntity;
import net.rensatra.armor_of_remnants.entity.RiftSigilEntity;
import net.rensatra.armor_of_remnants.entity.SunBlastEntity;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSlashRenderer;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearRenderer;
import net.rensatra.armor_of_remnants.entity.spells.PyrosanguineStrikeRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod bus is where EntityRenderersEvent is posted, and Dist.CLIENT keeps this class from being
 * subscribed on a dedicated server, where the renderer classes it references are absent.
 */
@Mod.EventBusSubscriber(
        modid = "armor_of_remnants",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class ClientRenderEvents {

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each createBodyLayer is handed over as a method reference rather than called here, so
        // the event can build the layer definition when it needs it; adding an armor model means
        // adding one more pair like these.
        event.registerLayerDefinition(
                void_armor.LAYER_LOCATION,
                void_armor::createBodyLayer
        );
        event.registerLayerDefinition(
                warliege.LAYER_LOCATION,
                warliege::createBodyLayer
        );
        event.registerLayerDefinition(
                remnant_of_roses.LAYER_LOCATION,
                remnant_of_roses::createBodyLayer
        );
        event.registerLayerDefinition(
                sovereign_of_the_seas.LAYER_LOCATION,
                sovereign_of_the_seas::createBodyLayer
        );
        event.registerLayerDefinition(
                eldritch_king.LAYER_LOCATION,
                eldritch_king::createBodyLayer
        );
        event.registerLayerDefinition(
                eclipse_armor.LAYER_LOCATION,
                eclipse_armor::createBodyLayer
        );
        event.registerLayerDefinition(
                emerald_paladin.LAYER_LOCATION,
                emerald_paladin::createBodyLayer
        );
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // These entities draw nothing themselves; they only get a transparent texture
        event.registerEntityRenderer(ModEntities.PYROSANGUIS_ERUPTION_ENTITY.get(),
                context -> new EntityRenderer<PyrosanguisEruptionEntity>(context) {
                    @Override
                    public ResourceLocation m_5478_(PyrosanguisEruptionEntity entity) {
                        // The single-argument ResourceLocation has no namespace prefix, so it
                        // resolves under the default minecraft namespace rather than
                        // armor_of_remnants.
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                });
        event.registerEntityRenderer(ModEntities.ELDRITCH_EYE_ENTITY.get(),
                context -> new EntityRenderer<EldritchEyeEntity>(context) {
                    @Override
                    public ResourceLocation m_5478_(EldritchEyeEntity entity) {
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                });
        event.registerEntityRenderer(ModEntities.RIFT_SIGIL_ENTITY.get(),
                context -> new EntityRenderer<RiftSigilEntity>(context) {
                    @Override
                    public ResourceLocation m_5478_(RiftSigilEntity entity) {
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                });
        event.registerEntityRenderer(ModEntities.SUN_BLAST_ENTITY.get(),
                context -> new EntityRenderer<SunBlastEntity>(context) {
                    @Override
                    public ResourceLocation m_5478_(SunBlastEntity entity) {
                        return new ResourceLocation("textures/misc/transparent.png");
                    }
                });
        // These renderer classes fit the factory shape directly because their constructors take
        // the same context the lambdas above receive.
        event.registerEntityRenderer(ModEntities.PYROSANGUINE_STRIKE_ENTITY.get(), PyrosanguineStrikeRenderer::new);
        event.registerEntityRenderer(ModEntities.INCANDESCENT_SLASH_PROJECTILE.get(), IncandescentSlashRenderer::new);
        event.registerEntityRenderer(ModEntities.INCANDESCENT_SPEAR_PROJECTILE.get(), IncandescentSpearRenderer::new);
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // getSkins lists every player skin model, each with its own renderer, so looping over all
        // of them puts the layer on players whatever skin model they use.
        for (String skin : event.getSkins()) {
            var renderer = event.getSkin(skin);
            // The pattern match skips any entry that is not a PlayerRenderer, which also covers a
            // null lookup, since instanceof is false for null.
            if (renderer instanceof PlayerRenderer playerRenderer) {
                // Each PlayerRenderer gets its own IncandescentSpearCastLayer, built with that
                // renderer as its parent and passed to m_115326_.
                playerRenderer.m_115326_(new IncandescentSpearCastLayer(playerRenderer));
            }
        }
    }

}
