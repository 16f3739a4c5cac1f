// Stand-in for Minecraft 1.20.1 net.minecraft.server.packs.resources.Resource (host stub, see README).
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** One data file, read from its URL. */
public class Resource {
    private final URL url;

    public Resource(URL url) {
        this.url = url;
    }

    /** openAsReader. */
    public BufferedReader m_215508_() throws IOException {
        return new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8));
    }
}
