// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.util.CameraShakeManager (mod stub, see README).
package io.redspace.ironsspellbooks.api.util;

/** Camera effects do nothing here. */
public class CameraShakeManager {
    public static void addCameraShake(CameraShakeData data) {
    }
}
