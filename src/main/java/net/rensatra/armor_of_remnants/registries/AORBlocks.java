/*
 * Registers the mod's single block, the alloy furnace, under the armor_of_remnants namespace. Its
 * RegistryObject is filled only after register has attached BLOCKS to the mod event bus.
 */
package net.rensatra.armor_of_remnants.registries;

import net.rensatra.armor_of_remnants.blocks.alloy_furnance.AlloyFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AORBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "armor_of_remnants");

    // Emits light level 15 while lit, otherwise none
    public static final RegistryObject<Block> ALLOY_FURNACE = BLOCKS.register("alloy_furnace", () ->
            new AlloyFurnaceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60999_()
                    .m_60978_(3.5F).m_60953_(state -> state.m_61143_(BlockStateProperties.f_61443_) ? 15 : 0)));

    /**
     * The block supplier runs only when registration fires on the bus. So
     * AORBlocks.ALLOY_FURNACE.get(), which the block entity registry uses as its valid block, is
     * usable only after that.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
