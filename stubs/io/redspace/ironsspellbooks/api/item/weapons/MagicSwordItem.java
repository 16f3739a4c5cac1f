// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.item.weapons.MagicSwordItem (mod stub, see README).
package io.redspace.ironsspellbooks.api.item.weapons;

import io.redspace.ironsspellbooks.api.registry.SpellDataRegistryHolder;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/** A sword imbued with spells. */
public class MagicSwordItem extends SwordItem {
    private final SpellDataRegistryHolder[] spellDataRegistryHolders;
    private final Map<Attribute, AttributeModifier> additionalAttributes;

    public MagicSwordItem(Tier tier, double attackDamage, float attackSpeed, SpellDataRegistryHolder[] spellDataRegistryHolders,
                          Map<Attribute, AttributeModifier> additionalAttributes, Properties properties) {
        super(tier, (int) attackDamage, attackSpeed, properties);
        this.spellDataRegistryHolders = spellDataRegistryHolders;
        this.additionalAttributes = additionalAttributes;
    }

    public List<SpellData> getSpells() {
        List<SpellData> spells = new ArrayList<>();
        for (SpellDataRegistryHolder holder : spellDataRegistryHolders) {
            spells.add(holder.getSpellData());
        }
        return spells;
    }
}
