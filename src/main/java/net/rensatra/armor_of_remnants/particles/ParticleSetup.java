/*
 * Binds a client-side provider to each particle type from ARMParticleRegistry when
 * RegisterParticleProvidersEvent fires on the mod bus. Every provider constructor receives the
 * SpriteSet the event creates for that type, so one particle class can serve several types with
 * different textures.
 */
package net.rensatra.armor_of_remnants.particles;

import io.redspace.ironsspellbooks.particle.ZapParticle;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT limits this subscriber to the client, and bus MOD is the bus that posts
 * RegisterParticleProvidersEvent.
 */
@Mod.EventBusSubscriber(modid = "armor_of_remnants", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ParticleSetup
{
    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event)
    {
        // Register particle providers
        event.registerSpriteSet(ARMParticleRegistry.RIFT_SIGIL.get(), RiftSigilParticle.Provider::new);
        event.registerSpriteSet(ARMParticleRegistry.PYROSANGUIS_ERUPTION.get(), PyrosanguisEruptionParticle.Provider::new);
        event.registerSpriteSet(ARMParticleRegistry.ELDRITCH_EYE.get(), EldritchEyeParticle.Provider::new);
        event.registerSpriteSet(ARMParticleRegistry.SUN_BLAST.get(), SunBlastParticle.Provider::new);
        event.registerSpriteSet(ARMParticleRegistry.DARK_LIGHTNING_STORM.get(), DarkLightningStormParticle.Factory::new);
        event.registerSpriteSet(ARMParticleRegistry.SIZEABLE_SONIC_BOOM.get(), SizeableSonicBoomParticle.Factory::new);
        // The cryo particles reuse the eruption and blast particles with their own sprites.
        event.registerSpriteSet(ARMParticleRegistry.CRYO_ERUPTION.get(), PyrosanguisEruptionParticle.Provider::new);
        event.registerSpriteSet(ARMParticleRegistry.CRYOBLAST.get(), SunBlastParticle.Provider::new);
        // INCANDESCENT_ELECTRICITY likewise reuses RiftSigilParticle and differs only in the
        // sprites loaded for its own type.
        event.registerSpriteSet(ARMParticleRegistry.INCANDESCENT_ELECTRICITY.get(), RiftSigilParticle.Provider::new);
        // The library's ZapParticle.Provider fits here only because the registry declares this
        // type as ParticleType<ZapParticleOption>.
        event.registerSpriteSet(ARMParticleRegistry.INCANDESCENT_ZAP_PARTICLE.get(), ZapParticle.Provider::new);

    }
}
