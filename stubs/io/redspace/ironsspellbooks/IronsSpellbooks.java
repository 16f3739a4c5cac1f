// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.IronsSpellbooks (mod stub, see README).
package io.redspace.ironsspellbooks;

import com.gametechbc.traveloptics.init.TravelopticsSpells;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.registries.EntityRegistry;
import io.redspace.ironsspellbooks.registries.ItemRegistry;
import io.redspace.ironsspellbooks.registries.ParticleRegistry;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's own setup: hooks every Iron's register to the mod bus, once. Each registry class calls
 * init() when it loads, so the first use of any of them (the mod's registries name SchoolRegistry
 * and SpellRegistry in its constructor) hooks all of them before the registry events.
 */
public class IronsSpellbooks {
    public static final String MODID = "irons_spellbooks";
    private static boolean initialised;

    public static synchronized void init() {
        if (initialised) {
            return;
        }
        initialised = true;
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        AttributeRegistry.register(bus);
        SoundRegistry.register(bus);
        ParticleRegistry.register(bus);
        EntityRegistry.register(bus);
        ItemRegistry.register(bus);
        SchoolRegistry.register(bus);
        SpellRegistry.register(bus);
        // Traveloptics adds its spells to this registry; no other code starts it here.
        TravelopticsSpells.register(bus);
    }
}
