// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.registry.SpellDataRegistryHolder (mod stub, see README).
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import net.minecraftforge.registries.RegistryObject;

/** A registered spell and level, resolved to SpellData once the spell exists. */
public class SpellDataRegistryHolder {
    private final RegistryObject<? extends AbstractSpell> spell;
    private final int level;

    public SpellDataRegistryHolder(RegistryObject<? extends AbstractSpell> spell, int level) {
        this.spell = spell;
        this.level = level;
    }

    public static SpellDataRegistryHolder[] of(SpellDataRegistryHolder... holders) {
        return holders;
    }

    public SpellData getSpellData() {
        return new SpellData(spell.get(), level);
    }
}
