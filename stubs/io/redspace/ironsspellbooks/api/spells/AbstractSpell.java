// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.spells.AbstractSpell (mod stub, see README).
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.magic.MagicHelper;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerRecasts;
import io.redspace.ironsspellbooks.capabilities.magic.RecastInstance;
import io.redspace.ironsspellbooks.capabilities.magic.RecastResult;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * A spell: its config (school, rarity, max level, cooldown) from getDefaultConfig, and mana cost,
 * spell power and cast time from the fields subclasses set. Casting: attemptInitiateCast checks
 * cooldown and mana, then casts at once (no cast time) or starts a timed cast that MagicData
 * finishes; castSpell spends mana, calls onCast, counts recasts and starts the cooldown.
 */
public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int baseSpellPower;
    protected int spellPowerPerLevel;
    protected int castTime;

    public ResourceLocation getSpellResource() {
        throw new IllegalStateException(getClass().getName() + " does not name its spell resource");
    }

    public DefaultConfig getDefaultConfig() {
        return new DefaultConfig();
    }

    public CastType getCastType() {
        return CastType.INSTANT;
    }

    public String getSpellName() {
        return getSpellResource().m_135815_();
    }

    public String getSpellId() {
        return getSpellResource().toString();
    }

    public SchoolType getSchoolType() {
        return SchoolRegistry.getSchool(getDefaultConfig().schoolResource);
    }

    public int getMaxLevel() {
        return getDefaultConfig().maxLevel;
    }

    public int getManaCost(int spellLevel) {
        return baseManaCost + manaCostPerLevel * (spellLevel - 1);
    }

    /** Cooldown in ticks. */
    public int getSpellCooldown() {
        return (int) Math.round(getDefaultConfig().cooldownInSeconds * 20);
    }

    public int getCastTime(int spellLevel) {
        return getCastType() == CastType.INSTANT ? 0 : castTime;
    }

    public int getEffectiveCastTime(int spellLevel, @Nullable LivingEntity entity) {
        return getCastTime(spellLevel);
    }

    /** (base + perLevel * (level - 1)) times the caster's spell power and school power attributes. */
    public float getSpellPower(int spellLevel, @Nullable Entity caster) {
        float power = baseSpellPower + spellPowerPerLevel * (spellLevel - 1);
        if (caster instanceof LivingEntity living) {
            double general = living.m_21051_(AttributeRegistry.SPELL_POWER.get()) != null
                    ? living.m_21133_(AttributeRegistry.SPELL_POWER.get()) : 1.0;
            SchoolType school = getSchoolType();
            power *= (float) (general * (school == null ? 1.0 : school.getPowerFor(living)));
        }
        return power;
    }

    public Optional<SoundEvent> getCastStartSound() {
        return Optional.empty();
    }

    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }

    public ICastDataSerializable getEmptyCastData() {
        return null;
    }

    public void onRecastFinished(ServerPlayer serverPlayer, RecastInstance recastInstance, RecastResult recastResult, ICastDataSerializable castDataSerializable) {
    }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
    }

    public void onServerPreCast(Level level, int spellLevel, LivingEntity entity, @Nullable MagicData playerMagicData) {
    }

    /** Ends the cast: clears the caster's casting state and cast data. */
    public void onServerCastComplete(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData, boolean cancelled) {
        playerMagicData.resetCastingState();
    }

    public SpellDamageSource getDamageSource(Entity attacker) {
        return getDamageSource(attacker, attacker);
    }

    /** Damage of this spell's school damage type, carrying the spell. */
    public SpellDamageSource getDamageSource(@Nullable Entity projectile, @Nullable Entity attacker) {
        Entity from = projectile != null ? projectile : attacker;
        SchoolType school = getSchoolType();
        Holder<DamageType> type = from == null || school == null ? null : DamageSources.typeHolder(from.m_9236_(), school.getDamageType());
        return new SpellDamageSource(type, projectile, attacker, this);
    }

    /**
     * Starts a player's cast: fails while casting, on cooldown, or (for spellbook and sword casts)
     * without the mana. With no cast time the spell is cast at once.
     */
    public boolean attemptInitiateCast(ItemStack stack, int spellLevel, Level level, Player player, CastSource castSource, boolean triggerCooldown, String castingEquipmentSlot) {
        if (level.f_46443_ || !(player instanceof ServerPlayer serverPlayer)) {
            return false;
        }
        MagicData magicData = MagicData.getPlayerMagicData(player);
        if (magicData.isCasting() || magicData.getPlayerCooldowns().isOnCooldown(this)) {
            return false;
        }
        if (usesMana(castSource) && magicData.getMana() < getManaCost(spellLevel)) {
            return false;
        }
        int effectiveCastTime = getEffectiveCastTime(spellLevel, player);
        if (effectiveCastTime <= 0) {
            castSpell(level, spellLevel, serverPlayer, castSource, triggerCooldown);
            return true;
        }
        magicData.initiateCast(this, spellLevel, effectiveCastTime, castSource, castingEquipmentSlot);
        magicData.setTriggerCooldown(triggerCooldown);
        onServerPreCast(level, spellLevel, player, magicData);
        return true;
    }

    /** Finishes a cast: spends mana, calls onCast, uses up a pending recast, starts the cooldown. */
    public void castSpell(Level level, int spellLevel, ServerPlayer serverPlayer, CastSource castSource, boolean triggerCooldown) {
        MagicData magicData = MagicData.getPlayerMagicData(serverPlayer);
        if (usesMana(castSource)) {
            magicData.setMana(magicData.getMana() - getManaCost(spellLevel));
        }
        PlayerRecasts recasts = magicData.getPlayerRecasts();
        boolean wasRecast = recasts.hasRecastForSpell(this);
        onCast(level, spellLevel, serverPlayer, castSource, magicData);
        if (wasRecast) {
            recasts.decrementRecastCount(this, serverPlayer);
        }
        if (triggerCooldown && !recasts.hasRecastForSpell(this)) {
            MagicHelper.MAGIC_MANAGER.addCooldown(serverPlayer, this, castSource);
        }
    }

    private static boolean usesMana(CastSource castSource) {
        return castSource == CastSource.SPELLBOOK || castSource == CastSource.SWORD;
    }
}
