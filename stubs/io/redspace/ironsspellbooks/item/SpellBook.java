// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.item.SpellBook (mod stub, see README).
package io.redspace.ironsspellbooks.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

/** A curio that holds spells (in the stack's spell container) and gives attribute bonuses while worn. */
public class SpellBook extends Item implements ICurioItem {
    private final int maxSpells;
    private AttributeContainer[] attributes = new AttributeContainer[0];

    public SpellBook(int maxSpells, Item.Properties properties) {
        super(properties);
        this.maxSpells = maxSpells;
    }

    public int getMaxSpellSlots() {
        return maxSpells;
    }

    public SpellBook withSpellbookAttributes(AttributeContainer... attributes) {
        this.attributes = attributes;
        return this;
    }

    /** Gives a stack without spells an empty container. */
    public void initializeSpellContainer(ItemStack itemStack) {
        if (itemStack != null && !ISpellContainer.isSpellContainer(itemStack)) {
            ISpellContainer.set(itemStack, ISpellContainer.create(maxSpells, true, true));
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        initializeSpellContainer(stack);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack itemStack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        for (AttributeContainer container : attributes) {
            builder.put(container.getAttribute(), container.createModifier(uuid, "spellbook_modifier"));
        }
        return builder.build();
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> lines, TooltipFlag flag) {
        lines.add(Component.m_237110_("tooltip.irons_spellbooks.spellbook_spell_count", maxSpells));
    }
}
