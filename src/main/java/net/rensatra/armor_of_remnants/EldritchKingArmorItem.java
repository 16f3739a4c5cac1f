/*
 * Defines the Eldritch King armor piece, which extends DivineArmorItem with a full-set check, a
 * custom worn model, one fixed texture, tooltip lines and extra attribute modifiers. On the
 * client, initializeClient hands the renderer an extension whose getHumanoidArmorModel first bakes
 * the eldritch_king layer. It keeps only the parts for this piece's type, stores the result in
 * modelCache, and copies pose fields onto it on every call. m_7167_ starts from the parent's
 * modifiers and appends five config-driven bonuses, but only for the slot that matches
 * f_265916_.m_266308_(). stopFlight is a standalone static helper that uses no instance state.
 */
package net.rensatra.armor_of_remnants;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.api.DivineArmorItem;
import net.rensatra.armor_of_remnants.client.model.eldritch_king;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class EldritchKingArmorItem extends DivineArmorItem {
    /**
     * Holds built models keyed by armor type; every lookup and put uses this item's own f_265916_.
     * It is filled lazily on the first render request and is touched only from
     * getHumanoidArmorModel.
     */
    private final Map<Type, HumanoidModel<?>> modelCache = new HashMap<>();

    public EldritchKingArmorItem(net.minecraft.world.item.ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public boolean isWearingFullSet(LivingEntity wearer) {
        // The full-set rule lives in ArmorItems and this item only delegates to it, so changing
        // which pieces count as the set means editing that method.
        return ArmorItems.isWearingFullEldritchKingSet(wearer);
    }

    @Override
    public void initializeClient(java.util.function.Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
                // The first call for a type bakes and assembles the model and later calls reuse
                // the cached one. The layer registered for eldritch_king.LAYER_LOCATION must
                // therefore exist by then, or this bake fails.
                if (!modelCache.containsKey(f_265916_)) {
                    var modelSet = Minecraft.m_91087_().m_167973_();
                    var baked = modelSet.m_171103_(eldritch_king.LAYER_LOCATION);

                    var model = new eldritch_king<>(baked);

                    // Each humanoid part is either the matching part of the baked model or an
                    // empty ModelPart that draws nothing. For example, BOOTS leaves head, body and
                    // both arms empty and gives the legs LeftShoe and RightShoe; LEGGINGS uses
                    // LeftLeg and RightLeg instead; a HELMET keeps only Head.
                    var head = f_265916_ == Type.HELMET ? model.Head : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap());
                    var body = f_265916_ == Type.CHESTPLATE ? model.Body : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap());
                    var leftArm = f_265916_ == Type.CHESTPLATE ? model.LeftArm : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap());
                    var rightArm = f_265916_ == Type.CHESTPLATE ? model.RightArm : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap());
                    var leftLeg = f_265916_ == Type.LEGGINGS ? model.LeftLeg : (f_265916_ == Type.BOOTS ? model.LeftShoe : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap()));
                    var rightLeg = f_265916_ == Type.LEGGINGS ? model.RightLeg : (f_265916_ == Type.BOOTS ? model.RightShoe : new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap()));

                    // HumanoidModel's constructor looks up these seven named children of the root,
                    // so every key must be present even when its part is empty; the hat is always
                    // empty here.
                    HumanoidModel<?> model1 = new HumanoidModel<>(new ModelPart(java.util.Collections.emptyList(), Map.of(
                            "head", head,
                            "hat", new ModelPart(java.util.Collections.emptyList(), java.util.Collections.emptyMap()),
                            "body", body,
                            "left_arm", leftArm,
                            "right_arm", rightArm,
                            "left_leg", leftLeg,
                            "right_leg", rightLeg
                    )));
                    modelCache.put(f_265916_, model1);
                }

                // One model instance serves every entity wearing this piece, so the fields below
                // are overwritten on each call before the model is returned rather than stored per
                // entity.
                var model = modelCache.get(f_265916_);

                model.f_102817_ = entity.m_6144_();
                // Unlike its neighbours, f_102609_ is copied from the defaultModel the renderer
                // passed in rather than read from the entity.
                model.f_102609_ = defaultModel.f_102609_;
                model.f_102610_ = entity.m_6162_();

                return model;
            }
        });
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same path is returned whatever the slot, entity or type argument, so every piece,
        // leggings included, uses this one texture.
        return "armor_of_remnants:textures/models/armor/eldritch_king_layer_1.png";
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // Three abilities are listed, each as a dark aqua italic heading followed by a white line
        // built from a tooltip.armor_of_remnants key. The stack, world and flag arguments are not
        // consulted.
        tooltip.add(Component.m_237113_("❂ Soul Meld").m_130944_(ChatFormatting.DARK_AQUA, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.soulmeld").m_130940_(ChatFormatting.WHITE));

        tooltip.add(Component.m_237113_("⛨ Soul Metallurgy").m_130944_(ChatFormatting.DARK_AQUA, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.soul_metallurgy").m_130940_(ChatFormatting.WHITE));

        tooltip.add(Component.m_237113_("⚡ Eyes of the Darklord").m_130944_(ChatFormatting.DARK_AQUA, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.eyes_of_darklord").m_130940_(ChatFormatting.WHITE));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // The parent's modifiers are always kept; the bonuses are only layered on top of them.
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);

        // Bonuses apply only when the queried slot equals the one derived from this piece's type.
        // For example, a helmet asked about the chest slot returns base unchanged.
        if (slot == f_265916_.m_266308_()) {
            // A fresh builder collects base plus the five bonuses, so the parent's multimap itself
            // is left untouched.
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(base);

            // Each modifier id is a name-based UUID made from a fixed prefix plus the slot's
            // string, so the same piece yields the same id on every call and different slots never
            // share one. Amounts are read from CommonConfig on each call, so a config change shows
            // up the next time modifiers are requested.
            builder.put(dev.shadowsoffire.attributeslib.api.ALObjects.Attributes.LIFE_STEAL.get(),
                new AttributeModifier(
                    UUID.nameUUIDFromBytes(("eldritch_king_life_steal_" + slot.m_20751_()).getBytes()),
                    "Eldritch King Life Steal Bonus",
                    CommonConfig.ELDRITCH_LIFE_STEAL.get(),
                    AttributeModifier.Operation.ADDITION
                )
            );

            // ADDITION adds the configured amount straight onto the attribute value.
            builder.put(io.redspace.ironsspellbooks.api.registry.AttributeRegistry.MAX_MANA.get(),
                new AttributeModifier(
                    UUID.nameUUIDFromBytes(("eldritch_king_mana_" + slot.m_20751_()).getBytes()),
                    "Eldritch King Mana Bonus",
                    CommonConfig.SHARED_MAX_MANA.get(),
                    AttributeModifier.Operation.ADDITION
                )
            );

            // MULTIPLY_BASE adds the amount times the base value. With a base of 1.0 and a
            // configured 0.1, this piece adds 0.1.
            builder.put(io.redspace.ironsspellbooks.api.registry.AttributeRegistry.MANA_REGEN.get(),
                new AttributeModifier(
                    UUID.nameUUIDFromBytes(("eldritch_king_mana_regen_" + slot.m_20751_()).getBytes()),
                    "Eldritch King Mana Regen Bonus",
                    CommonConfig.SHARED_MANA_REGEN.get(),
                    AttributeModifier.Operation.MULTIPLY_BASE
                )
            );

            builder.put(io.redspace.ironsspellbooks.api.registry.AttributeRegistry.SPELL_POWER.get(),
                new AttributeModifier(
                    UUID.nameUUIDFromBytes(("eldritch_king_spell_power_" + slot.m_20751_()).getBytes()),
                    "Eldritch King Spell Power Bonus",
                    CommonConfig.ELDRITCH_SPELL_POWER.get(),
                    AttributeModifier.Operation.MULTIPLY_BASE
                )
            );

            builder.put(io.redspace.ironsspellbooks.api.registry.AttributeRegistry.ELDRITCH_SPELL_POWER.get(),
                new AttributeModifier(
                    UUID.nameUUIDFromBytes(("eldritch_king_eldritch_power_" + slot.m_20751_()).getBytes()),
                    "Eldritch King Eldritch Power Bonus",
                    CommonConfig.ELDRITCH_ELDRITCH_SPELL_POWER.get(),
                    AttributeModifier.Operation.MULTIPLY_BASE
                )
            );

            return builder.build();
        }

        return base;
    }

    // Stops elytra flight and tells the player
    public static void stopFlight(Player player) {
        // Does nothing, and sends no message, unless m_21255_() reports true, so it can be called
        // on any player without a prior check.
        if (player.m_21255_()) {
            player.m_36321_();
            player.m_5661_(Component.m_237113_("Flight Stopped").m_130940_(net.minecraft.ChatFormatting.YELLOW), true);
        }
    }
}
