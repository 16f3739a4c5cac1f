// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.damage.ISSDamageTypes (mod stub, see README).
package io.redspace.ironsspellbooks.damage;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/** Keys of the schools' damage types. */
public class ISSDamageTypes {
    public static final ResourceKey<DamageType> BLOOD_MAGIC = key("blood_magic");
    public static final ResourceKey<DamageType> HOLY_MAGIC = key("holy_magic");
    public static final ResourceKey<DamageType> LIGHTNING_MAGIC = key("lightning_magic");
    public static final ResourceKey<DamageType> FIRE_MAGIC = key("fire_magic");
    public static final ResourceKey<DamageType> ELDRITCH_MAGIC = key("eldritch_magic");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("irons_spellbooks", name));
    }
}
