// Stand-in for Minecraft 1.20.1 net.minecraft.world.damagesource.DamageTypes (host stub, see README).
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Keys of the vanilla damage types the code names; the types themselves are registered when this class loads. */
public class DamageTypes {
    public static final ResourceKey<DamageType> f_268464_ = register("player_attack", 0.1F);
    public static final ResourceKey<DamageType> f_268566_ = register("mob_attack", 0.1F);
    public static final ResourceKey<DamageType> f_286979_ = register("generic_kill", 0.0F);

    public static final ResourceKey<DamageType> PLAYER_ATTACK = f_268464_;
    public static final ResourceKey<DamageType> MOB_ATTACK = f_268566_;
    public static final ResourceKey<DamageType> IN_FIRE = register("in_fire", 0.1F);
    public static final ResourceKey<DamageType> LIGHTNING_BOLT = register("lightning_bolt", 0.1F);
    public static final ResourceKey<DamageType> FREEZE = register("freeze", 0.0F);
    public static final ResourceKey<DamageType> FALL = register("fall", 0.0F);

    /**
     * Registers a fixed type in a built-in registry here, unlike Minecraft, where these are bare
     * keys and the types come from data packs.
     */
    private static ResourceKey<DamageType> register(String id, float exhaustion) {
        ResourceLocation location = new ResourceLocation("minecraft", id);
        Registry<DamageType> registry = BuiltInRegistries.registry(Registries.f_268580_);
        if (!registry.m_7804_(location)) registry.register(location, new DamageType(id, exhaustion));
        return ResourceKey.m_135785_(Registries.f_268580_, location);
    }
}
