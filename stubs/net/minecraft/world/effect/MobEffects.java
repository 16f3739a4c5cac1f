// Stand-in for Minecraft 1.20.1 net.minecraft.world.effect.MobEffects (host stub, see README).
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The vanilla effects the code names, registered under their vanilla ids. */
public class MobEffects {
    public static final MobEffect f_19592_ = register("conduit_power", MobEffectCategory.BENEFICIAL, 0x1DC2D1);
    /**
     * No attribute modifier here, unlike Minecraft, where slowness lowers movement speed and
     * weakness lowers attack damage.
     */
    public static final MobEffect f_19597_ = register("slowness", MobEffectCategory.HARMFUL, 0x5A6C81);
    public static final MobEffect f_19610_ = register("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);
    public static final MobEffect f_19613_ = register("weakness", MobEffectCategory.HARMFUL, 0x484D48);
    public static final MobEffect f_19620_ = register("levitation", MobEffectCategory.HARMFUL, 0xCEFFFF);
    public static final MobEffect f_216964_ = register("darkness", MobEffectCategory.HARMFUL, 0x292721);

    private static MobEffect register(String id, MobEffectCategory category, int color) {
        Registry<MobEffect> registry = BuiltInRegistries.registry(ResourceKey.m_135788_(new ResourceLocation("minecraft", "mob_effect")));
        return Registry.m_122965_(registry, new ResourceLocation("minecraft", id), new MobEffect(category, color));
    }
}
