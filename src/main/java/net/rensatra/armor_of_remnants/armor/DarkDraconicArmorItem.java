/*
 * Defines an armor piece that adds spell-related attribute bonuses in its own slot, renders a
 * custom model and shows ability text in its tooltip. It answers two DivineArmorItem hooks: the
 * full-set check defers to ArmorItems.isWearingFullDarkDraconicSet, and getImmuneEffects returns a
 * fixed set of four effects. On the client, getHumanoidArmorModel builds a HumanoidModel from the
 * dark_draconic layer once, shows only this piece's parts and caches the model in modelCache. It
 * then refreshes the model's per-entity fields on every call. stopFlight is a static helper that
 * works on a Player with no item instance involved.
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
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.api.DivineArmorItem;
import net.rensatra.armor_of_remnants.client.model.dark_draconic;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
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
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class DarkDraconicArmorItem extends DivineArmorItem {

    public DarkDraconicArmorItem(ArmorMaterial pMaterial, Type pType, Properties pProperties) {
        super(pMaterial, pType, pProperties);
    }

    @Override
    public boolean isWearingFullSet(LivingEntity wearer) {
        // Delegates to ArmorItems, so a change to the set rule there also changes what this item
        // reports.
        return ArmorItems.isWearingFullDarkDraconicSet(wearer);
    }

    /**
     * The cache is keyed by armor type but is only ever filled under this instance's f_265916_, so
     * it holds at most one model. That model is built lazily on the first render call.
     */
    private final Map<ArmorItem.Type, HumanoidModel<?>> modelCache = new HashMap<>();

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> defaultModel) {
                if (!modelCache.containsKey(f_265916_)) {
                    ModelPart modelPart$baked = Minecraft.m_91087_().m_167973_().m_171103_(dark_draconic.LAYER_LOCATION);
                    dark_draconic<LivingEntity> model = new dark_draconic<>(modelPart$baked);
                    // Only the parts belonging to this armor piece are shown; all others are empty
                    ModelPart head = f_265916_ == Type.HELMET ? model.Head : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    // The chestplate supplies the body and both arms. Leggings and boots both fill
                    // the leg entries: leggings take LeftLeg and RightLeg, boots take LeftShoe and
                    // RightShoe.
                    ModelPart body = f_265916_ == Type.CHESTPLATE ? model.Body : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart leftArm = f_265916_ == Type.CHESTPLATE ? model.LeftArm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart rightArm = f_265916_ == Type.CHESTPLATE ? model.RightArm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart leftLeg = (f_265916_ == Type.LEGGINGS) ? model.LeftLeg : (f_265916_ == Type.BOOTS) ? model.LeftShoe : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart rightLeg = (f_265916_ == Type.LEGGINGS) ? model.RightLeg : (f_265916_ == Type.BOOTS) ? model.RightShoe : new ModelPart(Collections.emptyList(), Collections.emptyMap());

                    // HumanoidModel's constructor looks up its children by these seven names, so
                    // each one must exist even when empty. hat is always an empty part.
                    HumanoidModel<LivingEntity> humanoidModel = new HumanoidModel<>(new ModelPart(Collections.emptyList(),
                            Map.of("head", head, "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
                                    "body", body, "left_arm", leftArm, "right_arm", rightArm, "left_leg", leftLeg, "right_leg", rightLeg)));
                    modelCache.put(f_265916_, humanoidModel);
                }
                HumanoidModel<?> cachedModel = modelCache.get(f_265916_);
                // One cached model is shared by every wearer, so these fields are copied from the
                // current entity and defaultModel on each call. Without this, the values from
                // whichever entity rendered last would carry over.
                cachedModel.f_102817_ = livingEntity.m_6144_();
                cachedModel.f_102609_ = defaultModel.f_102609_;
                cachedModel.f_102610_ = livingEntity.m_6162_();
                return cachedModel;
            }
        });
    }

    //Tooltips
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlags){
        // When Screen.m_96638_() is true, each ability title is followed by its description from a
        // tooltip.armor_of_remnants translation key. Otherwise only the titles, the SHIFT hint and
        // the passive lines are shown.
        if (Screen.m_96638_()) {
            pTooltip.add(Component.m_237113_("⛨ Ability: Lightning Guard").m_130938_((style) -> {
                return style.m_131148_(TextColor.m_131266_(0xFFE0)).m_131155_(true);
            }));
            pTooltip.add(Component.m_237115_("tooltip.armor_of_remnants.lightning_guard").m_130940_(ChatFormatting.WHITE));
            pTooltip.add(Component.m_237113_("⚡ Ability: Manifest Lightning Blood").m_130938_((style) -> {
                return style.m_131148_(TextColor.m_131266_(0xFFE0)).m_131155_(true);
            }));
            pTooltip.add(Component.m_237115_("tooltip.armor_of_remnants.manifest_lightningblood").m_130940_(ChatFormatting.WHITE));
            pTooltip.add(Component.m_237113_("❂ Ability: Lord of Primordial Lightning").m_130938_((style) -> {
                return style.m_131148_(TextColor.m_131266_(0xFFE0)).m_131155_(true);
            }));
            pTooltip.add(Component.m_237115_("tooltip.armor_of_remnants.lord_of_primordial_lightning").m_130940_(ChatFormatting.WHITE));
        } else {
            pTooltip.add(Component.m_237113_("Full set Abilities").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            pTooltip.add(Component.m_237113_("⛨ Ability: Lightning Guard").m_130938_((style) -> {
                return style.m_131148_(TextColor.m_131266_(0xFFE0)).m_131155_(true);
            }));
            pTooltip.add(Component.m_237113_("⚡ Ability: Manifest Lightning Blood").m_130938_((style) -> {
                return style.m_131148_(TextColor.m_131266_(0xFFE0)).m_131155_(true);
            }));
            pTooltip.add(Component.m_237113_("❂ Ability: Lord of Primordial Lightning").m_130938_((style) -> {
                return style.m_131148_(TextColor.m_131266_(0xFFE0)).m_131155_(true);
            }));
            pTooltip.add(Component.m_237113_(""));
            pTooltip.add(Component.m_237113_("Hold SHIFT for details").m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));

            // The passives appear only in this collapsed view; the branch above lists none of
            // them.
            pTooltip.add(Component.m_237113_("Full set Passives").m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
            pTooltip.add(Component.m_237113_("Immortality: if you die you are instead teleported to spawnpoint, saving your items and Xp").m_130940_(ChatFormatting.GOLD));
            pTooltip.add(Component.m_237113_("Immune to slowness, blindness, darkness, levitation and fall damage").m_130940_(ChatFormatting.GOLD));

        }
    }

    @Override
    protected Set<MobEffect> getImmuneEffects() {
        // Set.of builds a new immutable set on each call.
        return Set.of(MobEffects.f_19610_, MobEffects.f_19620_, MobEffects.f_19597_, MobEffects.f_216964_);
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "armor_of_remnants:textures/models/armor/dark_draconic.png";
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot pEquipmentSlot) {
        // Starting from the parent's map keeps whatever modifiers the parent supplies for this
        // slot.
        Multimap<Attribute, AttributeModifier> defaultModifiers = super.m_7167_(pEquipmentSlot);

        // The bonuses are added only when the queried slot equals f_265916_.m_266308_(). Any other
        // slot gets the parent's map unchanged.
        if (pEquipmentSlot == this.f_265916_.m_266308_()) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(defaultModifiers);

            // Each UUID comes from nameUUIDFromBytes on a prefix plus pEquipmentSlot.m_20751_(),
            // so the same slot always yields the same UUID. ADDITION adds 300 to max mana per
            // piece, so four such pieces with distinct UUIDs give +1200.
            builder.put(AttributeRegistry.MAX_MANA.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("draconic_mana_" + pEquipmentSlot.m_20751_()).getBytes()),
                    "Draconic Mana Bonus", 300, AttributeModifier.Operation.ADDITION));

            // MULTIPLY_BASE adds the amount times the base value, and such modifiers sum. Four
            // pieces at 0.25 each give base × (1 + 4 × 0.25), which is twice the base.
            builder.put(AttributeRegistry.MANA_REGEN.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("draconoc_mana_regen_" + pEquipmentSlot.m_20751_()).getBytes()),
                    "Draconic Mana Regen Bonus", 0.25, AttributeModifier.Operation.MULTIPLY_BASE));

            // At 0.10 per piece, four pieces add 40% of the base value.
            builder.put(AttributeRegistry.COOLDOWN_REDUCTION.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("draconic_cooldown" + pEquipmentSlot.m_20751_()).getBytes()),
                    "Draconic Cooldown Reduction Bonus", 0.10, AttributeModifier.Operation.MULTIPLY_BASE));

            // The three school bonuses each use 0.25 MULTIPLY_BASE. Each has its own attribute and
            // UUID prefix, so changing one leaves the others untouched.
            builder.put(AttributeRegistry.LIGHTNING_SPELL_POWER.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("draconic_lightning_spellpower" + pEquipmentSlot.m_20751_()).getBytes()),
                    "Draconic Lightning Spellpower", 0.25, AttributeModifier.Operation.MULTIPLY_BASE));
            builder.put(AttributeRegistry.BLOOD_SPELL_POWER.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("draconic_blood_spellpower" + pEquipmentSlot.m_20751_()).getBytes()),
                    "Draconic Blood Spellpower", 0.25, AttributeModifier.Operation.MULTIPLY_BASE));
            builder.put(AttributeRegistry.ELDRITCH_SPELL_POWER.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("draconic_eldritch_spellpower" + pEquipmentSlot.m_20751_()).getBytes()),
                    "Draconic Eldritch Spellpower", 0.25, AttributeModifier.Operation.MULTIPLY_BASE));

            // Life steal uses ADDITION, so 0.05 is added directly instead of being scaled from the
            // base.
            builder.put(ALObjects.Attributes.LIFE_STEAL.get(), new AttributeModifier(
                    UUID.nameUUIDFromBytes(("draconic_life_steal" + pEquipmentSlot.m_20751_()).getBytes()),
                    "Draconic Life Steal Bonus", 0.05, AttributeModifier.Operation.ADDITION));

            return builder.build();
        }

        return defaultModifiers;
    }


    //logic
    public static void stopFlight(Player player) {
        // Acts only when player.m_21255_() is true; otherwise nothing is called and no message is
        // sent.
        if (player.m_21255_()) {
            player.m_36321_();
            player.m_5661_(Component.m_237113_("Flight Stopped").m_130940_(ChatFormatting.YELLOW), true);
        }
    }

}
