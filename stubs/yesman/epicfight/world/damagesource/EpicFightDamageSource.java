// Stand-in for Epic Fight yesman.epicfight.world.damagesource.EpicFightDamageSource (host stub, see README).
package yesman.epicfight.world.damagesource;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.phys.Vec3;

/** A damage source carrying Epic Fight's extras: where the hit came from and the stun it causes. */
public class EpicFightDamageSource extends DamageSource {
    private Vec3 initialPosition;
    private StunType stunType;

    public EpicFightDamageSource(DamageSource base) {
        super(base.m_269150_(), base.m_7640_(), base.m_7639_());
    }

    public EpicFightDamageSource setInitialPosition(Vec3 initialPosition) {
        this.initialPosition = initialPosition;
        return this;
    }

    public EpicFightDamageSource setStunType(StunType stunType) {
        this.stunType = stunType;
        return this;
    }
}
