// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.init.ModEntities (host stub, see README).
package com.github.L_Ender.cataclysm.init;

import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Leviathan.Abyss_Blast_Portal_Entity;
import com.github.L_Ender.cataclysm.entity.effect.Void_Vortex_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Ignis_Abyss_Fireball_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Lightning_Spear_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Spark_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Storm_Serpent_Entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/** The entity types behind the Cataclysm entities' (Level, ...) constructors. */
public class ModEntities {
    /**
     * These types are built directly when the class loads and are never entered in a registry,
     * unlike Cataclysm, which registers its entity types through a Forge DeferredRegister and
     * exposes them as RegistryObject values.
     */
    public static final EntityType<Void_Vortex_Entity> VOID_VORTEX = EntityType.Builder.<Void_Vortex_Entity>m_20704_(Void_Vortex_Entity::new, MobCategory.MISC).m_20699_(2.5F, 0.5F).m_20712_("cataclysm:void_vortex");
    public static final EntityType<Abyss_Blast_Portal_Entity> ABYSS_BLAST_PORTAL = EntityType.Builder.<Abyss_Blast_Portal_Entity>m_20704_(Abyss_Blast_Portal_Entity::new, MobCategory.MISC).m_20699_(2.5F, 0.5F).m_20712_("cataclysm:abyss_blast_portal");
    public static final EntityType<Spark_Entity> SPARK = EntityType.Builder.<Spark_Entity>m_20704_(Spark_Entity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("cataclysm:spark");
    public static final EntityType<Lightning_Spear_Entity> LIGHTNING_SPEAR = EntityType.Builder.<Lightning_Spear_Entity>m_20704_(Lightning_Spear_Entity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("cataclysm:lightning_spear");
    public static final EntityType<Storm_Serpent_Entity> STORM_SERPENT = EntityType.Builder.<Storm_Serpent_Entity>m_20704_(Storm_Serpent_Entity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("cataclysm:storm_serpent");
    public static final EntityType<Ignis_Abyss_Fireball_Entity> IGNIS_ABYSS_FIREBALL = EntityType.Builder.<Ignis_Abyss_Fireball_Entity>m_20704_(Ignis_Abyss_Fireball_Entity::new, MobCategory.MISC).m_20699_(0.6F, 0.6F).m_20712_("cataclysm:ignis_abyss_fireball");
}
