// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.util.CMMathUtil (host stub, see README).
package com.github.L_Ender.cataclysm.util;

import org.joml.Quaternionf;

public class CMMathUtil {
    /** The rotation by x, then y, then z (degrees when degrees is true, else radians). */
    public static Quaternionf quatFromRotationXYZ(float x, float y, float z, boolean degrees) {
        if (degrees) {
            x = (float) Math.toRadians(x);
            y = (float) Math.toRadians(y);
            z = (float) Math.toRadians(z);
        }
        return new Quaternionf().rotationXYZ(x, y, z);
    }
}
