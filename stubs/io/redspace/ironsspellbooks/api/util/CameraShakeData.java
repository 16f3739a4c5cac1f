// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.util.CameraShakeData (mod stub, see README).
package io.redspace.ironsspellbooks.api.util;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A camera shake: where, how long, how far it reaches. */
public class CameraShakeData {
    public final Level level;
    public final int duration;
    public final Vec3 origin;
    public final float radius;

    public CameraShakeData(Level level, int duration, Vec3 origin, float radius) {
        this.level = level;
        this.duration = duration;
        this.origin = origin;
        this.radius = radius;
    }
}
