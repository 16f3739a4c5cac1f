// Stand-in for Minecraft 1.20.1 net.minecraft.client.CameraType (host stub, see README).
package net.minecraft.client;

public enum CameraType {
    FIRST_PERSON;

    /** isFirstPerson. */
    public boolean m_90612_() {
        return this == FIRST_PERSON;
    }
}
