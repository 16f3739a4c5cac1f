// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.RecipeManager: loads data/*/recipes JSON through the registered serializers (host stub, see README).
package net.minecraft.world.item.crafting;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.mojang.logging.LogUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.slf4j.Logger;

public class RecipeManager extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();
    private Map<RecipeType<?>, List<Recipe<?>>> recipes = new LinkedHashMap<>();

    public RecipeManager() {
        super(new Gson(), "recipes");
    }

    /** Each file's "type" names a registered serializer; a file that fails is logged and skipped. */
    @Override
    protected void apply(Map<ResourceLocation, JsonElement> resources, ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<RecipeType<?>, List<Recipe<?>>> loaded = new LinkedHashMap<>();
        // Unlike Forge's manager, files whose path starts with an underscore are not skipped and
        // "conditions" are not checked, so every file is parsed.
        for (Map.Entry<ResourceLocation, JsonElement> entry : resources.entrySet()) {
            try {
                Recipe<?> recipe = fromJson(entry.getKey(), entry.getValue().getAsJsonObject());
                loaded.computeIfAbsent(recipe.m_6671_(), t -> new ArrayList<>()).add(recipe);
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", entry.getKey(), e);
            }
        }
        this.recipes = loaded;
    }

    private static Recipe<?> fromJson(ResourceLocation id, JsonObject json) {
        if (!json.has("type")) throw new JsonSyntaxException("Missing type, expected to find a string");
        ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
        RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
        if (serializer == null) throw new JsonSyntaxException("Invalid or unsupported recipe type '" + type + "'");
        return serializer.m_6729_(id, json);
    }

    /** getRecipeFor: the first recipe of the type that matches the container */
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (Recipe<?> recipe : recipes.getOrDefault(type, List.of())) {
            T typed = (T) recipe;
            if (typed.m_5818_(container, level)) return Optional.of(typed);
        }
        return Optional.empty();
    }
}
