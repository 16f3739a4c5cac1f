// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.registry.AttributeRegistry (mod stub, see README).
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Iron's attributes: mana, spell power and resistance (general and per school), cooldown reduction. */
public class AttributeRegistry {
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.f_256728_, IronsSpellbooks.MODID);

    public static final RegistryObject<Attribute> MAX_MANA = create("max_mana", 100.0, 0.0, 1000000.0);
    public static final RegistryObject<Attribute> MANA_REGEN = create("mana_regen", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> COOLDOWN_REDUCTION = create("cooldown_reduction", 1.0, -100.0, 100.0);
    public static final RegistryObject<Attribute> SPELL_POWER = create("spell_power", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> SPELL_RESIST = create("spell_resist", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> FIRE_SPELL_POWER = create("fire_spell_power", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> ICE_SPELL_POWER = create("ice_spell_power", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> LIGHTNING_SPELL_POWER = create("lightning_spell_power", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> HOLY_SPELL_POWER = create("holy_spell_power", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> ENDER_SPELL_POWER = create("ender_spell_power", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> BLOOD_SPELL_POWER = create("blood_spell_power", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> ELDRITCH_SPELL_POWER = create("eldritch_spell_power", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> FIRE_MAGIC_RESIST = create("fire_magic_resist", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> LIGHTNING_MAGIC_RESIST = create("lightning_magic_resist", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> HOLY_MAGIC_RESIST = create("holy_magic_resist", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> BLOOD_MAGIC_RESIST = create("blood_magic_resist", 1.0, 0.0, 100.0);
    public static final RegistryObject<Attribute> ELDRITCH_MAGIC_RESIST = create("eldritch_magic_resist", 1.0, 0.0, 100.0);

    private static RegistryObject<Attribute> create(String name, double defaultValue, double min, double max) {
        // These are plain ranged attributes and not marked syncable, while Iron's marks its
        // attributes to sync to clients.
        return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.irons_spellbooks." + name, defaultValue, min, max));
    }

    public static void register(IEventBus bus) {
        ATTRIBUTES.register(bus);
    }

    static {
        // Loading this class hooks all of Iron's registers to the mod bus. In Iron's, the mod's
        // constructor does that, and the registry class starts nothing.
        IronsSpellbooks.init();
    }
}
