// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.registry.SchoolRegistry (mod stub, see README).
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.damage.ISSDamageTypes;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** The schools registry (irons_spellbooks:schools) and Iron's own schools. */
public class SchoolRegistry {
    public static final ResourceKey<Registry<SchoolType>> SCHOOL_REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation(IronsSpellbooks.MODID, "schools"));
    private static final DeferredRegister<SchoolType> SCHOOLS = DeferredRegister.create(SCHOOL_REGISTRY_KEY, IronsSpellbooks.MODID);

    public static final ResourceLocation BLOOD_RESOURCE = new ResourceLocation(IronsSpellbooks.MODID, "blood");
    public static final ResourceLocation HOLY_RESOURCE = new ResourceLocation(IronsSpellbooks.MODID, "holy");
    public static final ResourceLocation LIGHTNING_RESOURCE = new ResourceLocation(IronsSpellbooks.MODID, "lightning");
    public static final ResourceLocation FIRE_RESOURCE = new ResourceLocation(IronsSpellbooks.MODID, "fire");
    public static final ResourceLocation ELDRITCH_RESOURCE = new ResourceLocation(IronsSpellbooks.MODID, "eldritch");

    /**
     * Only five schools are registered in this stub, unlike Iron's Spells, which also registers
     * others such as ice, ender and evocation.
     */
    public static final RegistryObject<SchoolType> BLOOD = school(BLOOD_RESOURCE, AttributeRegistry.BLOOD_SPELL_POWER, AttributeRegistry.BLOOD_MAGIC_RESIST, ISSDamageTypes.BLOOD_MAGIC);
    public static final RegistryObject<SchoolType> HOLY = school(HOLY_RESOURCE, AttributeRegistry.HOLY_SPELL_POWER, AttributeRegistry.HOLY_MAGIC_RESIST, ISSDamageTypes.HOLY_MAGIC);
    public static final RegistryObject<SchoolType> LIGHTNING = school(LIGHTNING_RESOURCE, AttributeRegistry.LIGHTNING_SPELL_POWER, AttributeRegistry.LIGHTNING_MAGIC_RESIST, ISSDamageTypes.LIGHTNING_MAGIC);
    public static final RegistryObject<SchoolType> FIRE = school(FIRE_RESOURCE, AttributeRegistry.FIRE_SPELL_POWER, AttributeRegistry.FIRE_MAGIC_RESIST, ISSDamageTypes.FIRE_MAGIC);
    public static final RegistryObject<SchoolType> ELDRITCH = school(ELDRITCH_RESOURCE, AttributeRegistry.ELDRITCH_SPELL_POWER, AttributeRegistry.ELDRITCH_MAGIC_RESIST, ISSDamageTypes.ELDRITCH_MAGIC);

    private static RegistryObject<SchoolType> school(ResourceLocation id, Supplier<Attribute> power, Supplier<Attribute> resist, ResourceKey<DamageType> damageType) {
        // Every school here gets a null focus tag, display name and cast sound, where Iron's
        // Spells gives each school real values for these.
        return SCHOOLS.register(id.m_135815_(), () -> new SchoolType(id, null, null, power, resist, null, damageType, true, true));
    }

    /** The registered school with that id, or null. */
    public static SchoolType getSchool(ResourceLocation id) {
        return id == null ? null : BuiltInRegistries.registry(SCHOOL_REGISTRY_KEY).m_7745_(id);
    }

    public static void register(IEventBus bus) {
        SCHOOLS.register(bus);
    }

    static {
        IronsSpellbooks.init();
    }
}
