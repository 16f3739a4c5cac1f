/*
 * Defines the Void set armor piece on top of DivineArmorItem: it answers full-set checks through
 * ArmorItems.isWearingFullVoidSet, renders a custom model taken from the void_armor layer, writes
 * ability tooltips, and adds mana and spell attributes whose amounts come from CommonConfig. The
 * client model is built once per armor type and kept in modelCache. Every render call then
 * rewrites three flags on that shared model from the current entity and default model before
 * returning it. Attribute bonuses are added only when the queried slot matches this piece's own
 * type. The static stopFlight helper uses none of the instance state.
 */
package net.rensatra.armor_of_remnants;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.api.DivineArmorItem;
import net.rensatra.armor_of_remnants.client.model.void_armor;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class VoidRemnantArmorItem extends DivineArmorItem {


    public VoidRemnantArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public boolean isWearingFullSet(LivingEntity wearer) {
        // The answer depends only on the wearer, so every Void piece gives the same result for the
        // same entity.
        return ArmorItems.isWearingFullVoidSet(wearer);
    }
    /**
     * Keyed by this item's type field, so repeated render calls for one piece reuse a single
     * assembled model instead of baking the layer again each frame.
     */
    private final Map<ArmorItem.Type, HumanoidModel<?>> modelCache = new HashMap<>();



    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The anonymous extension reads its type and cache through VoidRemnantArmorItem.this, so
        // every model it builds belongs to the item that registered it.
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> defaultModel) {
                // Cache models
                if (!modelCache.containsKey(VoidRemnantArmorItem.this.f_265916_)) {
                    var r = Minecraft.m_91087_().m_167973_();
                    // Baking happens only on a cache miss, the first time a model is needed for
                    // this type.
                    var baked_model = r.m_171103_(void_armor.LAYER_LOCATION);

                    var model = new void_armor<>(baked_model);
                    // Extract parts
                    ModelPart head = VoidRemnantArmorItem.this.f_265916_ == Type.HELMET ? model.head: new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    // Each slot keeps the real part only when this piece covers it and otherwise
                    // gets an empty ModelPart that draws nothing. A helmet keeps only head, and a
                    // chestplate keeps body and both arms.
                    ModelPart body = VoidRemnantArmorItem.this.f_265916_ == Type.CHESTPLATE ? model.body : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart left_arm = VoidRemnantArmorItem.this.f_265916_ == Type.CHESTPLATE ? model.left_arm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart right_arm = VoidRemnantArmorItem.this.f_265916_ == Type.CHESTPLATE ? model.right_arm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    // The legs use two levels of choice: LEGGINGS takes Left_leg and right_leg,
                    // BOOTS takes left_shoe and right_shoe, and every other type gets empty parts.
                    // For boots, for example, head, body and arms are all empty.
                    ModelPart left_leg = VoidRemnantArmorItem.this.f_265916_ == Type.LEGGINGS ? model.Left_leg : VoidRemnantArmorItem.this.f_265916_ == Type.BOOTS ? model.left_shoe : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    // HumanoidModel looks up all seven child names (head, hat, body, both arms,
                    // both legs) in the root part it is given, so every name must be present even
                    // when its part is empty.
                    ModelPart right_leg = VoidRemnantArmorItem.this.f_265916_ == Type.LEGGINGS ? model.right_leg : VoidRemnantArmorItem.this.f_265916_ == Type.BOOTS ? model.right_shoe : new ModelPart(Collections.emptyList(), Collections.emptyMap());

                    // Create a new ModelPart structure
                var humanoidModel = new HumanoidModel<>(new ModelPart(Collections.emptyList(), Map.of(
                            "head", head,
                            "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()), // Empty hat
                            "body", body,
                            "left_arm", left_arm,
                            "right_arm", right_arm,
                            "left_leg", left_leg,
                            "right_leg", right_leg
                    )));

                    // Cache the model
                    modelCache.put(VoidRemnantArmorItem.this.f_265916_, humanoidModel);
                }

                // Retrieve and return the cached model
                HumanoidModel<?> cachedModel = modelCache.get(VoidRemnantArmorItem.this.f_265916_);

                // Apply mount/crouch logic
                cachedModel.f_102817_ = livingEntity.m_6144_(); // Adjust for crouch state
                // The cached model is shared by every entity wearing this piece, so these flags
                // are rewritten on each call before returning; skipping this would leave the
                // previous entity's values in place. One flag comes from defaultModel and the
                // other two come from livingEntity.
                cachedModel.f_102609_ = defaultModel.f_102609_; // Preserve riding state
                cachedModel.f_102610_ = livingEntity.m_6162_();

                // The same instance comes back on every call for this type, so callers must not
                // keep per-entity state on it.
                return cachedModel;



            }
        });
    }
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // The same texture path is returned for every slot, entity and layer type argument.
        return "armor_of_remnants:textures/models/armor/void_armor_layer_1.png";
    }



    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {

        // A blank line separates these lines from the tooltip text added before this method runs.
        tooltip.add(Component.m_237113_(""));
        // When Screen.m_96638_() is true, each ability name is followed by its translated
        // description, and three overflow keys are added at the end. Otherwise only the three
        // names appear, followed by a hint to hold SHIFT.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237113_("⛨ Ability: Neutron Density").m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.neutron_density").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("⚡ Ability: Dimensional Touch").m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.dimensional_touch").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("❂ Ability: Unbounded Energy").m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.unbound_energy").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237113_(""));
            // These three translation keys are used exactly as written, so the language files must
            // contain the same spellings, including the space in the second key.
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.neutron_density_overflow").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.Unbounded Energy_overflow").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.dimensional_touchy_overflow").m_130940_(ChatFormatting.WHITE));
        } else {
            tooltip.add(Component.m_237113_("⛨ Ability: Neutron Density").m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237113_("⚡ Ability: Dimensional Touch").m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237113_("❂ Ability: Unbounded Energy").m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Hold SHIFT for details").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }

        // Both branches end with a trailing blank line.
        tooltip.add(Component.m_237113_(""));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // The base modifiers from super are fetched first, so armor and toughness stay in the
        // result whether or not bonuses are added.
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder;

        // Ensure attributes are only applied to the correct slot
        if (slot == this.f_265916_.m_266308_()) {
            // A new immutable map is built only for the matching slot. Queried with any other
            // slot, the method returns base unchanged, so this piece adds nothing there.
            builder = ImmutableMultimap.builder();
            builder.putAll(base); // Retain base stats

            // Add mana-related attributes
            builder.put(AttributeRegistry.MAX_MANA.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("void_remnant_mana_" + slot.m_20751_()).getBytes()),
                    "Void Remnant Mana Bonus", CommonConfig.SHARED_MAX_MANA.get(), AttributeModifier.Operation.ADDITION));

            // Each modifier UUID is derived by name from a fixed prefix plus the slot name, so
            // every call for the same slot gives the same UUID. Maximum mana is added as a flat
            // amount, while regen, spell power and cooldown use MULTIPLY_BASE.
            builder.put(AttributeRegistry.MANA_REGEN.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("void_remnant_mana_regen_" + slot.m_20751_()).getBytes()),
                    "Void Remnant Mana Regen Bonus", CommonConfig.SHARED_MANA_REGEN.get(), AttributeModifier.Operation.MULTIPLY_BASE));

            // Add spell-related attributes
            builder.put(AttributeRegistry.ENDER_SPELL_POWER.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("void_remnant_ender_power_" + slot.m_20751_()).getBytes()),
                    "Void Remnant Ender Power Bonus", CommonConfig.VOID_ENDER_SPELL_POWER.get(), AttributeModifier.Operation.MULTIPLY_BASE));

            // The config values are read through get() on every call, so a changed config value
            // takes effect the next time this map is built.
            builder.put(AttributeRegistry.ELDRITCH_SPELL_POWER.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("void_remnant_eldritch_power_" + slot.m_20751_()).getBytes()),
                    "Void Remnant Eldritch Power Bonus", CommonConfig.VOID_ELDRITCH_SPELL_POWER.get(), AttributeModifier.Operation.MULTIPLY_BASE));

            // Add cooldown reduction
            builder.put(AttributeRegistry.COOLDOWN_REDUCTION.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("void_remnant_cooldown_" + slot.m_20751_()).getBytes()),
                    "Void Remnant cooldown Bonus", CommonConfig.VOID_COOLDOWN_REDUCTION.get(), AttributeModifier.Operation.MULTIPLY_BASE));

            // Five bonus modifiers are added on top of base for the matching slot.
            return builder.build();
        }

        // Return base attributes for other slots
        return base;
    }
    /**
     * Acts only when player.m_21255_() is true. It then calls m_36321_ and sends a yellow "Flight
     * Stopped" message with true as the second argument; in every other case it does nothing.
     */
    public static void stopFlight(Player player) {
        if (player.m_21255_()) { // Check if the player is gliding
            player.m_36321_(); // Stop gliding
           player.m_5661_(Component.m_237113_("Flight Stopped").m_130940_(ChatFormatting.YELLOW), true);
        }
    }
}
