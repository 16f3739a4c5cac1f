/*
 * Registers nine spells from this mod in the spell library's spell registry. Each spell object is
 * built eagerly when the class loads and is registered under the name it reports through
 * getSpellName, with a supplier that returns that same instance. register(modEventBus) attaches
 * the register so the entries are created when the registry event fires.
 */
package net.rensatra.armor_of_remnants.registries;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.rensatra.armor_of_remnants.spells.blood.DarkKnightsSpell;
import net.rensatra.armor_of_remnants.spells.blood.PyrosanguineStormSpell;
import net.rensatra.armor_of_remnants.spells.chaos.DraconicChaosSpearsSpell;
import net.rensatra.armor_of_remnants.spells.eldritch.DraconicLightningSpearSpell;
import net.rensatra.armor_of_remnants.spells.fire.ImmolationSpell;
import net.rensatra.armor_of_remnants.spells.fire.UltimateIgnitionSpell;
import net.rensatra.armor_of_remnants.spells.holy.ExclusiveTrueDamageIncandescentSpearSpell;
import net.rensatra.armor_of_remnants.spells.holy.IncandescentSlashSpell;
import net.rensatra.armor_of_remnants.spells.holy.IncandescentSpearSpell;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class AORSpellRegistry {
    /**
     * This field is declared before the spell fields so that it is already set when their
     * initialisers call registerSpell.
     */
    private static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "armor_of_remnants");
    public static void register(IEventBus modEventBus) {
        SPELLS.register(modEventBus);
    }
    /**
     * The key comes from the spell's getSpellName, not from the field name, so two spells that
     * report the same name would clash in this register.
     */
    private static RegistryObject<AbstractSpell> registerSpell(AbstractSpell spell) {
        return SPELLS.register(spell.getSpellName(), () -> spell);
    }

    public static final RegistryObject<AbstractSpell> PYROSANGUINE_STORM_SPELL = registerSpell(new PyrosanguineStormSpell());
    public static final RegistryObject<AbstractSpell> INCANDESCENT_SLASH_SPELL = registerSpell(new IncandescentSlashSpell());
    public static final RegistryObject<AbstractSpell> INCANDESCENT_SPEAR_SPELL = registerSpell(new IncandescentSpearSpell());
    public static final RegistryObject<AbstractSpell> EXCLUSIVE_INCANDESCENT_SPEAR_SPELL = registerSpell(new ExclusiveTrueDamageIncandescentSpearSpell());
    public static final RegistryObject<AbstractSpell> IMMOLATION_SPELL = registerSpell(new ImmolationSpell());
    public static final RegistryObject<AbstractSpell> ULTIMATEIGNITION_SPELL = registerSpell(new UltimateIgnitionSpell());
    public static final RegistryObject<AbstractSpell> DARK_KNIGHTS_SPELL = registerSpell(new DarkKnightsSpell());
    public static final RegistryObject<AbstractSpell> DRACONIC_LIGHTNING_SPEAR_SPELL = registerSpell(new DraconicLightningSpearSpell());
    public static final RegistryObject<AbstractSpell> DRACONIC_CHAOS_SPEARS_SPELL = registerSpell(new DraconicChaosSpearsSpell());
}
