/*
 * Creates a custom spell school, chaos, in the spell library's school registry. The school reuses
 * the library's eldritch spell power and resist attributes, its evocation cast sound and its
 * eldritch magic damage type, with its focus items taken from AORTags and a display name styled
 * with a fixed colour. The SchoolType is built once when the class loads, and registerSchool's
 * supplier hands back that same instance when the register fires.
 */
package net.rensatra.armor_of_remnants.registries;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.damage.ISSDamageTypes;
import io.redspace.ironsspellbooks.registries.SoundRegistry;

import net.rensatra.armor_of_remnants.ArmorOfRemnants;
import net.rensatra.armor_of_remnants.api.AORTags;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class AORSchoolRegistry {
    /**
     * This field must stay above CHAOS, because static fields initialise in source order and CHAOS
     * calls registerSchool while it initialises; placed below, it would still be null at that
     * call.
     */
    private static final DeferredRegister<SchoolType> AORSCHOOLS = DeferredRegister.create(SchoolRegistry.SCHOOL_REGISTRY_KEY, "armor_of_remnants");

    public static void register(IEventBus eventBus) {
        AORSCHOOLS.register(eventBus);
    }

    private static RegistryObject<SchoolType> registerSchool(SchoolType school) {
        // The registry name comes from the school's own id rather than from a separate string, so
        // the id and the entry name stay the same.
        return AORSCHOOLS.register(school.getId().m_135815_(), () -> school);
    }
    /**
     * This field must also precede CHAOS, which reads it while building the SchoolType.
     */
    public static final ResourceLocation CHAOS_RESOURCE = ArmorOfRemnants.id("chaos");
    public static final RegistryObject<SchoolType> CHAOS = registerSchool(
            new SchoolType(
                    CHAOS_RESOURCE,
                    AORTags.CHAOS_FOCUS,
                    Component.m_237115_("school.armor_of_remnants.chaos")
                            .m_130948_(Style.f_131099_.m_178520_(0x170F5E)),
                    AttributeRegistry.ELDRITCH_SPELL_POWER,
                    AttributeRegistry.ELDRITCH_MAGIC_RESIST,
                    SoundRegistry.EVOCATION_CAST,
                    ISSDamageTypes.ELDRITCH_MAGIC,
                    true,
                    false
            )
    );
}
