// Stand-in for Minecraft 1.20.1 net.minecraft.world.entity.LivingEntity (host stub, see README).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;

/**
 * Health, absorption, attributes (every attribute is present, at its type's base or its default),
 * effects with durations, equipment with the worn items' attribute modifiers, and hurt/die with
 * Forge's events. Each tick posts LivingTickEvent, counts down the hurt cooldown and effects,
 * applies equipment changes and moves by velocity (stopping on the flat ground at y = 0).
 */
public class LivingEntity extends Entity {
    private static final TagKey<DamageType> BYPASSES_COOLDOWN =
            TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", "bypasses_cooldown"));
    private static final TagKey<DamageType> BYPASSES_ARMOR =
            TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", "bypasses_armor"));

    public float f_20883_;
    public float f_20885_;

    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorption;
    private float lastHurt;
    private boolean dead;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;

    @SuppressWarnings("unchecked")
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = type == null ? null : DefaultAttributes.m_22297_(type);
        if (supplier != null) {
            supplier.bases().forEach((attribute, base) -> m_21051_(attribute).m_22100_(base));
        }
        this.health = m_21233_();
        this.f_20885_ = m_146908_();
    }

    // ---- attributes ----

    /** getAttribute: created on first use at the attribute's default. */
    public AttributeInstance m_21051_(Attribute attribute) {
        // An attribute missing from the type's supplier still gives an instance here, unlike
        // Minecraft, which returns null for it.
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double m_21133_(Attribute attribute) {
        return m_21051_(attribute).m_22135_();
    }

    public double getAttributeValue(Attribute attribute) {
        return m_21133_(attribute);
    }

    public double m_21172_(Attribute attribute) {
        return m_21051_(attribute).m_22115_();
    }

    // ---- health ----

    public float m_21223_() {
        return health;
    }

    public float getHealth() {
        return m_21223_();
    }

    public void m_21153_(float health) {
        this.health = Math.max(0.0F, Math.min(health, m_21233_()));
    }

    public void setHealth(float health) {
        m_21153_(health);
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public float getMaxHealth() {
        return m_21233_();
    }

    public void m_5634_(float amount) {
        // No LivingHealEvent is posted here, unlike Forge, whose heal posts it and may change or
        // cancel the amount.
        if (amount > 0 && m_21223_() > 0.0F) m_21153_(m_21223_() + amount);
    }

    public void heal(float amount) {
        m_5634_(amount);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    /** isPickable: a living entity can be aimed at while it is in the level. */
    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    public float m_6103_() {
        return absorption;
    }

    public float getAbsorptionAmount() {
        return m_6103_();
    }

    public void m_7911_(float amount) {
        this.absorption = Math.max(0.0F, amount);
    }

    public void setAbsorptionAmount(float amount) {
        m_7911_(amount);
    }

    public boolean m_6162_() {
        return false;
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    public boolean m_21255_() {
        // Always false here; Minecraft reads the elytra-flying flag.
        return false;
    }

    @Override
    public float m_6080_() {
        return f_20885_;
    }

    // ---- damage ----

    /**
     * hurt: LivingAttackEvent (cancel = no damage); the hurt cooldown lets only the part above the last hit
     * through while invulnerableTime > 10; then actuallyHurt and, at zero health, die.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        if (m_20147_() && !source.m_269533_(DamageTypeTags.f_268738_)) return false;
        if (m_9236_().f_46443_ || m_21224_() || m_213877_()) return false;
        if (f_19802_ > 10 && !source.m_269533_(BYPASSES_COOLDOWN)) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
        }
        // No shield blocking or knockback happens here, unlike Minecraft's hurt.
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) m_6703_(living);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    /** actuallyHurt: LivingHurtEvent, armor (4% a point, at most 80%), absorption first, LivingDamageEvent, then health. */
    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (!source.m_269533_(BYPASSES_ARMOR)) {
            hurtArmor(source, amount);
            // Armor cuts a flat min(armor, 20)/25 here, so 10 points cut 40%; Minecraft first
            // lowers armor by damage/(2 + toughness/4), keeping at least a fifth of it, and also
            // applies Resistance and protection enchantments.
            amount *= 1.0F - (float) Math.min(m_21133_(Attributes.f_22284_), 20.0) / 25.0F;
        }
        if (amount <= 0) return;
        float toHealth = Math.max(amount - m_6103_(), 0.0F);
        m_7911_(m_6103_() - (amount - toHealth));
        LivingDamageEvent damage = new LivingDamageEvent(this, source, toHealth);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        toHealth = damage.getAmount();
        if (toHealth != 0.0F) m_21153_(m_21223_() - toHealth);
    }

    /** hurtArmor: worn armor takes wear from a hit (players only, see Player). */
    protected void hurtArmor(DamageSource source, float amount) {
    }

    /** die: LivingDeathEvent (cancel keeps it alive), then removal. */
    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || dead) return;
        dead = true;
        // The entity is removed at once here and drops no loot; Minecraft keeps the body for a
        // death animation and removes it later.
        m_142687_(RemovalReason.KILLED);
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    public void m_6703_(LivingEntity mob) {
        this.lastHurtByMob = mob;
        this.lastHurtByMobTimestamp = f_19797_;
    }

    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    public int m_21215_() {
        return lastHurtMobTimestamp;
    }

    public void m_21335_(Entity target) {
        if (target instanceof LivingEntity living) this.lastHurtMob = living;
        this.lastHurtMobTimestamp = f_19797_;
    }

    public void m_6598_(Player player) {
    }

    // ---- effects ----

    /** addEffect: MobEffectEvent.Applicable (DENY keeps it off), Added, then stored or merged. */
    public boolean m_7292_(MobEffectInstance effect) {
        MobEffectEvent.Applicable applicable = new MobEffectEvent.Applicable(this, effect);
        MinecraftForge.EVENT_BUS.post(applicable);
        if (applicable.getResult() == Event.Result.DENY) return false;
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, effect));
        MobEffectInstance old = activeEffects.get(effect.m_19544_());
        if (old == null) {
            // The effect's attribute modifiers are not applied here, unlike Minecraft.
            activeEffects.put(effect.m_19544_(), effect);
            return true;
        }
        return old.m_19558_(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        // No MobEffectEvent.Remove is posted here, unlike Forge, which lets a listener cancel the
        // removal.
        return activeEffects.remove(effect) != null;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    private void tickEffects() {
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            // Expiry posts no MobEffectEvent.Expired here, unlike Forge.
            if (!effect.m_19552_(this)) activeEffects.remove(effect.m_19544_(), effect);
        }
    }

    // ---- equipment ----

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack == null ? ItemStack.f_41583_ : stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** getArmorSlots: feet, legs, chest, head. */
    public Iterable<ItemStack> m_6168_() {
        List<ItemStack> out = new ArrayList<>();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) out.add(m_6844_(slot));
        }
        return out;
    }

    /** Swaps the attribute modifiers of changed slots and posts LivingEquipmentChangeEvent. */
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
            ItemStack now = m_6844_(slot);
            if (old == now || old.m_41619_() && now.m_41619_()) continue;
            if (ItemStack.m_150942_(old, now) && old.m_41613_() == now.m_41613_()) {
                lastEquipment.put(slot, now);
                continue;
            }
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, old, now));
            if (!old.m_41619_()) {
                old.m_41638_(slot).forEach((attribute, modifier) -> m_21051_(attribute).m_22130_(modifier));
            }
            if (!now.m_41619_()) {
                now.m_41638_(slot).forEach((attribute, modifier) -> {
                    AttributeInstance instance = m_21051_(attribute);
                    instance.m_22130_(modifier);
                    instance.m_22118_(modifier);
                });
            }
            lastEquipment.put(slot, now);
        }
        if (m_21223_() > m_21233_()) m_21153_(m_21233_());
    }

    // ---- ticking ----

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        if (f_19802_ > 0) f_19802_--;
        if (!m_9236_().f_46443_) tickEffects();
        detectEquipmentUpdates();
        m_8107_();
    }

    /** aiStep: moves by velocity; the flat ground at y = 0 stops a fall. */
    public void m_8107_() {
        // There is no gravity, drag or block collision here: velocity moves the entity unchanged
        // each tick, and only crossing y = GROUND_Y from above stops it.
        Vec3 v = m_20184_();
        if (v.m_82556_() == 0.0) return;
        double y = m_20186_() + v.f_82480_;
        if (y < Level.GROUND_Y && m_20186_() >= Level.GROUND_Y) {
            y = Level.GROUND_Y;
            m_20334_(v.f_82479_, 0.0, v.f_82481_);
            m_6853_(true);
        } else if (v.f_82480_ != 0.0) {
            m_6853_(false);
        }
        m_6034_(m_20185_() + v.f_82479_, y, m_20189_() + v.f_82481_);
    }

    // ---- saving ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only health and absorption are saved here; Minecraft also saves effects, attributes and
        // hurt timers.
        tag.m_128350_("Health", m_21223_());
        tag.m_128350_("AbsorptionAmount", m_6103_());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        m_7911_(tag.m_128457_("AbsorptionAmount"));
    }
}
