// Stand-in for Minecraft 1.20.1 net.minecraft.client.Options (host stub, see README).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    /** Registered key mappings (RegisterKeyMappingsEvent adds here). */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /** getCameraType: always first person here. */
    public CameraType m_92176_() {
        return CameraType.FIRST_PERSON;
    }
}
