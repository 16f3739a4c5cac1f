/*
 * Defines an Eclipse Angel armor piece on top of DivineArmorItem. On the client it builds, caches
 * and returns a humanoid armor model that holds only the parts matching its f_265916_ value, and
 * it picks one of two textures through isSolar. ArmorItems.isWearingFullEclipseAngelSet decides
 * whether the full set is worn. m_7167_ adds eight config-driven attribute modifiers, and only for
 * the slot that f_265916_ maps to. The tooltip has two layouts chosen by Screen.m_96638_, and
 * stopFlight is a static helper that does not use the item instance.
 */
package net.rensatra.armor_of_remnants.armor;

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
import net.rensatra.armor_of_remnants.client.model.eclipse_armor;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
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

public class EclipseAngelArmorItem  extends DivineArmorItem {
    /**
     * Forwards all arguments unchanged to DivineArmorItem, so material, piece type and properties
     * come from whoever registers the item.
     */
    public EclipseAngelArmorItem(ArmorMaterial types, Type helmet, Properties eclipseangelsArmor) {
        super(types, helmet, eclipseangelsArmor);
    }

    @Override
    public boolean isWearingFullSet(LivingEntity entity) {
        // Overrides the DivineArmorItem hook, but the answer comes entirely from ArmorItems, so
        // which pieces count as the set is decided there and not here.
        return ArmorItems.isWearingFullEclipseAngelSet(entity);
    }

    /**
     * Filled lazily on the first render request and reused afterwards. It is always stored and
     * read under f_265916_, the value the render code compares against ArmorItem.Type.
     */
    private final Map<ArmorItem.Type, HumanoidModel<?>> modelCache = new HashMap<>();

    /**
     * Registers one anonymous IClientItemExtensions whose only override supplies the armor model.
     * All model state lives in modelCache on the outer item, which is why the inner class reaches
     * it through EclipseAngelArmorItem.this.
     */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlot armorSlot, HumanoidModel<?> defaultModel) {
                // Only a cache miss bakes the layer from eclipse_armor.LAYER_LOCATION and
                // assembles a model. Every later call skips straight to the lookup below.
                if (!EclipseAngelArmorItem.this.modelCache.containsKey(EclipseAngelArmorItem.this.f_265916_)) {
                    var root = Minecraft.m_91087_().m_167973_().m_171103_(eclipse_armor.LAYER_LOCATION);
                    var model = new eclipse_armor<>(root);

                    // Parts this piece does not cover are replaced with ModelParts that have no
                    // cubes and no children, so they draw nothing. For example, a HELMET keeps
                    // only model.Head and the other slots stay empty.
                    ModelPart head = (EclipseAngelArmorItem.this.f_265916_ == ArmorItem.Type.HELMET) ? model.Head : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart body = (EclipseAngelArmorItem.this.f_265916_ == ArmorItem.Type.CHESTPLATE) ? model.Body : new ModelPart(Collections.emptyList(), Collections.emptyMap());

                    ModelPart leftArm = (EclipseAngelArmorItem.this.f_265916_ == ArmorItem.Type.CHESTPLATE ) ? model.LeftArm : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart rightArm = EclipseAngelArmorItem.this.f_265916_ == ArmorItem.Type.CHESTPLATE  ? model.RightArm : new ModelPart(Collections.emptyList(), Collections.emptyMap());

                    // Leggings and boots share the leg slots. LEGGINGS fills them with LeftLeg and
                    // RightLeg, BOOTS with LeftShoe and RightShoe, and any other type leaves them
                    // empty.
                    ModelPart leftLeg = EclipseAngelArmorItem.this.f_265916_ == ArmorItem.Type.LEGGINGS ? model.LeftLeg :
                            (EclipseAngelArmorItem.this.f_265916_ == ArmorItem.Type.BOOTS ? model.LeftShoe : new ModelPart(Collections.emptyList(), Collections.emptyMap()));

                    ModelPart rightLeg = EclipseAngelArmorItem.this.f_265916_ == ArmorItem.Type.LEGGINGS ? model.RightLeg :
                            (EclipseAngelArmorItem.this.f_265916_ == ArmorItem.Type.BOOTS ? model.RightShoe : new ModelPart(Collections.emptyList(), Collections.emptyMap()));

                    // HumanoidModel looks up its children by these seven names, so each one must
                    // be present even when empty. The hat slot is always blank.
                    HumanoidModel<?> humanoidModel = new HumanoidModel<>(new ModelPart(Collections.emptyList(), Map.of(
                            "head", head,
                            "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()),
                            "body", body,
                            "left_arm", leftArm,
                            "right_arm", rightArm,
                            "left_leg", leftLeg,
                            "right_leg", rightLeg
                    )));
                    EclipseAngelArmorItem.this.modelCache.put(EclipseAngelArmorItem.this.f_265916_, humanoidModel);
                }

                // One cached model is shared by every entity rendered with this item. The three
                // pose fields are therefore overwritten from the current entity and defaultModel
                // on each call before returning; without this, they would keep whatever the
                // previously rendered entity set.
                HumanoidModel<?> model = EclipseAngelArmorItem.this.modelCache.get(EclipseAngelArmorItem.this.f_265916_);
                model.f_102817_ = entityLiving.m_6144_();
                model.f_102609_ = defaultModel.f_102609_;
                model.f_102610_ = entityLiving.m_6162_();
                return model;
            }
        });
    }

    /**
     * Returns true when m_46472_() of the entity's m_9236_() equals Level.f_46429_ and false when
     * it equals Level.f_46430_. Only for any other value does it fall back to the numeric test
     * below.
     */
    public static boolean isSolar(Entity pEntity){
        if (pEntity.m_9236_().m_46472_() == Level.f_46429_) {
            return true;
        }

        if (pEntity.m_9236_().m_46472_() == Level.f_46430_) {
            return false;
        }

        // Reduces the value modulo 24000 and compares the result with 13000. For example, 30000
        // gives 6000 and true, and 37000 gives 13000 and false. A negative input keeps its sign
        // under Java's %, so it yields true.
        return pEntity.m_9236_().m_46468_() % 24000L < 13000L;
    }

    /**
     * Receives the wearer, so the texture switches between the sun and moon images whenever
     * isSolar's answer changes. The model is the same in both cases; only the image path differs.
     */
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {

        if (isSolar(entity)){

            return  "armor_of_remnants:textures/models/armor/eclipse_armor_sun.png";
        }else{

            return  "armor_of_remnants:textures/models/armor/eclipse_armor_moon.png";
        }

    }

    /**
     * Both branches add the same three identically styled ability headers. When m_96638_ is true,
     * each header is followed by its translatable description, with Total Eclipse split over two
     * keys. Otherwise the headers are followed by an immunity line, an empty spacer line and a
     * grey italic hint.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag pIsAdvanced) {
        if (Screen.m_96638_()) {
            list.add(Component.m_237113_("⛨ Ability: Divine Protection").m_130938_(
                    style -> style.m_131148_(TextColor.m_131266_(0xfbff90)).m_131155_(true))
            );
            list.add(Component.m_237115_("tooltip.armor_of_remnants.divine_protection").m_130940_(ChatFormatting.WHITE));
            list.add(Component.m_237113_("⚡ Ability: Solor Divinity").m_130938_(
                    style -> style.m_131148_(TextColor.m_131266_(0xfbff90)).m_131155_(true))
            );
            list.add(Component.m_237115_("tooltip.armor_of_remnants.solar_divinity").m_130940_(ChatFormatting.WHITE));
            list.add(Component.m_237113_("❂ Ability: Total Eclipse").m_130938_(
                    style -> style.m_131148_(TextColor.m_131266_(0xfbff90)).m_131155_(true))
            );
            list.add(Component.m_237115_("tooltip.armor_of_remnants.total_eclipse").m_130940_(ChatFormatting.WHITE));
            list.add(Component.m_237115_("tooltip.armor_of_remnants.total_eclipse_part2").m_130940_(ChatFormatting.WHITE));

        } else {
            list.add(Component.m_237113_("⛨ Ability: Divine Protection").m_130938_(
                    style -> style.m_131148_(TextColor.m_131266_(0xfbff90)).m_131155_(true))
            );
            list.add(Component.m_237113_("⚡ Ability: Solor Divinity").m_130938_(
                    style -> style.m_131148_(TextColor.m_131266_(0xfbff90)).m_131155_(true))
            );
            list.add(Component.m_237113_("❂ Ability: Total Eclipse").m_130938_(
                    style -> style.m_131148_(TextColor.m_131266_(0xfbff90)).m_131155_(true))
            );
            list.add(Component.m_237113_("Immunity to Blindness, Slowness, Levitation").m_130938_(
                    style -> style.m_131148_(TextColor.m_131266_(0xfbff90)))
            );
            list.add(Component.m_237113_(""));
            list.add(Component.m_237113_("Hold SHIFT for details").m_130944_(ChatFormatting.DARK_GRAY ,ChatFormatting.ITALIC));

        }
    }

    /**
     * Starts from the superclass modifiers and, for the matching slot only, copies them into a new
     * immutable multimap with eight extra entries. The amounts are read from CommonConfig on every
     * call, so a config change takes effect the next time this runs.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> baseModifiers = super.m_7167_(slot);

        // Each piece adds its bonuses only in the slot that f_265916_ maps to. Queries for any
        // other slot fall through to the unchanged base map.
        if (slot == f_265916_.m_266308_()) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(baseModifiers);

            // nameUUIDFromBytes returns the same UUID for the same text, so repeated calls for one
            // slot give identical modifier ids while different slots get distinct ones. Max mana
            // is a flat ADDITION of the config integer: with 100 configured, four pieces add 400.
            builder.put(AttributeRegistry.MAX_MANA.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("eclipse_mana_" + slot.m_20751_()).getBytes()), "Eclipse Mana Bonus",
                            (double)CommonConfig.SHARED_MAX_MANA.get().intValue(), AttributeModifier.Operation.ADDITION));

            // MULTIPLY_BASE adds base times amount. With 0.25 configured and a base of 1.0, each
            // piece contributes +0.25. The spell-power and cooldown entries below work the same
            // way.
            builder.put(AttributeRegistry.MANA_REGEN.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("eclipse_mana_regen_" + slot.m_20751_()).getBytes()), "Eclipse Mana Regen Bonus",
                            CommonConfig.SHARED_MANA_REGEN.get().doubleValue(), AttributeModifier.Operation.MULTIPLY_BASE));

            builder.put(AttributeRegistry.HOLY_SPELL_POWER.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("eclipse_holy_power_" + slot.m_20751_()).getBytes()), "Eclipse Holy Power Bonus",
                            CommonConfig.ECLIPSE_HOLY_SPELL_POWER.get().doubleValue(), AttributeModifier.Operation.MULTIPLY_BASE));

            builder.put(AttributeRegistry.ENDER_SPELL_POWER.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("eclipse_ender_power_" + slot.m_20751_()).getBytes()), "Eclipse Ender Power Bonus",
                            CommonConfig.ECLIPSE_ENDER_SPELL_POWER.get().doubleValue(), AttributeModifier.Operation.MULTIPLY_BASE));

            builder.put(AttributeRegistry.COOLDOWN_REDUCTION.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("eclipse_cooldown_" + slot.m_20751_()).getBytes()), "Eclipse Cooldown Reduction Bonus",
                            CommonConfig.ECLIPSE_COOLDOWN_REDUCTION.get(), AttributeModifier.Operation.MULTIPLY_BASE));

            builder.put(AttributeRegistry.FIRE_SPELL_POWER.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("eclipse_fire_power_" + slot.m_20751_()).getBytes()), "Eclipse Fire Power Bonus",
                            CommonConfig.ECLIPSE_FIRE_SPELL_POWER.get(), AttributeModifier.Operation.MULTIPLY_BASE));

            builder.put(TravelopticsAttributes.AQUA_SPELL_POWER.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("eclipse_aqua_power_" + slot.m_20751_()).getBytes()), "Eclipse Aqua Power Bonus",
                            CommonConfig.ECLIPSE_AQUA_SPELL_POWER.get().doubleValue(), AttributeModifier.Operation.MULTIPLY_BASE));

            // Overheal, like max mana, is a flat ADDITION rather than a multiple of the base
            // value.
            builder.put(ALObjects.Attributes.OVERHEAL.get(),
                    new AttributeModifier(UUID.nameUUIDFromBytes(("eclipse_overheal_" + slot.m_20751_()).getBytes()), "Eclipse Overheal Bonus",
                            CommonConfig.ECLIPSE_OVERHEAL.get(), AttributeModifier.Operation.ADDITION));


            return builder.build();
        }

        // Returns the superclass map itself, with no copy made.
        return baseModifiers;
    }
    /**
     * Acts only when player.m_21255_() is true. It then calls m_36321_ and sends a yellow "Flight
     * Stopped" message with the flag true; otherwise nothing happens.
     */
    public static void stopFlight(Player player){
        if (player.m_21255_()) {
            player.m_36321_();
            player.m_5661_(Component.m_237113_("Flight Stopped")
                    .m_130940_(ChatFormatting.YELLOW), true);
        }

    }
}
