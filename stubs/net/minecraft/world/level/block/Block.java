// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.block.Block (host stub, see README).
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour implements ItemLike {
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        m_7926_(builder);
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : builder.properties) {
            values.put(p, p.m_6908_().iterator().next());
        }
        this.defaultState = new BlockState(this, values);
    }

    /** createBlockStateDefinition(builder): subclasses add their properties. */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    /** asItem(): the BlockItem made for this block, or null when there is none. */
    @Override
    public Item m_5456_() {
        // This stub gives null for a block with no item, unlike Minecraft, whose asItem gives air.
        return Item.f_41373_.get(this);
    }
}
