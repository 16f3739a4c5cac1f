/*
 * Renders the Luminor with a vanilla HorseModel and picks the base texture from the horse's coat.
 * The constructor builds the model and adds LuminorMarkingsLayer and LuminorHorseArmorLayer, each
 * given this renderer as its parent. m_5478_ then looks up the texture per entity.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AbstractHorseRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renders the Luminor using the standard vanilla horse model
 * with custom markings and horse armor layers,
 * plus a custom texture selected by LuminorCoat.
 */
@OnlyIn(Dist.CLIENT)
public class LuminorHorseRenderer extends AbstractHorseRenderer<LuminorHorse, HorseModel<LuminorHorse>> {

    /**
     * Built once when the class loads. The lambda stores one armor_of_remnants texture for WHITE
     * and one for MYSTIC_BLUE.
     */
    private static final Map<LuminorCoat, ResourceLocation> LOCATION_BY_COAT =
            Util.m_137469_(new EnumMap<>(LuminorCoat.class), map -> {
                map.put(LuminorCoat.WHITE,
                        new ResourceLocation("armor_of_remnants", "textures/entity/luminor/luminor_white.png"));
                map.put(LuminorCoat.MYSTIC_BLUE,
                        new ResourceLocation("armor_of_remnants", "textures/entity/luminor/luminor_mystic_blue.png"));
            });

    public LuminorHorseRenderer(EntityRendererProvider.Context context) {
        super(context, new HorseModel<>(context.m_174023_(ModelLayers.f_171186_)), 1.1f);

        m_115326_(new LuminorMarkingsLayer(this));
        m_115326_(new LuminorHorseArmorLayer(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(LuminorHorse entity) {
        // EnumMap get returns null for any coat that has no entry above. Only WHITE and
        // MYSTIC_BLUE are added.
        return LOCATION_BY_COAT.get(entity.getCoat());
    }
}
