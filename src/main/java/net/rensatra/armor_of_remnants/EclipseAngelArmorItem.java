/*
 * Defines an armor item whose pieces share one custom model, switch between a sun and a moon
 * texture, and add attribute bonuses in their own slot, and that changes gliding while the full
 * set is worn. initializeClient supplies a HumanoidModel that is built on first use, cached, and
 * shows only this piece's parts. When level.f_46443_ is false, m_6883_ runs a per-player glide
 * routine through the static WAS_FLYING map, recording each tick's flying state so the next tick
 * can detect when a glide begins. A static event handler cancels attacks of a tagged damage type
 * for full-set wearers, and the item never takes durability damage.
 */
package net.rensatra.armor_of_remnants;

import com.gametechbc.traveloptics.api.init.TravelopticsAttributes;
import com.gametechbc.traveloptics.api.utils.TOGeneralUtils;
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

import net.rensatra.armor_of_remnants.client.model.eclipse_armor;
import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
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
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EclipseAngelArmorItem extends ArmorItem {

    /**
     * Last recorded m_21255_ result per player UUID, shared by every instance of this item;
     * m_6883_ writes it each tick for full-set wearers and removes the entry once the set is no
     * longer complete.
     */
    public static final Map<UUID, Boolean> WAS_FLYING = new HashMap<>();

    public EclipseAngelArmorItem(ArmorMaterial material, Type type, Item.Properties properties) {
        super(material, type, properties);

    }

    /**
     * Cache of built client models; the only key ever used is this item's own f_265916_, so it
     * holds at most one model.
     */
    private final Map<Type, HumanoidModel<?>> modelCache = new HashMap<>();

    /**
     * The model is built on the first render request and reused afterwards; the same cached
     * instance serves every wearer, so its pose fields are overwritten on each call rather than
     * stored per entity.
     */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                    EquipmentSlot armorSlot,
                    HumanoidModel<?> original) {
                if (!modelCache.containsKey(f_265916_)) {
                    ModelPart baked = Minecraft.m_91087_().m_167973_()
                            .m_171103_(eclipse_armor.LAYER_LOCATION);
                    eclipse_armor model = new eclipse_armor<>(baked);
                    // Parts that do not belong to this piece's type are replaced by empty
                    // ModelParts, so only this piece's geometry is drawn; e.g. a chestplate keeps
                    // Body and both arms and leaves head and legs empty.
                    ModelPart head = f_265916_ == Type.HELMET ? model.Head
                            : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart body = f_265916_ == Type.CHESTPLATE ? model.Body
                            : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart leftArm = f_265916_ == Type.CHESTPLATE ? model.LeftArm
                            : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart rightArm = f_265916_ == Type.CHESTPLATE ? model.RightArm
                            : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    // Leggings and boots both fill the leg slots: leggings with LeftLeg/RightLeg
                    // and boots with LeftShoe/RightShoe, so the two pieces never draw each other's
                    // parts.
                    ModelPart leftLeg = f_265916_ == Type.LEGGINGS ? model.LeftLeg
                            : f_265916_ == Type.BOOTS ? model.LeftShoe
                                    : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    ModelPart rightLeg = f_265916_ == Type.LEGGINGS ? model.RightLeg
                            : f_265916_ == Type.BOOTS ? model.RightShoe
                                    : new ModelPart(Collections.emptyList(), Collections.emptyMap());
                    // HumanoidModel's constructor looks up its children by these names, so all
                    // seven must be present, even the ones that are only empty parts.
                    HumanoidModel<?> humanoidModel = new HumanoidModel<>(
                            new ModelPart(
                                    Collections.emptyList(),
                                    Map.of(
                                            "head", head,
                                            "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()), // Empty
                                                                                                                   // hat
                                                                                                                   // part
                                            "body", body,
                                            "left_arm", leftArm,
                                            "right_arm", rightArm,
                                            "left_leg", leftLeg,
                                            "right_leg", rightLeg)));
                    modelCache.put(f_265916_, humanoidModel);
                }

                // Sync pose state from the wearer and the default model
                HumanoidModel<?> cachedModel = modelCache.get(f_265916_);
                // These fields are reset on every call because the cached model is shared by all
                // wearers; f_102609_ is taken from the model passed in, the other two from the
                // wearer.
                cachedModel.f_102817_ = livingEntity.m_6144_(); // Set crouching state
                cachedModel.f_102609_ = original.f_102609_;
                cachedModel.f_102610_ = livingEntity.m_6162_();
                return cachedModel;
            }
        });
    }

    /**
     * Two dimension keys decide the result outright: f_46429_ gives true and f_46430_ gives false;
     * any other level falls through to the time check.
     */
    public static boolean isSolar(Entity entity) {
        // Check dimension-based sky type
        if (entity.m_9236_().m_46472_() == Level.f_46429_)
            return true;
        if (entity.m_9236_().m_46472_() == Level.f_46430_)
            return false;

        // Otherwise decided by the time of day
        return (entity.m_9236_().m_46468_() % 24000L) < 13000L;
    }

    /**
     * The texture is chosen again on each call from isSolar, so it follows the wearer's current
     * level and time; slot and type are ignored.
     */
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return isSolar(entity)
                ? "armor_of_remnants:textures/models/armor/eclipse_armor_sun.png"
                : "armor_of_remnants:textures/models/armor/eclipse_armor_moon.png";
    }

    /**
     * Screen.m_96638_ picks between the detailed tooltip, which adds translated descriptions under
     * each ability heading, and the short one, which lists only the headings, an immunity line and
     * a hint.
     */
    public void m_7373_(ItemStack stack, @Nullable Level world,
            List<Component> tooltip, TooltipFlag flag) {
        if (Screen.m_96638_()) {
            // Detailed tooltip with extended information
            tooltip.add(Component.m_237113_("⛨ Ability: Divine Protection")
                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFBFF90))
                            .m_131155_(true)));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.divine_protection")
                    .m_130940_(ChatFormatting.WHITE));

            tooltip.add(Component.m_237113_("⚡ Ability: Solor Divinity")
                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFBFF90))
                            .m_131155_(true)));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.solar_divinity")
                    .m_130940_(ChatFormatting.WHITE));

            tooltip.add(Component.m_237113_("❂ Ability: Total Eclipse")
                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFBFF90))
                            .m_131155_(true)));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.total_eclipse")
                    .m_130940_(ChatFormatting.WHITE));
            tooltip.add(Component.m_237115_("tooltip.armor_of_remnants.total_eclipse_part2")
                    .m_130940_(ChatFormatting.WHITE));

        } else {
            // Minimal tooltip with initial details and hint to press shift
            tooltip.add(Component.m_237113_("⛨ Ability: Divine Protection")
                    .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFBFF90))
                            .m_131155_(true)));
            tooltip.add(Component.m_237113_("⚡ Ability: Solor Divinity")
                    .m_130938_(
                            style -> style.m_131148_(TextColor.m_131266_(0xFBFF90))
                                    .m_131155_(true)));
            tooltip.add(Component.m_237113_("❂ Ability: Total Eclipse")
                    .m_130938_(
                            style -> style.m_131148_(TextColor.m_131266_(0xFBFF90))
                                    .m_131155_(true)));
            tooltip.add(Component.m_237113_("Immunity to Blindness, Slowness, Levitation")
                    .m_130938_(
                            style -> style.m_131148_(TextColor.m_131266_(0xFBFF90))));
            // An empty line separates the ability list from the hint.
            tooltip.add(Component.m_237113_(""));
            tooltip.add(Component.m_237113_("Hold SHIFT for details")
                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
        }
    }

    /**
     * Bonuses are added only when the queried slot is the one this piece's armor type belongs to;
     * any other slot gets the base map unchanged.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);

        if (slot == f_265916_.m_266308_()) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // The base modifiers are copied first, so the piece keeps the ordinary armor values
            // from its material and type.
            builder.putAll(base);

            // Mana bonus
            builder.put(AttributeRegistry.MAX_MANA.get(),
                    new AttributeModifier(
                            UUID.nameUUIDFromBytes(("eclipse_mana_" + slot.m_20751_()).getBytes()),
                            "Eclipse Mana Bonus",
                            CommonConfig.SHARED_MAX_MANA.get(),
                            AttributeModifier.Operation.ADDITION));

            // MULTIPLY_BASE adds base times the amount, so a configured 0.1 adds ten percent of
            // the attribute's base value; ADDITION entries add their value directly.
            builder.put(AttributeRegistry.MANA_REGEN.get(),
                    new AttributeModifier(
                            UUID.nameUUIDFromBytes(("eclipse_mana_regen_" + slot.m_20751_()).getBytes()),
                            "Eclipse Mana Regen Bonus",
                            CommonConfig.SHARED_MANA_REGEN.get(),
                            AttributeModifier.Operation.MULTIPLY_BASE));

            // Spell power bonuses
            builder.put(AttributeRegistry.HOLY_SPELL_POWER.get(),
                    new AttributeModifier(
                            UUID.nameUUIDFromBytes(("eclipse_holy_power_" + slot.m_20751_()).getBytes()),
                            "Eclipse Holy Power Bonus",
                            CommonConfig.ECLIPSE_HOLY_SPELL_POWER.get(),
                            AttributeModifier.Operation.MULTIPLY_BASE));

            builder.put(AttributeRegistry.ENDER_SPELL_POWER.get(),
                    new AttributeModifier(
                            UUID.nameUUIDFromBytes(("eclipse_ender_power_" + slot.m_20751_()).getBytes()),
                            "Eclipse Ender Power Bonus",
                            CommonConfig.ECLIPSE_HOLY_SPELL_POWER.get(),
                            AttributeModifier.Operation.MULTIPLY_BASE));

            // Cooldown reduction
            builder.put(AttributeRegistry.COOLDOWN_REDUCTION.get(),
                    new AttributeModifier(
                            UUID.nameUUIDFromBytes(("eclipse_cooldown_" + slot.m_20751_()).getBytes()),
                            "Eclipse Cooldown Reduction Bonus",
                            CommonConfig.ECLIPSE_COOLDOWN_REDUCTION.get(),
                            AttributeModifier.Operation.MULTIPLY_BASE));

            builder.put(AttributeRegistry.FIRE_SPELL_POWER.get(),
                    new AttributeModifier(
                            UUID.nameUUIDFromBytes(("eclipse_fire_power_" + slot.m_20751_()).getBytes()),
                            "Eclipse Fire Power Bonus",
                            CommonConfig.ECLIPSE_FIRE_SPELL_POWER.get(),
                            AttributeModifier.Operation.MULTIPLY_BASE));

            builder.put(TravelopticsAttributes.AQUA_SPELL_POWER.get(),
                    new AttributeModifier(
                            UUID.nameUUIDFromBytes(("eclipse_aqua_power_" + slot.m_20751_()).getBytes()),
                            "Eclipse Aqua Power Bonus",
                            CommonConfig.ECLIPSE_AQUA_SPELL_POWER.get(),
                            AttributeModifier.Operation.MULTIPLY_BASE));

            builder.put(ALObjects.Attributes.OVERHEAL.get(),
                    new AttributeModifier(
                            UUID.nameUUIDFromBytes(("eclipse_overheal_" + slot.m_20751_()).getBytes()),
                            "Eclipse Overheal Bonus",
                            CommonConfig.ECLIPSE_OVERHEAL.get(),
                            AttributeModifier.Operation.ADDITION));

            return builder.build();
        }

        return base;
    }

    /**
     * Only acts when m_21255_ is true, the same check m_6883_ uses for isCurrentlyFlying; it then
     * calls m_36321_ and shows a yellow message to the player.
     */
    public static void stopFlight(Player player) {
        if (player.m_21255_()) {
            player.m_36321_(); // Stops gliding (elytra)
            player.m_5661_(Component.m_237113_("Flight Stopped").m_130940_(ChatFormatting.YELLOW), true);
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);

        // m_6883_ is called for every stack of this item, so the checks below let only the worn
        // chestplate stack proceed, which runs the glide logic once per player per tick instead of
        // once per worn piece.
        if (entity instanceof Player player && ArmorItems.isWearingFullEclipseAngelSet(player)) {
            ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
            if (stack != chestplate || chestplate.m_41720_() != this || level.f_46443_)
                return;

            UUID playerId = player.m_20148_();
            boolean isCurrentlyFlying = player.m_21255_();
            boolean wasFlying = WAS_FLYING.getOrDefault(playerId, false);

            // Force elytra disable if in water, on ground or in lava
            if (isCurrentlyFlying && (player.m_20069_() || player.m_20096_() || player.m_20077_())) {
                player.m_36321_();
            }

            // One-time flight boost when elytra activates
            if (isCurrentlyFlying && !wasFlying) {
                // m_20242_(true) is set here at glide start and cleared in the else branch on any
                // tick without gliding.
                player.m_20242_(true);
                TOGeneralUtils.applyFlightBoost(player, 0.6, 2.0, false, true);
            }

            // Continuous effects while gliding
            if (isCurrentlyFlying) {
                // Speed cap maintenance (less frequent)
                if (player.f_19797_ % 3 == 0) {
                    TOGeneralUtils.applyFlightBoost(player, 0.08, 1.2, true, true);
                }
                // Flight sound
                if (player.f_19797_ % 30 == 0) {
                    level.m_5594_(null, player.m_20183_(),
                            SoundEvents.f_11886_, SoundSource.PLAYERS, 0.5f, 1.0f);
                }
            } else {
                player.m_20242_(false);
            }

            // Stored after every full-set tick, including ticks where gliding stopped, so the next
            // start is detected as a new edge.
            WAS_FLYING.put(playerId, isCurrentlyFlying);
        } else if (entity instanceof Player player && !level.f_46443_ && Boolean.TRUE.equals(WAS_FLYING.remove(player.m_20148_()))) {
            player.m_20242_(false);
        }
    }

    // Fall damage immunity
    @SubscribeEvent
    public static void fallDamageImmunity(LivingAttackEvent event) {
        // Runs for every LivingAttackEvent and returns at once unless the target wears the full
        // set.
        LivingEntity wearer = event.getEntity();
        if (!ArmorItems.isWearingFullEclipseAngelSet(wearer))
            return;

        // Cancelling the event stops the attack for any source carrying tag f_268549_; other
        // damage passes through.
        if (event.getSource().m_269533_(DamageTypeTags.f_268549_)) {
            event.setCanceled(true);
        }
    }

    // Flight is allowed whenever it is enabled in the config
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        // The result depends only on the config flag; stack and entity are not checked.
        return CommonConfig.ALL_SETS_FLIGHT_ENABLED.get();
    }

    // Called on every tick that the player is gliding with the elytra.
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        if (entity instanceof Player player) {
            Vec3 motion = player.m_20184_();
            Vec3 lookAngle = player.m_20154_();

            // Apply upward movement if the player is looking up
            double upwardBoost = 0.08;
            // The boost applies only when the look vector's f_82480_ exceeds 0.7; e.g. a motion
            // f_82480_ of -0.2 becomes -0.12 while the other two components are kept.
            if (lookAngle.f_82480_ > 0.7) {
                player.m_20334_(motion.f_82479_, motion.f_82480_ + upwardBoost, motion.f_82481_);
            }
        }

        // Always true, so per-tick gliding continues whatever happened above.
        return true;
    }

    /**
     * Returning false for every stack means the item is never treated as damageable.
     */
    public boolean isDamageable(ItemStack stack) {
        return false; // Armor is indestructible
    }

    /**
     * False for every source, including a null one, since the argument is never read.
     */
    public boolean m_41386_(DamageSource source) {
        return false; // Doesn't take damage from any source
    }

}
