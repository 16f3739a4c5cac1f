/*
 * Summons SUMMON_COUNT SummonedWitherSkeleton mobs for a long blood-school cast. On a first cast,
 * onCast gives each summon gear from an equipment table tier chosen by spell level, scales its
 * health and attack by the caster's spell power, places it on a small circle around the caster and
 * binds it through SummonManager to one shared SummonedEntitiesCastData. It then opens a recast
 * window that holds that same data. While that recast exists, onCast skips summoning and calls
 * only the base cast, and onRecastFinished lets SummonManager's helper decide whether the base
 * handling runs.
 */
package net.rensatra.armor_of_remnants.spells.blood;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerRecasts;
import io.redspace.ironsspellbooks.capabilities.magic.RecastInstance;
import io.redspace.ironsspellbooks.capabilities.magic.RecastResult;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import io.redspace.ironsspellbooks.capabilities.magic.SummonedEntitiesCastData;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.List;
import java.util.Optional;

import net.rensatra.armor_of_remnants.api.spell_equipment_system.SpellEquipmentRegistry;
import net.rensatra.armor_of_remnants.api.spell_equipment_system.SpellEquipmentTable;
import net.rensatra.armor_of_remnants.api.spell_equipment_system.SpellEquipmentTier;
import net.rensatra.armor_of_remnants.entity.mob.summons.SummonedWitherSkeleton;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DarkKnightsSpell extends AbstractSpell {
    private final ResourceLocation spellId = ResourceLocation.fromNamespaceAndPath("armor_of_remnants", "dark_knights");
    /**
     * Rare minimum rarity, blood school, levels 1 to 8 and a 150 second cooldown; the base spell
     * reads this object through getDefaultConfig.
     */
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.RARE)
            .setSchoolResource(SchoolRegistry.BLOOD_RESOURCE)
            .setMaxLevel(8)
            .setCooldownSeconds(150.0)
            .build();
    /**
     * The same constant sets the loop count in onCast, the recast count and the number shown in
     * the spell's info line, so changing it changes all three together.
     */
    private static final int SUMMON_COUNT = 2;

    public DarkKnightsSpell() {
        manaCostPerLevel = 10;
        baseSpellPower = 10;
        spellPowerPerLevel = 3;
        castTime = 30;
        baseManaCost = 50;
    }

    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of(Component.m_237110_("ui.irons_spellbooks.summon_count", SUMMON_COUNT));
    }

    @Override
    public CastType getCastType() {
        return CastType.LONG;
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
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundRegistry.DEAD_KING_RESURRECT.get());
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundRegistry.DEAD_KING_EXPLODE.get());
    }

    /**
     * This returns 2 at every level and for any caster, including a null one.
     */
    public int getRecastCount(int spellLevel, @Nullable LivingEntity entity) {
        return SUMMON_COUNT;
    }

    @Override
    public void onRecastFinished(ServerPlayer serverPlayer, RecastInstance recastInstance, RecastResult recastResult, ICastDataSerializable castDataSerializable) {
        // The base recast handling runs only when the summon helper returns true.
        if (SummonManager.recastFinishedHelper(serverPlayer, recastInstance, recastResult, castDataSerializable))
            super.onRecastFinished(serverPlayer, recastInstance, recastResult, castDataSerializable);
    }

    @Override
    public ICastDataSerializable getEmptyCastData() {
        // The cast data type here matches the SummonedEntitiesCastData that onCast stores in the
        // RecastInstance.
        return new SummonedEntitiesCastData();
    }

    public void applylevelScaling(Mob witherSkeleton, int spellLevel, LivingEntity caster) {
        // Get player's actual spell power (includes attributes, gear, effects)
        float spellPower = getSpellPower(spellLevel, caster);

        // Reference power: base spell power plus one level's increase
        float basePower = baseSpellPower + spellPowerPerLevel;

        // Linear multiplier relative to the reference, damped to 70%
        float ratio = spellPower / basePower;
        // basePower is 10 + 3 = 13. With a spell power of 26 the ratio is 2, so scale = 1 + 1 ×
        // 0.7 = 1.7. A power of 13 gives 1.0 and leaves the stats unchanged, and a power of 0
        // gives 0.3, so weak casters get summons weaker than the default.
        float scale = 1.0f + (ratio - 1.0f) * 0.7f;

        // Apply to health
        AttributeInstance maxHealthAttribute = witherSkeleton.m_21051_(Attributes.f_22276_);
        if (maxHealthAttribute != null) {
            // This multiplies the attribute's stored base, so calling the method twice on one mob
            // compounds the effect; for example, 1.7 applied twice gives 2.89.
            maxHealthAttribute.m_22100_(maxHealthAttribute.m_22115_() * scale);
            // Set actual current health to the new max
            witherSkeleton.m_21153_(witherSkeleton.m_21233_());
        }

        // Apply to attack damage
        AttributeInstance attackDamageAttribute = witherSkeleton.m_21051_(Attributes.f_22281_);
        // Attack damage gets the same scale as health. It is skipped when the mob has no such
        // attribute.
        if (attackDamageAttribute != null) {
            attackDamageAttribute.m_22100_(attackDamageAttribute.m_22115_() * scale);
        }
    }

    @Override
    public void onCast(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        PlayerRecasts recasts = playerMagicData.getPlayerRecasts();

        // Casting again while the recast window is open does not add more summons; the flow goes
        // straight to the base onCast.
        if (!recasts.hasRecastForSpell(this)) {

            SummonedEntitiesCastData summonedEntitiesCastData = new SummonedEntitiesCastData();
            // 20 × 60 × 10 = 12000 ticks, which is ten minutes at 20 ticks per second. This one
            // value is both each summon's lifetime and the recast window's duration.
            int summonTime = 20 * 60 * 10;
            float radius = 1.87f; // Circle spawn radius

            // Equipment table for the summons
            SpellEquipmentTable equipmentTable = SpellEquipmentRegistry.get(EQUIPMENT_TABLE_ID);

            // Get the tier for this spell level
            SpellEquipmentTier tier = equipmentTable.getTierForLevel(spellLevel);

            for (int i = 0; i < SUMMON_COUNT; i++) {
                Monster witherSkeleton = new SummonedWitherSkeleton(world, entity);
                // world is cast to ServerLevel here, so onCast must run on the server or this cast
                // throws. applyEquipment comes after this call, so every slot it sets ends up
                // holding the tier's item.
                witherSkeleton.m_6518_((ServerLevel) world, world.m_6436_(witherSkeleton.m_20097_()), MobSpawnType.MOB_SUMMONED, null, null);

                // Apply equipment based on spell level
                applyEquipment(witherSkeleton, tier);

                applylevelScaling(witherSkeleton, spellLevel, entity);

                // Spawn around caster in circle
                float yrot = 3.1405F * i + entity.m_146908_() * 0.017453292F;
                Vec3 spawn = Utils.moveToRelativeGroundLevel(world,
                        entity.m_146892_().m_82549_(new Vec3(radius * Mth.m_14089_(yrot), 0, radius * Mth.m_14031_(yrot))),
                        10);

                // Cast a ray to make sure we spawn between spawn point and caster
                spawn = world.m_45547_(new ClipContext(entity.m_146892_(), spawn, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_82450_();

                // If spawn area is obstructed, move closer to entity
                if (!world.m_45772_(witherSkeleton.m_20191_().m_82383_(spawn))) {
                    // Only one step toward the caster is tried, and the result is not checked
                    // again, so if the spot is still blocked the summon is placed there anyway.
                    spawn = Utils.moveToRelativeGroundLevel(world,
                            spawn.m_82549_(entity.m_146892_().m_82546_(spawn).m_82541_().m_82490_(entity.m_20205_() * 1.1)),
                            3);
                }

                // The position is set before the mob is added to the world, so it enters the world
                // already in place.
                witherSkeleton.m_6034_(spawn.f_82479_, spawn.f_82480_, spawn.f_82481_);

                // Rotate summon to face same direction as caster
                witherSkeleton.m_146922_(entity.m_146908_());

                witherSkeleton.m_146867_();
                world.m_7967_(witherSkeleton);
                // Every summon is passed the same summonedEntitiesCastData object, and that object
                // is later handed to the RecastInstance, which ties the whole group to this
                // recast.
                SummonManager.initSummon(entity, witherSkeleton, summonTime, summonedEntitiesCastData);
            }

            // The recast carries the spell level, a count of SUMMON_COUNT, the summon lifetime as
            // its duration, the cast source and the shared summon data.
            RecastInstance recastInstance = new RecastInstance(
                    getSpellId(),
                    spellLevel,
                    getRecastCount(spellLevel, entity),
                    summonTime,
                    castSource,
                    summonedEntitiesCastData
            );

            recasts.addRecast(recastInstance, playerMagicData);
        }

        // This runs on every cast, whether or not summons were created.
        super.onCast(world, spellLevel, entity, castSource, playerMagicData);
    }

    /**
     * This table id is looked up on each first cast; each tier supplies one item for each of the
     * six slots that applyEquipment sets.
     */
    private static final ResourceLocation EQUIPMENT_TABLE_ID =
            ResourceLocation.fromNamespaceAndPath("armor_of_remnants", "dark_knights_equipment");

    private void applyEquipment(Mob mob, SpellEquipmentTier tier) {
        // Apply mainhand (weapon)
        mob.m_8061_(EquipmentSlot.MAINHAND, tier.mainhand().toItemStack());

        // Apply offhand
        mob.m_8061_(EquipmentSlot.OFFHAND, tier.offhand().toItemStack());

        // Apply armor
        mob.m_8061_(EquipmentSlot.HEAD, tier.helmet().toItemStack());
        mob.m_8061_(EquipmentSlot.CHEST, tier.chestplate().toItemStack());
        mob.m_8061_(EquipmentSlot.LEGS, tier.leggings().toItemStack());
        mob.m_8061_(EquipmentSlot.FEET, tier.boots().toItemStack());

        // Prevent equipment from dropping
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // This loop covers every EquipmentSlot value, not only the six filled above, so no
            // slot has any chance of dropping its item when the summon dies.
            mob.m_21409_(slot, 0.0F);
        }
    }
}
