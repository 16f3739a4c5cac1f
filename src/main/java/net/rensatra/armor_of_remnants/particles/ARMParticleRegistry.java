/*
 * Declares the mod's particle types on a Forge DeferredRegister under the armor_of_remnants
 * namespace. Seven of them are plain types that carry no data. Three carry options and supply both
 * a deserializer and a codec for them. The RegistryObject fields are handles that ParticleSetup
 * resolves with get() when it binds client providers to each type, so they can only be resolved
 * after PARTICLES has taken part in registration.
 */
package net.rensatra.armor_of_remnants.particles;

import com.mojang.serialization.Codec;

import io.redspace.ironsspellbooks.particle.ZapParticleOption;

import net.rensatra.armor_of_remnants.particles.options.DarkLightningStormParticleOptions;
import net.rensatra.armor_of_remnants.particles.options.IncandescentZapParticleOption;
import net.rensatra.armor_of_remnants.particles.options.SizeableSonicBoomOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ARMParticleRegistry
{
    /**
     * Every field below is registered through this one register, so the supplier lambdas run
     * during the registration phase rather than when this class loads.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "armor_of_remnants");

    /**
     * The simple types pass true to SimpleParticleType. The options types below pass false to
     * ParticleType.
     */
    public static final RegistryObject<SimpleParticleType> RIFT_SIGIL =
            PARTICLES.register("rift_sigil", () -> new SimpleParticleType(true));
    
    /**
     * Also used for CRYO_ERUPTION's sibling pairing in ParticleSetup only by provider; each of
     * these plain types still needs its own registration name and sprite definition.
     */
    public static final RegistryObject<SimpleParticleType> PYROSANGUIS_ERUPTION =
            PARTICLES.register("pyrosanguis_eruption", () -> new SimpleParticleType(true));
    
    public static final RegistryObject<SimpleParticleType> ELDRITCH_EYE =
            PARTICLES.register("eldritch_eye", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> SUN_BLAST =
            PARTICLES.register("sun_blast", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> CRYO_ERUPTION =
            PARTICLES.register("cryo_eruption", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> CRYOBLAST =
            PARTICLES.register("cryoblast", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> INCANDESCENT_ELECTRICITY =
            PARTICLES.register("incandescent_electricity", () -> new SimpleParticleType(true));

    /**
     * An anonymous subclass is needed so m_7652_ can return the options codec. The deserializer
     * goes to the constructor, so both paths for reading DarkLightningStormParticleOptions are
     * declared together here.
     */
    public static final RegistryObject<ParticleType<DarkLightningStormParticleOptions>> DARK_LIGHTNING_STORM =
            PARTICLES.register("dark_lightning_storm", () -> new ParticleType<DarkLightningStormParticleOptions>(false, DarkLightningStormParticleOptions.DESERIALIZER) {
                @Override
                public Codec<DarkLightningStormParticleOptions> m_7652_() {
                    return DarkLightningStormParticleOptions.CODEC;
                }
            });

    /**
     * Same pattern as above. SizeableSonicBoomParticle.Factory reads quadSize() from these
     * options, so the codec and deserializer are how a spawn carries its size to the client
     * particle.
     */
    public static final RegistryObject<ParticleType<SizeableSonicBoomOptions>> SIZEABLE_SONIC_BOOM =
            PARTICLES.register("sizeable_sonic_boom", () -> new ParticleType<SizeableSonicBoomOptions>(false, SizeableSonicBoomOptions.DESERIALIZER) {
                @Override
                public Codec<SizeableSonicBoomOptions> m_7652_() {
                    return SizeableSonicBoomOptions.CODEC;
                }
            });

    /**
     * The type parameter is the library's ZapParticleOption, not IncandescentZapParticleOption.
     * That lets ParticleSetup bind ZapParticle.Provider to this type, while the deserializer and
     * codec still come from IncandescentZapParticleOption.
     */
    public static final RegistryObject<ParticleType<ZapParticleOption>> INCANDESCENT_ZAP_PARTICLE =
            PARTICLES.register("incandescent_zap", () -> new ParticleType<ZapParticleOption>(false, IncandescentZapParticleOption.DESERIALIZER) {
                @Override
                public Codec<ZapParticleOption> m_7652_() {
                    return IncandescentZapParticleOption.CODEC;
                }
            });


}
