// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.registry.SpellRegistry (mod stub, see README).
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.FireballSpell;
import io.redspace.ironsspellbooks.spells.FortifySpell;
import io.redspace.ironsspellbooks.spells.HealSpell;
import io.redspace.ironsspellbooks.spells.LightningBoltSpell;
import io.redspace.ironsspellbooks.spells.SculkTentaclesSpell;
import io.redspace.ironsspellbooks.spells.SunbeamSpell;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** The spells registry (irons_spellbooks:spells) and the Iron's spells the mod names. */
public class SpellRegistry {
    public static final ResourceKey<Registry<AbstractSpell>> SPELL_REGISTRY_KEY = ResourceKey.m_135788_(new ResourceLocation(IronsSpellbooks.MODID, "spells"));
    private static final DeferredRegister<AbstractSpell> SPELLS = DeferredRegister.create(SPELL_REGISTRY_KEY, IronsSpellbooks.MODID);

    /**
     * Only these six spells are registered in this stub, while Iron's Spells registers many more,
     * so getSpell gives null for any other spell id.
     */
    public static final RegistryObject<AbstractSpell> SUNBEAM_SPELL = SPELLS.register("sunbeam", SunbeamSpell::new);
    public static final RegistryObject<AbstractSpell> HEAL_SPELL = SPELLS.register("heal", HealSpell::new);
    public static final RegistryObject<AbstractSpell> FORTIFY_SPELL = SPELLS.register("fortify", FortifySpell::new);
    public static final RegistryObject<AbstractSpell> LIGHTNING_BOLT_SPELL = SPELLS.register("lightning_bolt", LightningBoltSpell::new);
    public static final RegistryObject<AbstractSpell> SCULK_TENTACLES_SPELL = SPELLS.register("sculk_tentacles", SculkTentaclesSpell::new);
    public static final RegistryObject<AbstractSpell> FIREBALL_SPELL = SPELLS.register("fireball", FireballSpell::new);

    /** The registered spell with that id, or null. */
    public static AbstractSpell getSpell(ResourceLocation id) {
        return BuiltInRegistries.registry(SPELL_REGISTRY_KEY).m_7745_(id);
    }

    public static void register(IEventBus bus) {
        SPELLS.register(bus);
    }

    static {
        IronsSpellbooks.init();
    }
}
