// Stand-in for Forge 47 net.minecraftforge.registries.ForgeRegistries (host stub, see README).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** Forge's views of the vanilla registries, looked up by id in the same storage. */
public class ForgeRegistries {
    /**
     * Only these ten registries are exposed in this stub; Forge's ForgeRegistries also holds
     * fluids, enchantments, potions and more.
     */
    public static final IForgeRegistry<Block> BLOCKS = view("block");
    public static final IForgeRegistry<Item> ITEMS = view("item");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = view("mob_effect");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = view("sound_event");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = view("entity_type");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = view("block_entity_type");
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = view("particle_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = view("menu");
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = view("recipe_type");
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = view("recipe_serializer");

    private static <V> IForgeRegistry<V> view(String name) {
        ResourceKey<Registry<V>> key = ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
        return new ForgeRegistry<>(key);
    }
}
