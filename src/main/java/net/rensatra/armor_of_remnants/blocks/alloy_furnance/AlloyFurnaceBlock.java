package net.rensatra.armor_of_remnants.blocks.alloy_furnance;

import net.rensatra.armor_of_remnants.registries.AORBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * The alloy furnace: unlit when placed, lit while its block entity burns fuel. Using it opens
 * AlloyFurnaceMenu, with the block position as the extra data the client menu reads.
 */
public class AlloyFurnaceBlock extends BaseEntityBlock {

    /**
     * Fuel and output take one slot each beside these; the menu and screen lay out two.
     */
    private static final int INGREDIENT_SLOTS = 2;

    public AlloyFurnaceBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(BlockStateProperties.f_61443_, false));
    }

    public int getIngredientSlotCount() {
        return INGREDIENT_SLOTS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(BlockStateProperties.f_61443_);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock draws nothing by default; the furnace has a block model.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return AORBlockEntities.ALLOY_FURNACE.get().m_155264_(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Smelting runs on the server only; the client learns the lit state from the block state.
        return level.f_46443_ ? null : m_152132_(type, AORBlockEntities.ALLOY_FURNACE.get(), AlloyFurnaceBlockEntity::tick);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof AlloyFurnaceBlockEntity furnace && player instanceof ServerPlayer serverPlayer) {
            NetworkHooks.openScreen(serverPlayer, furnace, pos);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A change of lit state keeps the block; only a real removal spills fuel, ingredients and
        // output.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof AlloyFurnaceBlockEntity furnace) {
            SimpleContainer contents = new SimpleContainer(furnace.getInventorySize());
            for (int i = 0; i < furnace.getInventorySize(); i++) {
                contents.m_6836_(i, furnace.itemHandler.getStackInSlot(i));
            }
            Containers.m_19002_(level, pos, contents);
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
