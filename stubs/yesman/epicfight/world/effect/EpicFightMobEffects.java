// Stand-in for Epic Fight yesman.epicfight.world.effect.EpicFightMobEffects (host stub, see README).
package yesman.epicfight.world.effect;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.ForgeRegistries;

/** Epic Fight's effects, registered under epicfight:<name> when this class loads. */
public class EpicFightMobEffects {
    /** While it lasts, the entity's patch refuses stuns. */
    public static final Supplier<MobEffect> STUN_IMMUNITY = Registry.supplier(BuiltInRegistries.registry(ForgeRegistries.MOB_EFFECTS.getRegistryKey()), "epicfight", "stun_immunity", new MobEffect(MobEffectCategory.BENEFICIAL, 0xD7B46A) {
    });
}
