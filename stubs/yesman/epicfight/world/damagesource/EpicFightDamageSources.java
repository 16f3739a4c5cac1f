// Stand-in for Epic Fight yesman.epicfight.world.damagesource.EpicFightDamageSources (host stub, see README).
package yesman.epicfight.world.damagesource;

import net.minecraft.world.damagesource.DamageSource;

public class EpicFightDamageSources {
    /** The same damage (type and entities) as an Epic Fight source. */
    public static EpicFightDamageSource fromVanillaDamageSource(DamageSource base) {
        return new EpicFightDamageSource(base);
    }
}
