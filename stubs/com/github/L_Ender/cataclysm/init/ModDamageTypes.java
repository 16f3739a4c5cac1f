// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.init.ModDamageTypes (host stub, see README).
package com.github.L_Ender.cataclysm.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * The damage the Cataclysm stand-in entities deal (vanilla types, registered here if the host has
 * not yet), credited to their caster.
 */
public class ModDamageTypes {
    /**
     * Only two vanilla keys are defined here, while Cataclysm's own class declares damage types in
     * its cataclysm namespace, defined by data files rather than by code.
     */
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic", "indirectMagic", 0.0F);
    public static final ResourceKey<DamageType> EXPLOSION = register("explosion", "explosion", 0.1F);

    private static ResourceKey<DamageType> register(String name, String msgId, float exhaustion) {
        ResourceLocation id = new ResourceLocation("minecraft", name);
        Registry<DamageType> registry = BuiltInRegistries.registry(Registries.f_268580_);
        if (!registry.m_7804_(id)) {
            registry.register(id, new DamageType(msgId, exhaustion));
        }
        return ResourceKey.m_135785_(Registries.f_268580_, id);
    }

    public static DamageSource source(Entity direct, Entity causing) {
        return source(direct.m_9236_(), INDIRECT_MAGIC, direct, causing);
    }

    public static DamageSource source(Level level, ResourceKey<DamageType> type, Entity direct, Entity causing) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(type), direct, causing);
    }
}
