// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.util.CameraShakeData (mod stub, see README).
package io.redspace.ironsspellbooks.api.util;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A camera shake; camera effects do nothing here, so it keeps nothing. */
public class CameraShakeData {
    public CameraShakeData(Level level, int duration, Vec3 origin, float radius) {
    }
}
