// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.entity.BlockEntity (host stub, see README).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_;
    protected Level f_58857_;
    private BlockState blockState;
    protected boolean f_58859_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> m_58903_() {
        return type;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public void m_155250_(BlockState state) {
        this.blockState = state;
    }

    public void m_142339_(Level level) {
        this.f_58857_ = level;
    }

    public boolean m_58901_() {
        return f_58859_;
    }

    /** setRemoved(): Forge also invalidates the capabilities. */
    public void m_7651_() {
        this.f_58859_ = true;
        invalidateCaps();
    }

    /** load(tag): subclasses read their fields. */
    public void m_142466_(CompoundTag tag) {
    }

    /** saveAdditional(tag): subclasses write their fields. */
    protected void m_183515_(CompoundTag tag) {
    }

    /** saveWithoutMetadata(): the subclass's own fields in a new tag. */
    public CompoundTag m_187482_() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** setChanged(): nothing to mark dirty in this plain world. */
    public void m_6596_() {
        if (f_58857_ != null) m_155232_(f_58857_, f_58858_, blockState);
    }

    /**
     * This stub does nothing here, unlike Minecraft, which marks the chunk as unsaved and updates
     * comparator outputs next to a non-air block.
     */
    public static void m_155232_(Level level, BlockPos pos, BlockState state) {
    }

    public void onLoad() {
    }

    public void invalidateCaps() {
    }

    /**
     * This stub always gives an empty result, unlike Forge, which asks any capability providers
     * attached to the block entity.
     */
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return LazyOptional.empty();
    }
}
