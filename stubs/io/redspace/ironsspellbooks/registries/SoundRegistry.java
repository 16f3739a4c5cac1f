// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.registries.SoundRegistry (mod stub, see README).
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {
    private static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, IronsSpellbooks.MODID);

    /**
     * Just these nine sounds are registered in this stub, a small subset of the sound events
     * Iron's registers under its mod id.
     */
    public static final RegistryObject<SoundEvent> EVOCATION_CAST = sound("evocation_cast");
    public static final RegistryObject<SoundEvent> RAY_OF_SIPHONING = sound("ray_of_siphoning");
    public static final RegistryObject<SoundEvent> DEAD_KING_RESURRECT = sound("dead_king_resurrect");
    public static final RegistryObject<SoundEvent> DEAD_KING_EXPLODE = sound("dead_king_explode");
    public static final RegistryObject<SoundEvent> CHAIN_LIGHTNING_CHAIN = sound("chain_lightning_chain");
    public static final RegistryObject<SoundEvent> CONE_OF_COLD_LOOP = sound("cone_of_cold_loop");
    public static final RegistryObject<SoundEvent> SUNBEAM_IMPACT = sound("sunbeam_impact");
    public static final RegistryObject<SoundEvent> ICE_SPIKE_EMERGE = sound("ice_spike_emerge");
    public static final RegistryObject<SoundEvent> SHOCKWAVE_CAST = sound("shockwave_cast");

    private static RegistryObject<SoundEvent> sound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(IronsSpellbooks.MODID, name)));
    }

    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }

    static {
        IronsSpellbooks.init();
    }
}
