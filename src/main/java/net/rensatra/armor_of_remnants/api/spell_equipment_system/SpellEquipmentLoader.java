/*
 * Reloads spell equipment tables from JSON files under the spell_equipment data directory, which
 * the SimpleJsonResourceReloadListener base reads and passes to apply keyed by resource id. apply
 * parses each file through parseTable, parseTier and parseStack into table, tier and stack
 * records, converting any nbt object with JsonToNBT. It then swaps the finished map into
 * loadedTables. get reads that map, and a file that failed to parse is logged and left out, so its
 * id returns null.
 */
package net.rensatra.armor_of_remnants.api.spell_equipment_system;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public class SpellEquipmentLoader extends SimpleJsonResourceReloadListener {

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * This is the folder under each namespace's data path. A file at
     * data/armor_of_remnants/spell_equipment/mage.json is keyed as armor_of_remnants:mage.
     */
    private static final String DIRECTORY = "spell_equipment";

    /**
     * apply replaces this map as a whole instead of changing it, so get sees either the previous
     * tables or the new ones and never a partly filled map.
     */
    private Map<ResourceLocation, SpellEquipmentTable> loadedTables = new HashMap<>();

    public SpellEquipmentLoader() {
        super(new Gson(), DIRECTORY);
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> resources,
                         ResourceManager resourceManager,
                         ProfilerFiller profiler) {
        Map<ResourceLocation, SpellEquipmentTable> result = new HashMap<>();

        for (Map.Entry<ResourceLocation, JsonElement> entry : resources.entrySet()) {
            ResourceLocation id = entry.getKey();
            // An exception in one file, such as a missing "tiers" array or a slot value that is
            // not an object, is caught here so the other files still load.
            try {
                JsonObject root = entry.getValue().getAsJsonObject();
                SpellEquipmentTable table = parseTable(root);
                result.put(id, table);
            } catch (Exception e) {
                LOGGER.error("Failed to parse spell equipment file {}: {}", id, e.getMessage(), e);
            }
        }

        // The map is assigned only after every file is processed. A table from the previous reload
        // whose file fails this time is dropped, not kept.
        loadedTables = result;
        LOGGER.info("Loaded {} spell equipment table(s)", result.size());
    }

    private SpellEquipmentTable parseTable(JsonObject root) {
        List<SpellEquipmentTier> tiers = new ArrayList<>();
        // A missing "tiers" key makes getAsJsonArray return null and this loop throw, which apply
        // catches. Tier order is kept, and SpellEquipmentTable.getTierForLevel returns the first
        // tier that matches.
        for (JsonElement tierElement : root.getAsJsonArray("tiers")) {
            tiers.add(parseTier(tierElement.getAsJsonObject()));
        }
        return new SpellEquipmentTable(tiers);
    }

    private SpellEquipmentTier parseTier(JsonObject tierJson) {
        // min_level and max_level are required. If either is missing, get returns null, and the
        // call on it throws and fails the whole file.
        int minLevel = tierJson.get("min_level").getAsInt();
        int maxLevel = tierJson.get("max_level").getAsInt();

        // An absent slot key gives null here, which parseStack turns into EMPTY, so a tier may
        // define only some of its slots.
        SpellEquipmentStack mainhand  = parseStack(tierJson.getAsJsonObject("mainhand"));
        SpellEquipmentStack offhand   = parseStack(tierJson.getAsJsonObject("offhand"));
        SpellEquipmentStack helmet    = parseStack(tierJson.getAsJsonObject("helmet"));
        SpellEquipmentStack chestplate = parseStack(tierJson.getAsJsonObject("chestplate"));
        SpellEquipmentStack leggings  = parseStack(tierJson.getAsJsonObject("leggings"));
        SpellEquipmentStack boots     = parseStack(tierJson.getAsJsonObject("boots"));

        return new SpellEquipmentTier(minLevel, maxLevel, mainhand, offhand, helmet, chestplate, leggings, boots);
    }

    private SpellEquipmentStack parseStack(JsonObject stackJson) {
        // A null object, an object without "item", or an empty id each give EMPTY, so an optional
        // slot never fails the file.
        if (stackJson == null || !stackJson.has("item")) {
            return SpellEquipmentStack.EMPTY;
        }

        String itemId = stackJson.get("item").getAsString();
        if (itemId.isEmpty()) {
            return SpellEquipmentStack.EMPTY;
        }

        // An id for which m_135820_ returns null, or one missing from ForgeRegistries.ITEMS, only
        // empties this slot with a warning; the table still loads.
        ResourceLocation itemRl = ResourceLocation.m_135820_(itemId);
        if (itemRl == null || !ForgeRegistries.ITEMS.containsKey(itemRl)) {
            LOGGER.warn("Unknown item '{}' in spell equipment file, treating slot as empty", itemId);
            return SpellEquipmentStack.EMPTY;
        }

        Item item = ForgeRegistries.ITEMS.getValue(itemRl);
        CompoundTag nbt = null;

        // nbt stays null unless "nbt" holds a JSON object; any other value under that key is
        // ignored.
        if (stackJson.has("nbt") && stackJson.get("nbt").isJsonObject()) {
            nbt = JsonToNBT.convertObject(stackJson.getAsJsonObject("nbt"));
        }

        return new SpellEquipmentStack(item, nbt);
    }

    /**
     * Returns null for ids never loaded or whose file failed to parse. SpellEquipmentRegistry.get
     * turns that null into an exception.
     */
    public SpellEquipmentTable get(ResourceLocation id) {
        return loadedTables.get(id);
    }
}
