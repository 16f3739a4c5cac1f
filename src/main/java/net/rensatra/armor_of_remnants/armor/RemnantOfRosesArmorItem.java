/*
 * Defines an armor piece with a custom client model, a fixed texture, a tooltip that depends on a
 * Screen check, and attribute bonuses for its own slot, plus static helpers for the full set.
 * Full-set detection is left to ArmorItems, and both isWearingFullSet and the lava tick handler
 * ask it. On the client, initializeClient registers a hook that builds this slot's model once into
 * modelCache and then refreshes its pose on every call. The attribute method adds six modifiers,
 * with values from CommonConfig, on top of the parent's map. handleLavaWalking runs on each living
 * tick and keeps full-set wearers on the lava surface.
 */
package net.rensatra.armor_of_remnants.armor;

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

import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.api.DivineArmorItem;
import net.rensatra.armor_of_remnants.client.model.remnant_of_roses;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.tags.FluidTags;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RemnantOfRosesArmorItem extends DivineArmorItem {

    // Model cache for client-side rendering
    private final Map<ArmorItem.Type, HumanoidModel<?>> modelCache = new HashMap<>();

    public RemnantOfRosesArmorItem(ArmorMaterial material, Type type, Item.Properties settings) {
        super(material, type, settings);
    }

    @Override
    public boolean isWearingFullSet(LivingEntity wearer) {
        // Uses the same check as the static lava handler, so the two agree on what counts as a
        // full set.
        return ArmorItems.isWearingFullRemnantOfRosesSet(wearer);
    }

    /**
     * Gives the consumer one extension object, whose model method shares modelCache with this item
     * instance.
     */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
                // Every get and put uses this item's own type f_265916_ as the key, so the cache
                // holds at most one model. The wiring below runs only on the first call, and later
                // calls reuse the stored model.
                if (!modelCache.containsKey(f_265916_)) {
                    ModelPart baked = Minecraft.m_91087_().m_167973_().m_171103_(remnant_of_roses.LAYER_LOCATION);
                    remnant_of_roses model = new remnant_of_roses<>(baked);
                    // Map each part to the correct model part for the armor slot
                    ModelPart head = (f_265916_ == ArmorItem.Type.HELMET) ? model.head : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    // Entries for other slots get an empty ModelPart, so only this piece's
                    // geometry is drawn. The chestplate supplies the body and both arms.
                    ModelPart body = (f_265916_ == ArmorItem.Type.CHESTPLATE) ? model.body : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart leftArm = (f_265916_ == ArmorItem.Type.CHESTPLATE) ? model.left_arm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart rightArm = (f_265916_ == ArmorItem.Type.CHESTPLATE) ? model.right_arm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    // The leg entries serve two types: leggings take the leg parts and boots take
                    // the shoe parts. For example, a BOOTS item maps left_leg to model.left_shoe.
                    ModelPart leftLeg = (f_265916_ == ArmorItem.Type.LEGGINGS) ? model.left_leg : (f_265916_ == ArmorItem.Type.BOOTS ? model.left_shoe : new ModelPart(Collections.emptyList(), Collections.emptyMap()));
                    ModelPart rightLeg = (f_265916_ == ArmorItem.Type.LEGGINGS) ? model.right_leg : (f_265916_ == ArmorItem.Type.BOOTS ? model.right_shoe : new ModelPart(Collections.emptyList(), Collections.emptyMap()));
                    // The HumanoidModel constructor looks up each of these seven child names, so
                    // hat must be present and is given as an empty part.
                    HumanoidModel<?> humanoid = new HumanoidModel(new ModelPart(Collections.emptyList(), Map.of(
                        "head", head,
                        "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
                        "body", body,
                        "left_arm", leftArm,
                        "right_arm", rightArm,
                        "left_leg", leftLeg,
                        "right_leg", rightLeg
                    )));
                    modelCache.put(f_265916_, humanoid);
                }
                // Sync pose state from the entity and the default model
                HumanoidModel<?> cachedModel = modelCache.get(f_265916_);
                // All wearers and all calls share the single cached model, so these three pose
                // fields are overwritten every time. Without this, the pose from the previous
                // render would carry over.
                cachedModel.f_102817_ = entity.m_6144_();
                cachedModel.f_102609_ = defaultModel.f_102609_;
                cachedModel.f_102610_ = entity.m_6162_();
                return cachedModel;
            }
        });
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // When Screen.m_96638_() is true, each ability heading is followed by its translated
        // description. Otherwise only the three headings show, followed by a blank line and a
        // hint.
        if (Screen.m_96638_()) {
            tooltip.add(Component.m_237113_("❂ Ability: Ember Rose").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6b0935)).m_131155_(true)));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.ember_rose").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237113_("⛨ Ability: Antique Cuirass").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6b0935)).m_131155_(true)));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.antique_cuirass").m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237113_("⚡ Ability: Pyrosanguis Plasma").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6b0935)).m_131155_(true)));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.pyrosanguise_plasma").m_130940_(ChatFormatting.WHITE));
        } else {
            tooltip.add(Component.m_237113_("❂ Ability: Ember Rose").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6b0935)).m_131155_(true)));
            tooltip.add(Component.m_237113_("⛨ Ability: Antique Cuirass").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6b0935)).m_131155_(true)));
            tooltip.add(Component.m_237113_("⚡ Ability: Pyrosanguis Plasma").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6b0935)).m_131155_(true)));
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Hold SHIFT for details").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        // Returns one path for every slot, entity and layer type, and ignores all the arguments.
        return "armor_of_remnants:textures/models/armor/remnant_of_roses.png";
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Starts from the parent's modifiers so that the base armor values stay in the result.
        Multimap<Attribute, AttributeModifier> modifiers = super.m_7167_(slot);

        // Check if the current slot is the slot this item is meant for
        if (slot == f_265916_.m_266308_()) {
            // The builder returns a new map with the parent's entries plus six more. Each UUID
            // comes from nameUUIDFromBytes on a fixed prefix plus the slot name, so it is the same
            // on every call but different per slot. For example, the chestplate and the boots get
            // different life steal ids.
            var builder = ImmutableMultimap.<Attribute, AttributeModifier>builder();
            builder.putAll(modifiers); // Keep existing modifiers

            // Add Life Steal
            builder.put(ALObjects.Attributes.LIFE_STEAL.get(), new AttributeModifier(
                UUID.nameUUIDFromBytes(("remnant_of_roses_life_steal_" + slot.m_20751_()).getBytes()), // Add slot to UUID
                "Remnant of Roses Life Steal Bonus",
                CommonConfig.ROSES_LIFE_STEAL.get(),
                AttributeModifier.Operation.ADDITION
            ));

            // Add Mana
            builder.put(AttributeRegistry.MAX_MANA.get(), new AttributeModifier(
                UUID.nameUUIDFromBytes(("remnant_of_roses_mana_" + slot.m_20751_()).getBytes()), // Add slot to UUID
                "Remnant of Roses Mana Bonus",
                CommonConfig.SHARED_MAX_MANA.get(),
                AttributeModifier.Operation.ADDITION
            ));

            // Add Mana Regen
            builder.put(AttributeRegistry.MANA_REGEN.get(), new AttributeModifier(
                UUID.nameUUIDFromBytes(("remnant_of_roses_mana_regen_" + slot.m_20751_()).getBytes()), // Add slot to UUID
                "Remnant of Roses Mana Regen Bonus",
                CommonConfig.SHARED_MANA_REGEN.get(),
                AttributeModifier.Operation.MULTIPLY_BASE
            ));

            // Add Blood Spell Power
            builder.put(AttributeRegistry.BLOOD_SPELL_POWER.get(), new AttributeModifier(
                UUID.nameUUIDFromBytes(("remnant_of_roses_blood_power_" + slot.m_20751_()).getBytes()), // Add slot to UUID
                "Remnant of Roses Blood Power Bonus",
                CommonConfig.ROSES_BLOOD_SPELL_POWER.get(),
                AttributeModifier.Operation.MULTIPLY_BASE
            ));

            // Add Fire Spell Power
            builder.put(AttributeRegistry.FIRE_SPELL_POWER.get(), new AttributeModifier(
                UUID.nameUUIDFromBytes(("remnant_of_roses_fire_power_" + slot.m_20751_()).getBytes()), // Add slot to UUID
                "Remnant of Roses Fire Power Bonus",
                CommonConfig.ROSES_FIRE_SPELL_POWER.get(),
                AttributeModifier.Operation.MULTIPLY_BASE
            ));

            // Add Eldritch Spell Power
            builder.put(AttributeRegistry.ELDRITCH_SPELL_POWER.get(), new AttributeModifier(
                UUID.nameUUIDFromBytes(("remnant_of_roses_eldritch_power_" + slot.m_20751_()).getBytes()), // Add slot to UUID
                "Remnant of Roses Eldritch Power Bonus",
                CommonConfig.ROSES_ELDRITCH_SPELL_POWER.get(),
                AttributeModifier.Operation.MULTIPLY_BASE
            ));

            // Life steal and max mana add their config values directly. Mana regen and the three
            // spell powers use MULTIPLY_BASE, which adds base times value: a base of 1.0 and a
            // value of 0.05 give +0.05 per piece.
            modifiers = builder.build();
        }

        // If the slot does not match, the parent's map comes back unchanged; for example, a helmet
        // checked for the main hand gets no bonuses.
        return modifiers;
    }

    /**
     * Acts only when m_21255_() is true: it calls m_36321_() and shows the player a yellow
     * message. Otherwise it does nothing.
     */
    public static void stopFlight(Player player) {
        if (player.m_21255_()) {
            player.m_36321_();
            player.m_5661_(Component.m_237113_("Flight Stopped").m_130940_(ChatFormatting.YELLOW), true);
        }
    }

    // Lava walking logic
    @SubscribeEvent
    public static void handleLavaWalking(LivingEvent.LivingTickEvent event) {
        // Fires for every living entity on every tick, so the full-set test comes first and
        // returns early in the common case.
        LivingEntity entity = event.getEntity();
        if (!ArmorItems.isWearingFullRemnantOfRosesSet(entity)) {
            return;
        }
        // Tests only the fluid in the block at the entity's own block position against the
        // FluidTags tag, not the block below it.
        BlockState feetBlock = entity.m_9236_().m_8055_(entity.m_20183_());
        boolean onLava = feetBlock.m_60819_().m_205070_(FluidTags.f_13132_);
        if (onLava) {
            // Cancel downward motion
            entity.m_20334_(entity.m_20184_().f_82479_, Math.max(entity.m_20184_().f_82480_, 0.0), entity.m_20184_().f_82481_);
            // Snap up to near the top of the current block
            double surfaceY = Math.floor(entity.m_20186_()) + 0.95;
            // At y 64.3 the target is 64.95, so the entity is lifted. At y 64.97 it is already
            // above the target and is left alone, so it is never pushed down.
            if (entity.m_20186_() < surfaceY) {
                entity.m_6034_(entity.m_20185_(), surfaceY, entity.m_20189_());
            }
            // Treat as standing on the lava and dampen horizontal movement
            entity.m_6853_(true);
            // Runs on every tick on lava, so horizontal speed shrinks each tick: 0.5 becomes 0.3
            // and then 0.18.
            entity.m_20334_(entity.m_20184_().f_82479_ * 0.6, entity.m_20184_().f_82480_, entity.m_20184_().f_82481_ * 0.6);
            entity.m_183634_();
        }
    }
}
