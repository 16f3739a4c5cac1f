/*
 * Declares the entity types below in one deferred register under the armor_of_remnants namespace.
 * Each field holds a lazy builder that runs only once the register is attached to the mod event
 * bus through register and the registry event fires. Most effect entities share one profile: a 0.5
 * by 0.5 box, tracking within 8 chunks, a 20-tick update interval and no saving to disk. The
 * projectiles, the horse and the summoned skeleton differ in size, range, interval, saving or fire
 * immunity. Other classes reach the types through the RegistryObject fields, so calling get on
 * them before registration completes fails.
 */
package net.rensatra.armor_of_remnants.entity;

import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.rensatra.armor_of_remnants.entity.mob.summons.SummonedWitherSkeleton;
import net.rensatra.armor_of_remnants.entity.spells.DraconicLightningSpearProjectile;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSlashProjectile;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearProjectile;
import net.rensatra.armor_of_remnants.entity.spells.PyrosanguineStrikeEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Ids registered here become armor_of_remnants:<name>; the register must be hooked up once
     * through register.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "armor_of_remnants");

    /**
     * Effect profile: 0.5 by 0.5 box, tracked within 8 chunks, synced every 20 ticks and not
     * saved, so an eruption present at unload is gone after a reload.
     */
    public static final RegistryObject<EntityType<PyrosanguisEruptionEntity>> PYROSANGUIS_ERUPTION_ENTITY =
            ENTITIES.register("pyrosanguis_eruption",
                    () -> EntityType.Builder.<PyrosanguisEruptionEntity>m_20704_(PyrosanguisEruptionEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20698_()
                            .m_20712_("pyrosanguis_eruption"));

    /**
     * Each entry passes the same string to register and to build, and the two should stay
     * identical when an id is renamed.
     */
    public static final RegistryObject<EntityType<EldritchEyeEntity>> ELDRITCH_EYE_ENTITY =
            ENTITIES.register("eldritch_eye_entity",
                    () -> EntityType.Builder.<EldritchEyeEntity>m_20704_(EldritchEyeEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20698_()
                            .m_20712_("eldritch_eye_entity"));

    public static final RegistryObject<EntityType<RiftSigilEntity>> RIFT_SIGIL_ENTITY =
            ENTITIES.register("rift_sigil_entity",
                    () -> EntityType.Builder.<RiftSigilEntity>m_20704_(RiftSigilEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20698_()
                            .m_20712_("rift_sigil_entity"));

    public static final RegistryObject<EntityType<SunBlastEntity>> SUN_BLAST_ENTITY =
            ENTITIES.register("sun_blast_entity",
                    () -> EntityType.Builder.<SunBlastEntity>m_20704_(SunBlastEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20698_()
                            .m_20712_("sun_blast_entity"));

    /**
     * The field name CRYO_BLAST differs from the id cryoblast_entity; the id is what saves and
     * commands use.
     */
    public static final RegistryObject<EntityType<CryoblastEntity>> CRYO_BLAST_ENTITY =
            ENTITIES.register("cryoblast_entity",
                    () -> EntityType.Builder.<CryoblastEntity>m_20704_(CryoblastEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20698_()
                            .m_20712_("cryoblast_entity"));

    public static final RegistryObject<EntityType<PyrosanguineStrikeEntity>> PYROSANGUINE_STRIKE_ENTITY =
            ENTITIES.register("pyrosanguine_strike_entity",
                    () -> EntityType.Builder.<PyrosanguineStrikeEntity>m_20704_(PyrosanguineStrikeEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20698_()
                            .m_20712_("pyrosanguine_strike_entity"));

    /**
     * Wider than tall at 1.2 by 0.5, synced every tick and tracked within 12 chunks; it is still
     * not saved.
     */
    public static final RegistryObject<EntityType<IncandescentSlashProjectile>> INCANDESCENT_SLASH_PROJECTILE =
            ENTITIES.register("incandescent_slash_projectile",
                    () -> EntityType.Builder.<IncandescentSlashProjectile>m_20704_(IncandescentSlashProjectile::new, MobCategory.MISC)
                            .m_20699_(1.2f, 0.5f)
                            .m_20702_(12)
                            .m_20717_(1)
                            .m_20698_()
                            .m_20712_("incandescent_slash_projectile"));

    /**
     * Spear projectiles omit the no-save flag, so they are written with the chunk. They are
     * tracked out to 64 chunks with per-tick updates.
     */
    public static final RegistryObject<EntityType<IncandescentSpearProjectile>> INCANDESCENT_SPEAR_PROJECTILE =
            ENTITIES.register("incandescent_spear_projectile",
                    () -> EntityType.Builder.<IncandescentSpearProjectile>m_20704_(IncandescentSpearProjectile::new, MobCategory.MISC)
                            .m_20699_(1.25F, 1.25F)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20712_("incandescent_spear_projectile"));

    /**
     * Same setup as the incandescent spear, but with a 1.5 block box.
     */
    public static final RegistryObject<EntityType<DraconicLightningSpearProjectile>> DRACONIC_LIGHTNING_SPEAR_PROJECTILE =
            ENTITIES.register("draconic_lightning_spear_projectile",
                    () -> EntityType.Builder.<DraconicLightningSpearProjectile>m_20704_(DraconicLightningSpearProjectile::new, MobCategory.MISC)
                            .m_20699_(1.50F, 1.50F)
                            .m_20702_(64)
                            .m_20717_(1)
                            .m_20712_("draconic_lightning_spear_projectile"));

    /**
     * This storm and the sigil below use the effect profile; their ids drop the _entity suffix.
     */
    public static final RegistryObject<EntityType<DarkLightningStormEntity>> DARK_LIGHTNING_STORM_ENTITY =
            ENTITIES.register("dark_lightning_storm",
                    () -> EntityType.Builder.<DarkLightningStormEntity>m_20704_(DarkLightningStormEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20698_()
                            .m_20712_("dark_lightning_storm"));

    public static final RegistryObject<EntityType<DarkLightningSigilEntity>> DARK_LIGHTNING_SIGIL_ENTITY =
            ENTITIES.register("dark_lightning_sigil",
                    () -> EntityType.Builder.<DarkLightningSigilEntity>m_20704_(DarkLightningSigilEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20698_()
                            .m_20712_("dark_lightning_sigil"));

    /**
     * The sigil's constructor reads this entry. Its 0.5 size is replaced at runtime by dimensions
     * derived from the synced radius.
     */
    public static final RegistryObject<EntityType<FrostOathSigilEntity>> FROST_OATH_SIGIL_ENTITY =
            ENTITIES.register("frost_oath_sigil",
                    () -> EntityType.Builder.<FrostOathSigilEntity>m_20704_(FrostOathSigilEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20698_()
                            .m_20712_("frost_oath_sigil"));

    /**
     * The frost sigil spawns this beam type through its fixed factory and tracks it by id.
     */
    public static final RegistryObject<EntityType<CryoIncandescentBeamEntity>> CRYO_INCANDESCENT_BEAM_ENTITY =
            ENTITIES.register("cryo_incandescent_beam",
                    () -> EntityType.Builder.<CryoIncandescentBeamEntity>m_20704_(CryoIncandescentBeamEntity::new, MobCategory.MISC)
                            .m_20699_(0.5f, 0.5f)
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20698_()
                            .m_20712_("cryo_incandescent_beam"));

    /**
     * Fire-immune, so fire and lava do not damage it; otherwise it uses the effect profile.
     */
    public static final RegistryObject<EntityType<ExplodingLightningStrike>> LIGHTNING_GUARD_BLAST =
            ENTITIES.register("lightning_guard_blast",
                    () -> EntityType.Builder.<ExplodingLightningStrike>m_20704_(ExplodingLightningStrike::new, MobCategory.MISC)
                            .m_20699_(0.5F, 0.5F)
                            .m_20719_()
                            .m_20698_()
                            .m_20702_(8)
                            .m_20717_(20)
                            .m_20712_("lightning_guard_blast"));

    /**
     * A saved creature sized 1.39648437 by 1.6, tracked within 10 chunks and synced every 3 ticks.
     * The builder's type is inferred from the constructor reference.
     */
    public static final RegistryObject<EntityType<LuminorHorse>> LUMINOR_HORSE =
            ENTITIES.register("luminor_horse",
                    () -> EntityType.Builder.m_20704_(LuminorHorse::new, MobCategory.CREATURE)
                            .m_20699_(1.39648437F, 1.6F)
                            .m_20702_(10)
                            .m_20717_(3)
                            .m_20712_("luminor_horse"));

    /**
     * Dark Knights' summons, saved under this name so that a reload ends them.
     */
    public static final RegistryObject<EntityType<SummonedWitherSkeleton>> SUMMONED_WITHER_SKELETON =
            ENTITIES.register("summoned_wither_skeleton",
                    () -> EntityType.Builder.<SummonedWitherSkeleton>m_20704_(SummonedWitherSkeleton::new, MobCategory.MONSTER)
                            .m_20699_(0.7F, 2.4F)
                            .m_20719_()
                            .m_20702_(8)
                            .m_20712_("summoned_wither_skeleton"));

    /**
     * Call this once with the mod event bus during setup; until the registry event runs, the
     * RegistryObject fields hold no value.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
