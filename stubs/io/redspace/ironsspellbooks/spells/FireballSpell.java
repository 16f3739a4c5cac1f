// Stand-in for Iron's Spells 'n Spellbooks spell irons_spellbooks:fireball (mod stub, see README).
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;

/** The fire school's fireball: the spell whose damage source a MagicFireball hits with. */
public class FireballSpell extends IronsSpell {
    public FireballSpell() {
        super("fireball", SchoolRegistry.FIRE_RESOURCE, 3, 20.0, 40, 15, 8, 1);
    }
}
