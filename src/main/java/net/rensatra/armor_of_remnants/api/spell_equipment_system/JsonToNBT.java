/*
 * Turns parsed JSON into Minecraft NBT tags, recursing through objects and arrays and mapping each
 * primitive to a tag type. Numbers become IntTag unless the nearest object key is listed in
 * NUMERIC_TYPE_OVERRIDES. Arrays pass their key down to every element, so array elements follow
 * the same override as a plain value under that key.
 */
package net.rensatra.armor_of_remnants.api.spell_equipment_system;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public class JsonToNBT {

    private JsonToNBT() {}

    // Keys whose numeric values must be stored as a specific NBT type.
    private static final Map<String, NumericType> NUMERIC_TYPE_OVERRIDES = Map.of(
            "lvl", NumericType.SHORT
    );

    /**
     * These are the target tag kinds for override entries. The map uses only SHORT, and INT is the
     * default for any key not in it.
     */
    private enum NumericType {
        BYTE, SHORT, INT, LONG, FLOAT, DOUBLE
    }

    /** Converts a JsonObject tree to a CompoundTag, respecting key-based numeric overrides. */
    public static CompoundTag convertObject(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            // Each entry's key is passed to convertElement so the numeric override sees the field
            // name. A nested object starts over with its own keys, so {"a": {"lvl": 2}} still
            // stores lvl as a short.
            tag.m_128365_(entry.getKey(), convertElement(entry.getKey(), entry.getValue()));
        }
        return tag;
    }

    /**
     * Dispatches on the JSON kind. A JSON null matches none of the three checks and becomes
     * EndTag.f_128534_.
     */
    private static Tag convertElement(String key, JsonElement element) {
        if (element.isJsonObject()) {
            return convertObject(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return convertArray(key, element.getAsJsonArray());
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            return convertPrimitive(key, primitive);
        }
        return EndTag.f_128534_;
    }

    /**
     * Every element inherits the array's key, so "lvl": [1, 2] produces a ListTag holding two
     * ShortTags.
     */
    private static ListTag convertArray(String key, JsonArray array) {
        ListTag list = new ListTag();
        for (JsonElement element : array) {
            list.add(convertElement(key, element));
        }
        return list;
    }

    private static Tag convertPrimitive(String key, JsonPrimitive primitive) {
        // Booleans are stored through ByteTag.m_128273_, not through the numeric override path.
        if (primitive.isBoolean()) {
            return ByteTag.m_128273_(primitive.getAsBoolean());
        }
        if (primitive.isNumber()) {
            // The key picks the tag width and the matching Gson getter reads the value. Example:
            // {"lvl": 3} yields a ShortTag, while {"count": 3} falls back to INT, so a fractional
            // value under an unlisted key is narrowed by getAsInt.
            NumericType type = NUMERIC_TYPE_OVERRIDES.getOrDefault(key, NumericType.INT);
            return switch (type) {
                case BYTE   -> ByteTag.m_128266_(primitive.getAsByte());
                case SHORT  -> ShortTag.m_129258_(primitive.getAsShort());
                case INT    -> IntTag.m_128679_(primitive.getAsInt());
                case LONG   -> LongTag.m_128882_(primitive.getAsLong());
                case FLOAT  -> FloatTag.m_128566_(primitive.getAsFloat());
                case DOUBLE -> DoubleTag.m_128500_(primitive.getAsDouble());
            };
        }
        // The remaining primitives are strings, and they become a StringTag.
        return StringTag.m_129297_(primitive.getAsString());
    }
}
