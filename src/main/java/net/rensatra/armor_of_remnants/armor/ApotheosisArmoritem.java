/*
 * Armor piece of the Apotheosis set, built on DivineArmorItem, with its full-set test handed to
 * ArmorItems.isWearingFullApotheosisSet. On the client it builds, once per item, a HumanoidModel
 * that carries only the ApotheosisArmor parts matching f_265916_ and empty parts elsewhere. On
 * every request it then copies three fields from the entity and the default model into that shared
 * model. The static stopFlight helper acts only when the player's m_21255_ check is true.
 */
package net.rensatra.armor_of_remnants.armor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.rensatra.armor_of_remnants.api.DivineArmorItem;
import net.rensatra.armor_of_remnants.client.model.ApotheosisArmor;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Divine armor piece of the Apotheosis set: its full set is the one Apotheosis.BedrockLegacy checks.
 */
public class ApotheosisArmoritem extends DivineArmorItem {

    public ApotheosisArmoritem(ArmorMaterial material, Type type, Properties pProperties) {
        super(material, type, pProperties);
    }

    /**
     * Delegates entirely to the registry helper, so set membership is decided there and every
     * piece gives the same answer for a given entity.
     */
    @Override
    public boolean isWearingFullSet(LivingEntity entity) {
        return ArmorItems.isWearingFullApotheosisSet(entity);
    }

    /**
     * Only ever keyed by f_265916_, so it holds at most one model per item instance, created on
     * the first render request.
     */
    private final Map<ArmorItem.Type, HumanoidModel<?>> modelCache = new HashMap<>();

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> defaultModel) {
                if (!ApotheosisArmoritem.this.modelCache.containsKey(ApotheosisArmoritem.this.f_265916_)) {
                    // Each cache miss bakes a fresh ApotheosisArmor from the layer; the parts
                    // taken from it below end up attached only to the one cached model.
                    var root = Minecraft.m_91087_().m_167973_().m_171103_(ApotheosisArmor.LAYER_LOCATION);
                    var model = new ApotheosisArmor<>(root);

                    ModelPart head = (ApotheosisArmoritem.this.f_265916_ == ArmorItem.Type.HELMET) ? model.Head : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart body = (ApotheosisArmoritem.this.f_265916_ == ArmorItem.Type.CHESTPLATE) ? model.Body : new ModelPart(Collections.emptyList(), Collections.emptyMap());

                    ModelPart leftArm = (ApotheosisArmoritem.this.f_265916_ == ArmorItem.Type.CHESTPLATE ) ? model.LeftArm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart rightArm = ApotheosisArmoritem.this.f_265916_ == ArmorItem.Type.CHESTPLATE  ? model.RightArm : new ModelPart(Collections.emptyList(), Collections.emptyMap());

                    // LEGGINGS uses the leg parts and BOOTS the shoe parts for the same two leg
                    // slots; HELMET or CHESTPLATE leaves both legs empty.
                    ModelPart leftLeg = ApotheosisArmoritem.this.f_265916_ == ArmorItem.Type.LEGGINGS ? model.LeftLeg :
                            (ApotheosisArmoritem.this.f_265916_ == ArmorItem.Type.BOOTS ? model.LeftShoe : new ModelPart(Collections.emptyList(), Collections.emptyMap()));

                    ModelPart rightLeg = ApotheosisArmoritem.this.f_265916_ == ArmorItem.Type.LEGGINGS ? model.RightLeg :
                            (ApotheosisArmoritem.this.f_265916_ == ArmorItem.Type.BOOTS ? model.RightShoe : new ModelPart(Collections.emptyList(), Collections.emptyMap()));

                    // HumanoidModel's constructor looks up all seven named children, so hat and
                    // the unused slots must be present even as empty parts; Map.of also rejects a
                    // null part.
                    HumanoidModel<?> humanoidModel = new HumanoidModel<>(new ModelPart(Collections.emptyList(), Map.of(
                            "head", head,
                            "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
                            "body", body,
                            "left_arm", leftArm,
                            "right_arm", rightArm,
                            "left_leg", leftLeg,
                            "right_leg", rightLeg
                    )));
                    ApotheosisArmoritem.this.modelCache.put(ApotheosisArmoritem.this.f_265916_, humanoidModel);
                }

                // Shared by every entity rendered with this item, so the copied fields reflect
                // only the entity of the latest call.
                HumanoidModel<?> model = ApotheosisArmoritem.this.modelCache.get(ApotheosisArmoritem.this.f_265916_);
                model.f_102817_ = entityLiving.m_6144_();
                model.f_102609_ = defaultModel.f_102609_;
                model.f_102610_ = entityLiving.m_6162_();
                return model;
            }
        });
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Same texture whatever slot or layer type argument is passed.
        return "armor_of_remnants:textures/models/armor/apotheosis.png";
    }

    /**
     * Does nothing and sends no message unless m_21255_ is true; in that case m_36321_ is called
     * and a yellow Flight Stopped message goes to that player.
     */
    public static void stopFlight(Player player){
        if (player.m_21255_()) {
            player.m_36321_();
            player.m_5661_(Component.m_237113_("Flight Stopped")
                    .m_130940_(ChatFormatting.YELLOW), true);
        }
    }
}
