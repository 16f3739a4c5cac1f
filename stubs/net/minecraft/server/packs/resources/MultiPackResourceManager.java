// Stand-in for Minecraft 1.20.1 net.minecraft.server.packs.resources.MultiPackResourceManager (host stub, see README).
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/** The one data pack here: every data/ directory on the classpath (folders and jars). */
public class MultiPackResourceManager implements ResourceManager {
    @Override
    public Map<ResourceLocation, Resource> m_214159_(String dir, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> out = new TreeMap<>();
        try {
            for (URL root : Collections.list(getClass().getClassLoader().getResources("data"))) {
                if ("file".equals(root.getProtocol())) {
                    Path base = Paths.get(root.toURI());
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path p : (Iterable<Path>) files::iterator) {
                            if (Files.isRegularFile(p)) {
                                add(out, base.relativize(p).toString().replace('\\', '/'), p.toUri().toURL(), dir, filter);
                            }
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    JarURLConnection conn = (JarURLConnection) root.openConnection();
                    for (JarEntry e : Collections.list(conn.getJarFile().entries())) {
                        if (!e.isDirectory() && e.getName().startsWith("data/")) {
                            URL url = new URL("jar:" + conn.getJarFileURL() + "!/" + e.getName());
                            add(out, e.getName().substring(5), url, dir, filter);
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot list data resources", e);
        }
        return out;
    }

    /** rel is "NS/path..."; kept when path starts with dir/. */
    private static void add(Map<ResourceLocation, Resource> out, String rel, URL url, String dir, Predicate<ResourceLocation> filter) {
        int slash = rel.indexOf('/');
        if (slash < 0 || !rel.startsWith(dir + "/", slash + 1)) {
            return;
        }
        ResourceLocation id = ResourceLocation.m_135820_(rel.substring(0, slash) + ":" + rel.substring(slash + 1));
        if (id != null && filter.test(id)) {
            // The first classpath root to supply an id keeps it; Minecraft's manager lets a later,
            // higher pack replace it.
            out.putIfAbsent(id, new Resource(url));
        }
    }
}
