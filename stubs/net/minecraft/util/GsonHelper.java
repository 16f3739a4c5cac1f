// Stand-in for Minecraft 1.20.1 net.minecraft.util.GsonHelper (host stub, see README).
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/** Typed reads of JSON members; a missing or mistyped required member throws JsonSyntaxException. */
public final class GsonHelper {
    /** getAsJsonArray(obj, key). */
    public static JsonArray m_13933_(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        if (e == null || !e.isJsonArray()) {
            throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + e);
        }
        return e.getAsJsonArray();
    }

    /** getAsString(obj, key). */
    public static String m_13906_(JsonObject obj, String key) {
        JsonElement e = obj.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            throw new JsonSyntaxException("Expected " + key + " to be a string, was " + e);
        }
        return e.getAsString();
    }

    /** getAsInt(obj, key, fallback). */
    public static int m_13824_(JsonObject obj, String key, int fallback) {
        JsonElement e = obj.get(key);
        if (e == null) {
            return fallback;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) {
            throw new JsonSyntaxException("Expected " + key + " to be an int, was " + e);
        }
        return e.getAsInt();
    }
}
