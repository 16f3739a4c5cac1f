/*
 * Defines one piece of the Sovereign of the Seas divine armor set, covering its client model,
 * tooltip, texture, stat bonuses and a flight-stop helper. On the client, initializeClient hands
 * Forge an extension that builds a humanoid model once per armor type and caches it. That cached
 * model shows only the body parts this piece covers, and its pose fields are refreshed on each
 * render call. The attribute method adds five config-driven spell and healing modifiers, but only
 * when queried for the item's own equipment slot. The full-set check and the flight helper defer
 * to other code or act on the player directly.
 */
package net.rensatra.armor_of_remnants;

import com.gametechbc.traveloptics.init.TravelopticsAttributes;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.api.DivineArmorItem;
import net.rensatra.armor_of_remnants.client.model.sovereign_of_the_seas;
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
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class SovereignOfTheSeasArmorItem extends DivineArmorItem {
    /**
     * The cache is keyed by f_265916_, which is fixed for this instance. In practice it therefore
     * holds at most one model, built on the first render and reused afterward.
     */
    private final Map<ArmorItem.Type, HumanoidModel<?>> modelCache = new HashMap<>();

    public SovereignOfTheSeasArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    /**
     * This defers entirely to ArmorItems, so any set bonus gated on it follows whatever rule that
     * helper uses.
     */
    @Override
    public boolean isWearingFullSet(LivingEntity wearer) {
        return ArmorItems.isWearingFullSovereignSet(wearer);
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack,
                                                          EquipmentSlot slot, HumanoidModel<?> defaultModel) {
                // The model is built lazily here because baking reads the client model set, which
                // is only usable once the client is running.
                if (!modelCache.containsKey(f_265916_)) {
                    ModelPart baked = Minecraft.m_91087_().m_167973_().m_171103_(
                            sovereign_of_the_seas.LAYER_LOCATION
                    );
                    sovereign_of_the_seas model = new sovereign_of_the_seas(baked);

                    // Parts this piece does not cover get an empty ModelPart, so only this piece's
                    // geometry draws. For BOOTS, head, body and both arms are empty, and the leg
                    // slots take left_shoe and right_shoe. LEGGINGS would use left_leg and
                    // right_leg instead.
                    ModelPart head = f_265916_ == ArmorItem.Type.HELMET ? model.head :
                            new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart body = f_265916_ == ArmorItem.Type.CHESTPLATE ? model.body :
                            new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart leftArm = f_265916_ == ArmorItem.Type.CHESTPLATE ? model.left_arm :
                            new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart rightArm = f_265916_ == ArmorItem.Type.CHESTPLATE ? model.right_arm :
                            new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart leftLeg = f_265916_ == ArmorItem.Type.LEGGINGS ? model.left_leg :
                            f_265916_ == ArmorItem.Type.BOOTS ? model.left_shoe :
                                    new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart rightLeg = f_265916_ == ArmorItem.Type.LEGGINGS ? model.right_leg :
                            f_265916_ == ArmorItem.Type.BOOTS ? model.right_shoe :
                                    new ModelPart(Collections.emptyList(), Collections.emptyMap());

                    // HumanoidModel looks up each of these named children when it is constructed.
                    // For that reason all seven keys are always supplied, even when empty, and
                    // "hat" is never drawn by this armor.
                    HumanoidModel<?> humanoidModel = new HumanoidModel<>(new ModelPart(
                            Collections.emptyList(),
                            Map.of(
                                    "head", head,
                                    "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
                                    "body", body,
                                    "left_arm", leftArm,
                                    "right_arm", rightArm,
                                    "left_leg", leftLeg,
                                    "right_leg", rightLeg
                            )
                    ));

                    modelCache.put(f_265916_, humanoidModel);
                }

                // The same cached instance serves every entity wearing this item. These three
                // fields are therefore overwritten on each call from the current entity and
                // defaultModel rather than stored per wearer.
                HumanoidModel<?> cachedModel = modelCache.get(f_265916_);
                cachedModel.f_102817_ = entity.m_6144_();
                cachedModel.f_102609_ = defaultModel.f_102609_;
                cachedModel.f_102610_ = entity.m_6162_();
                return cachedModel;
            }
        });
    }

    /**
     * This adds three pairs of lines in a fixed order: an italic dark-blue literal heading, then a
     * blue translatable description keyed under tooltip.armor_of_remnants.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("❂ Aqua Blessing")
                .m_130944_(ChatFormatting.DARK_BLUE, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.aqua_blessing")
                .m_130940_(ChatFormatting.BLUE));

        tooltip.add(Component.m_237113_("⛨ Secrets of Atlantis")
                .m_130944_(ChatFormatting.DARK_BLUE, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.secrets_of_atlantis")
                .m_130940_(ChatFormatting.BLUE));

        tooltip.add(Component.m_237113_("⚡ Liquid Plasma")
                .m_130944_(ChatFormatting.DARK_BLUE, ChatFormatting.ITALIC));
        tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.liquid_plasma")
                .m_130940_(ChatFormatting.BLUE));
    }

    /**
     * Every slot and layer type gets the same texture, and the type argument is ignored.
     */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "armor_of_remnants:textures/models/armor/sovereign_of_the_seas_layer_1.png";
    }

    /**
     * Bonuses apply only when the queried slot is this piece's own slot. Any other slot returns
     * the inherited map unchanged, so a piece held elsewhere grants nothing extra.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);
        if (slot == this.f_265916_.m_266308_()) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // The inherited modifiers are copied first, so armor and toughness from the material
            // stay, and the bonuses below are added on top of them.
            builder.putAll(base);

            // nameUUIDFromBytes gives the same UUID every time for the same string, so re-querying
            // yields identical modifiers instead of new ones. The config value is read on each
            // call, so changes apply at the next query. ADDITION stacks per piece: with a config
            // value of 100, four equipped pieces would add 400.
            builder.put(AttributeRegistry.MAX_MANA.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("sovereign_mana_" + slot.m_20751_()).getBytes()),
                    "Sovereign Mana Bonus",
                    CommonConfig.SHARED_MAX_MANA.get(),
                    AttributeModifier.Operation.ADDITION
            ));

            // MULTIPLY_BASE adds base times value. A config value of 0.1 per piece therefore
            // raises a base of 1.0 to 1.1, or to 1.4 with four pieces.
            builder.put(AttributeRegistry.MANA_REGEN.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("sovereign_mana_regen_" + slot.m_20751_()).getBytes()),
                    "Sovereign Mana Regen Bonus",
                    CommonConfig.SHARED_MANA_REGEN.get(),
                    AttributeModifier.Operation.MULTIPLY_BASE
            ));

            builder.put(AttributeRegistry.LIGHTNING_SPELL_POWER.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("sovereign_lightning_power" + slot.m_20751_()).getBytes()),
                    "Sovereign Lightning Power Bonus",
                    CommonConfig.SOVEREIGN_LIGHTNING_SPELL_POWER.get(),
                    AttributeModifier.Operation.MULTIPLY_BASE
            ));

            builder.put((Attribute) TravelopticsAttributes.AQUA_SPELL_POWER.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("sovereign_aqua_power" + slot.m_20751_()).getBytes()),
                    "Sovereign Aqua Power Bonus",
                    CommonConfig.SOVEREIGN_AQUA_SPELL_POWER.get(),
                    AttributeModifier.Operation.MULTIPLY_BASE
            ));

            builder.put(ALObjects.Attributes.HEALING_RECEIVED.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("sovereign_healing_bonus" + slot.m_20751_()).getBytes()),
                    "Sovereign Healing Bonus",
                    CommonConfig.SOVEREIGN_HEALING_RECEIVED.get(),
                    AttributeModifier.Operation.MULTIPLY_BASE
            ));

            // The result is immutable, so callers cannot alter the returned modifiers.
            return builder.build();
        }
        return base;
    }

    /**
     * This does nothing unless the m_21255_ check passes. Otherwise it calls m_36321_ and passes a
     * yellow "Flight Stopped" text to m_5661_. It uses no instance state, so any caller with a
     * Player can use it.
     */
    public static void stopFlight(Player player) {
        if (player.m_21255_()) {
            player.m_36321_();
            player.m_5661_(Component.m_237113_("Flight Stopped").m_130940_(ChatFormatting.YELLOW), true);
        }
    }
}
