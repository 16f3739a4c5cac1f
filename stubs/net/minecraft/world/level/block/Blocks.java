// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.Blocks (host stub, see README).
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

/** The vanilla blocks in use: air above the flat world's ground, stone as the ground, hay, lava. */
public class Blocks {
    public static final Block f_50016_ = register("air");
    public static final Block f_50069_ = register("stone");
    public static final Block f_50335_ = register("hay_block");
    /** Lava: holds the lava fluid. */
    public static final Block f_49991_ = register("lava", new Block(BlockBehaviour.Properties.m_284310_()) {
        @Override
        public FluidState m_5888_(BlockState state) {
            return new FluidState(new ResourceLocation("minecraft", "lava"));
        }
    });

    private static Block register(String id) {
        return register(id, new Block(BlockBehaviour.Properties.m_284310_()));
    }

    private static Block register(String id, Block block) {
        return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation("minecraft", id), block);
    }
}
