// Stand-in for Traveloptics' spell registrations (mod stub, see README).
package com.gametechbc.traveloptics.init;

import com.gametechbc.traveloptics.spells.SupernovaSpell;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Traveloptics' spells, kept in Iron's spells registry under traveloptics:<name>. */
public class TravelopticsSpells {
    private static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "traveloptics");

    public static final RegistryObject<AbstractSpell> SUPERNOVA_SPELL = SPELLS.register("supernova", SupernovaSpell::new);

    public static void register(IEventBus bus) {
        SPELLS.register(bus);
    }
}
