// Stand-in for Minecraft 1.20.1 net.minecraft.client.Options (host stub, see README).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    /** Registered key mappings (RegisterKeyMappingsEvent adds here). */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /** Host: the current camera view. */
    public CameraType cameraType = CameraType.FIRST_PERSON;

    /** getCameraType. */
    public CameraType m_92176_() {
        return cameraType;
    }
}
