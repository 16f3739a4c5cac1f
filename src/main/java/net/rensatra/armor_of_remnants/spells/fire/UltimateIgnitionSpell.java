package net.rensatra.armor_of_remnants.spells.fire;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.entity.spells.fireball.MagicFireball;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.rensatra.armor_of_remnants.api.combat_helpers.CombatHelper;
import net.rensatra.armor_of_remnants.entity.PyrosanguisEruptionEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The caster rises and hovers while fireballs fly at the hostiles around them (or straight ahead
 * when there are none). Where a fireball lands, events/ServerEvents spawns an ignition zone a
 * moment later.
 */
public class UltimateIgnitionSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("armor_of_remnants", "ultimate_ignition");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.LEGENDARY)
            .setSchoolResource(SchoolRegistry.FIRE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(60.0)
            .build();

    private static final int HOVER_TICKS = 60;
    private static final double TARGET_RANGE = 24.0;

    /** Casters hovering now; ServerEvents lifts them until their HOVER_END_TIME. */
    public static final Set<UUID> HOVERING_PLAYERS = new HashSet<>();
    public static final Map<UUID, Long> HOVER_END_TIME = new HashMap<>();
    /** The level of each caster's last cast, used for the zones its fireballs leave. */
    public static final Map<UUID, Integer> IGNITION_SPELL_LEVELS = new HashMap<>();
    /** Every zone a caster's fireballs have left. */
    public static final Map<UUID, List<Vec3>> IGNITION_ZONES = new HashMap<>();
    /** The points the caster's last cast aimed at. */
    public static final Map<UUID, List<Vec3>> ZONE_TARGET_AREAS = new HashMap<>();
    /** Entity ids of the caster's last fireballs. */
    public static final Map<UUID, List<Integer>> PLAYER_FIREBALL_IDS = new HashMap<>();
    /** Fireball id to the point its zone goes to; ServerEvents moves it to the negated id on impact. */
    public static final Map<Integer, Vec3> FIREBALL_ZONE_MAP = new HashMap<>();
    public static final Map<Integer, LivingEntity> FIREBALL_CASTER_MAP = new HashMap<>();
    /** Fireball id to the game time its zone is due. */
    public static final Map<Integer, Long> PENDING_ZONE_SPAWN = new HashMap<>();

    public UltimateIgnitionSpell() {
        manaCostPerLevel = 20;
        baseSpellPower = 10;
        spellPowerPerLevel = 3;
        castTime = 0;
        baseManaCost = 150;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return spellId;
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        UUID id = entity.m_20148_();
        HOVERING_PLAYERS.add(id);
        HOVER_END_TIME.put(id, world.m_46467_() + HOVER_TICKS);
        IGNITION_SPELL_LEVELS.put(id, spellLevel);

        // One fireball per hostile in range (not the caster's allies), up to one plus two per
        // level; with none, one straight ahead.
        List<Vec3> targets = new ArrayList<>();
        for (LivingEntity target : world.m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(TARGET_RANGE),
                living -> living instanceof Enemy && living.m_6084_() && !CombatHelper.isAlly(living, entity))) {
            if (targets.size() >= 1 + spellLevel * 2) break;
            targets.add(target.m_20182_());
        }
        if (targets.isEmpty()) {
            targets.add(entity.m_20182_().m_82549_(entity.m_20154_().m_82490_(12.0)));
        }
        ZONE_TARGET_AREAS.put(id, targets);

        List<Integer> fireballIds = new ArrayList<>();
        Vec3 start = entity.m_146892_().m_82520_(0, 1.0, 0);
        for (Vec3 target : targets) {
            MagicFireball fireball = new MagicFireball(world, entity);
            fireball.m_6034_(start.f_82479_, start.f_82480_, start.f_82481_);
            fireball.shoot(target.m_82546_(start).m_82541_());
            fireball.setDamage(getSpellPower(spellLevel, entity));
            world.m_7967_(fireball);
            FIREBALL_ZONE_MAP.put(fireball.m_19879_(), target);
            FIREBALL_CASTER_MAP.put(fireball.m_19879_(), entity);
            fireballIds.add(fireball.m_19879_());
        }
        PLAYER_FIREBALL_IDS.put(id, fireballIds);
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    /**
     * An ignition zone: a ring of eruptions around the point and one at its centre, each dealing
     * half the spell power.
     */
    public void spawnIgnitionZone(Level level, int spellLevel, LivingEntity caster, Vec3 pos) {
        IGNITION_ZONES.computeIfAbsent(caster.m_20148_(), k -> new ArrayList<>()).add(pos);
        float damage = getSpellPower(spellLevel, caster) * 0.5f;
        level.m_7967_(new PyrosanguisEruptionEntity(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, 0, caster, damage));
        for (int i = 0; i < 6; i++) {
            float angle = (float) (Math.PI * 2 * i / 6);
            level.m_7967_(new PyrosanguisEruptionEntity(level,
                    pos.f_82479_ + Math.sin(angle) * 2.5, pos.f_82480_, pos.f_82481_ + Math.cos(angle) * 2.5,
                    angle, 5, caster, damage));
        }
    }
}
