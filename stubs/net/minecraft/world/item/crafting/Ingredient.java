// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.crafting.Ingredient: a set of items a stack must be one of (item tags are not modelled) (host stub, see README).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    /** of(items...) */
    public static Ingredient m_43929_(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) list.add(item.m_5456_());
        return new Ingredient(List.copyOf(list));
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (items.isEmpty()) return stack.m_41619_();
        for (Item item : items) {
            if (stack.m_150930_(item)) return true;
        }
        return false;
    }

    /** fromJson: {"item": id} or an array of such objects */
    public static Ingredient m_43917_(@Nullable JsonElement json) {
        // Unlike Forge, an object's "type" key is not read, so a custom ingredient type either
        // parses as a plain item object or fails for lack of 'item'.
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        List<Item> list = new ArrayList<>();
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.isEmpty()) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            for (JsonElement e : array) list.add(itemFromJson(e.getAsJsonObject()));
        } else if (json.isJsonObject()) {
            list.add(itemFromJson(json.getAsJsonObject()));
        } else {
            throw new JsonSyntaxException("Expected item to be object or array of objects");
        }
        return new Ingredient(List.copyOf(list));
    }

    private static Item itemFromJson(JsonObject json) {
        if (json.has("tag")) throw new JsonSyntaxException("Item tags are not supported by this host: " + json.get("tag"));
        if (!json.has("item")) throw new JsonSyntaxException("Expected item object to have 'item'");
        String id = json.get("item").getAsString();
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    /** toNetwork: one stack per item */
    public void m_43923_(FriendlyByteBuf buffer) {
        buffer.m_130130_(items.size());
        for (Item item : items) buffer.m_130055_(new ItemStack(item));
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        int size = buffer.m_130242_();
        List<Item> list = new ArrayList<>();
        for (int i = 0; i < size; i++) list.add(buffer.m_130267_().m_41720_());
        return new Ingredient(List.copyOf(list));
    }
}
