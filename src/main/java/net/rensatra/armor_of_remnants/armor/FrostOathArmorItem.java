/*
 * Defines a Frost Oath armor piece on top of DivineArmorItem. It declares frost and fire immunity,
 * walking on powdered snow and four immune MobEffects, and it asks
 * ArmorItems.isWearingFullFrostOathSet whether the full set is worn. On the client it lazily
 * builds and caches a humanoid model holding only the FrostOathArmor parts that match its
 * f_265916_ value, then re-poses that shared model on every render request. m_7167_ adds eight
 * attribute modifiers with hard-coded amounts for the piece's own slot, and the texture is one
 * fixed path.
 */
package net.rensatra.armor_of_remnants.armor;

import com.gametechbc.traveloptics.init.TravelopticsAttributes;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import net.rensatra.armor_of_remnants.api.DivineArmorItem;
import net.rensatra.armor_of_remnants.client.model.FrostOathArmor;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.catalytic_library.init.CatalyticAttributes;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class FrostOathArmorItem extends DivineArmorItem {

    /**
     * Forwards material, piece type and properties unchanged to DivineArmorItem.
     */
    public FrostOathArmorItem(ArmorMaterial material, Type type, Properties pProperties) {
        super(material, type, pProperties);
    }

    @Override
    public boolean isWearingFullSet(LivingEntity entity) {
        // Which pieces make up the set is decided entirely in ArmorItems.
        return ArmorItems.isWearingFullFrostOathSet(entity);
    }

    /**
     * These three hooks return true for each piece on its own and never consult isWearingFullSet.
     */
    @Override
    public boolean isImmuneToFrost() {
        return true;
    }

    @Override
    public boolean isImmuneToFire() {
        return true;
    }

    @Override
    public boolean canWalkOnPowderedSnow(ItemStack stack, LivingEntity wearer) {
        return true;
    }

    /**
     * Always read and written under f_265916_, so each item instance builds its model at most once
     * and then reuses it.
     */
    private final Map<ArmorItem.Type, HumanoidModel<?>> modelCache = new HashMap<>();

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> defaultModel) {
                // Only a cache miss bakes FrostOathArmor.LAYER_LOCATION and assembles a new model;
                // later calls go straight to the lookup below.
                if (!FrostOathArmorItem.this.modelCache.containsKey(FrostOathArmorItem.this.f_265916_)) {
                    var root = Minecraft.m_91087_().m_167973_().m_171103_(FrostOathArmor.LAYER_LOCATION);
                    var model = new FrostOathArmor<>(root);

                    // Uncovered slots get empty ModelParts that render nothing. For example, a
                    // CHESTPLATE keeps Body, LeftArm and RightArm, while the head and legs stay
                    // empty.
                    ModelPart head = (FrostOathArmorItem.this.f_265916_ == ArmorItem.Type.HELMET) ? model.Head : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart body = (FrostOathArmorItem.this.f_265916_ == ArmorItem.Type.CHESTPLATE) ? model.Body : new ModelPart(Collections.emptyList(), Collections.emptyMap());

                    ModelPart leftArm = (FrostOathArmorItem.this.f_265916_ == ArmorItem.Type.CHESTPLATE ) ? model.LeftArm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart rightArm = FrostOathArmorItem.this.f_265916_ == ArmorItem.Type.CHESTPLATE  ? model.RightArm : new ModelPart(Collections.emptyList(), Collections.emptyMap());

                    // LEGGINGS use LeftLeg and RightLeg, BOOTS reuse the same leg slots with
                    // LeftShoe and RightShoe, and other types leave the legs empty.
                    ModelPart leftLeg = FrostOathArmorItem.this.f_265916_ == ArmorItem.Type.LEGGINGS ? model.LeftLeg :
                            (FrostOathArmorItem.this.f_265916_ == ArmorItem.Type.BOOTS ? model.LeftShoe : new ModelPart(Collections.emptyList(), Collections.emptyMap()));

                    ModelPart rightLeg = FrostOathArmorItem.this.f_265916_ == ArmorItem.Type.LEGGINGS ? model.RightLeg :
                            (FrostOathArmorItem.this.f_265916_ == ArmorItem.Type.BOOTS ? model.RightShoe : new ModelPart(Collections.emptyList(), Collections.emptyMap()));

                    // All seven child names must exist for HumanoidModel, even when empty; the hat
                    // is always empty.
                    HumanoidModel<?> humanoidModel = new HumanoidModel<>(new ModelPart(Collections.emptyList(), Map.of(
                            "head", head,
                            "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
                            "body", body,
                            "left_arm", leftArm,
                            "right_arm", rightArm,
                            "left_leg", leftLeg,
                            "right_leg", rightLeg
                    )));
                    FrostOathArmorItem.this.modelCache.put(FrostOathArmorItem.this.f_265916_, humanoidModel);
                }

                // The cached model is shared across every wearer, so the three pose fields must be
                // reset from the current entity and defaultModel on each call, before returning.
                HumanoidModel<?> model = FrostOathArmorItem.this.modelCache.get(FrostOathArmorItem.this.f_265916_);
                model.f_102817_ = entityLiving.m_6144_();
                model.f_102609_ = defaultModel.f_102609_;
                model.f_102610_ = entityLiving.m_6162_();
                return model;
            }
        });
    }

    /**
     * Unlike the config-driven eclipse values, every amount here is a fixed literal, so changing a
     * bonus means editing this method.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> baseModifiers = super.m_7167_(slot);

        // Bonuses apply only in the slot that f_265916_ maps to; every other slot returns the
        // superclass map as is.
        if (slot == f_265916_.m_266308_()) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(baseModifiers);

            // The name-based UUID is stable per slot, so repeated calls give the same modifier id.
            // The 300 is a flat ADDITION, so four pieces give +1200 max mana.
            builder.put(AttributeRegistry.MAX_MANA.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("frost_oath_mana_" + slot.m_20751_()).getBytes()), "Frost Oath Mana Bonus",
                            300, AttributeModifier.Operation.ADDITION));
            // MULTIPLY_BASE adds base times amount. On a base of 1.0, 0.25 from each of four
            // pieces sums to +1.0.
            builder.put(AttributeRegistry.MANA_REGEN.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("frost_oath_mana_regen_" + slot.m_20751_()).getBytes()), "Frost Oath Mana Regen Bonus",
                            0.25, AttributeModifier.Operation.MULTIPLY_BASE));
            builder.put(AttributeRegistry.COOLDOWN_REDUCTION.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("frost_oath_cooldown" + slot.m_20751_()).getBytes()), "Frost Oath Cooldown Reduction Bonus",
                            0.10, AttributeModifier.Operation.MULTIPLY_BASE));
            builder.put(AttributeRegistry.ICE_SPELL_POWER.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("frost_oath_ice_spellpower" + slot.m_20751_()).getBytes()), "Frost Oath Ice Spellpower",
                            0.25, AttributeModifier.Operation.MULTIPLY_BASE));
            builder.put(AttributeRegistry.HOLY_SPELL_POWER.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("frost_oath_holy_spellpower" + slot.m_20751_()).getBytes()), "Frost Oath Holy Spellpower",
                            0.25, AttributeModifier.Operation.MULTIPLY_BASE));
            builder.put(TravelopticsAttributes.AQUA_SPELL_POWER.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("frost_oath_aqua_power_" + slot.m_20751_()).getBytes()), "Frost Oath Aqua Power Bonus",
                            0.25, AttributeModifier.Operation.MULTIPLY_BASE));
            // Overheal and magic resistance are flat additions. For example, 0.025 overheal from
            // each of four pieces totals 0.1.
            builder.put(ALObjects.Attributes.OVERHEAL.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("frost_oath_overheal_" + slot.m_20751_()).getBytes()), "Frost Oath Overheal Bonus",
                            0.025, AttributeModifier.Operation.ADDITION));
            builder.put(CatalyticAttributes.MAGIC_RESISTANCE.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("frost_oath_magic_res" + slot.m_20751_()).getBytes()), "Frost Oath Magic Res",
                            0.10, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }

        return baseModifiers;
    }

    @Override
    protected Set<MobEffect> getImmuneEffects() {
        // Set.of throws on duplicate elements, so these four constants must stay distinct or
        // building the set fails.
        return Set.of(MobEffects.f_19610_, MobEffects.f_19620_, MobEffects.f_19597_, MobEffects.f_216964_);
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Returns the same path for every entity and slot.
        return "armor_of_remnants:textures/models/armor/frost_oath.png";
    }

    /**
     * Does nothing unless player.m_21255_() is true. In that case it calls m_36321_ and sends the
     * yellow "Flight Stopped" message with the flag true.
     */
    public static void stopFlight(Player player){
        if (player.m_21255_()) {
            player.m_36321_();
            player.m_5661_(Component.m_237113_("Flight Stopped")
                    .m_130940_(ChatFormatting.YELLOW), true);
        }
    }
}
