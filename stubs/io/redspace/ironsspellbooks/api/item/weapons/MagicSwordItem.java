// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.item.weapons.MagicSwordItem (mod stub, see README).
package io.redspace.ironsspellbooks.api.item.weapons;

import io.redspace.ironsspellbooks.api.registry.SpellDataRegistryHolder;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainerMutable;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

/** A sword imbued with spells, which it holds in its stack's spell container. */
public class MagicSwordItem extends SwordItem {
    private final SpellDataRegistryHolder[] spellDataRegistryHolders;

    public MagicSwordItem(Tier tier, double attackDamage, float attackSpeed, SpellDataRegistryHolder[] spellDataRegistryHolders,
                          Map<Attribute, AttributeModifier> additionalAttributes, Properties properties) {
        // additionalAttributes is ignored, so the sword gets no extra attribute modifiers, unlike
        // Iron's, which adds them to the item's main-hand modifiers.
        super(tier, (int) attackDamage, attackSpeed, properties);
        this.spellDataRegistryHolders = spellDataRegistryHolders;
    }

    /** Gives a stack without spells a container holding the imbued spells, locked. */
    public void initializeSpellContainer(ItemStack itemStack) {
        if (itemStack != null && !ISpellContainer.isSpellContainer(itemStack)) {
            List<SpellData> spells = getSpells();
            ISpellContainerMutable container = ISpellContainer.create(spells.size(), true, false).mutableCopy();
            for (SpellData data : spells) {
                container.addSpell(data.getSpell(), data.getLevel(), true);
            }
            ISpellContainer.set(itemStack, container.toImmutable());
        }
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        initializeSpellContainer(stack);
    }

    public List<SpellData> getSpells() {
        List<SpellData> spells = new ArrayList<>();
        for (SpellDataRegistryHolder holder : spellDataRegistryHolders) {
            spells.add(holder.getSpellData());
        }
        return spells;
    }
}
