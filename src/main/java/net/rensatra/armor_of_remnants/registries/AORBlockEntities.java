/*
 * Registers the alloy furnace's block entity type; the entry exists only after register has
 * attached BLOCK_ENTITIES to the mod event bus.
 */
package net.rensatra.armor_of_remnants.registries;

import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceBlock;
import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AORBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "armor_of_remnants");

    /**
     * The factory reads ALLOY_FURNACE itself, which works because the lambda runs only when a
     * block entity is created. It casts the state's block to AlloyFurnaceBlock to size the
     * ingredient slots, so this type must only be attached to that block.
     */
    public static final RegistryObject<BlockEntityType<AlloyFurnaceBlockEntity>> ALLOY_FURNACE = BLOCK_ENTITIES.register("alloy_furnace", () ->
            BlockEntityType.Builder.m_155273_((pPos, pBlockState) -> new AlloyFurnaceBlockEntity(AORBlockEntities.ALLOY_FURNACE.get(), pPos, pBlockState,
                    ((AlloyFurnaceBlock) pBlockState.m_60734_()).getIngredientSlotCount()), AORBlocks.ALLOY_FURNACE.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
