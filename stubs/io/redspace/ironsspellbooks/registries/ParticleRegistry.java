// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.registries.ParticleRegistry (mod stub, see README).
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;
import io.redspace.ironsspellbooks.particle.ZapParticleOption;
import io.redspace.ironsspellbooks.util.ParticleHelper;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ParticleRegistry {
    private static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, IronsSpellbooks.MODID);

    public static final RegistryObject<SimpleParticleType> FIRE_PARTICLE = PARTICLES.register("fire", () -> ParticleHelper.FIRE);
    public static final RegistryObject<SimpleParticleType> EMBER_PARTICLE = PARTICLES.register("embers", () -> ParticleHelper.EMBERS);
    public static final RegistryObject<SimpleParticleType> CLEANSE_PARTICLE = PARTICLES.register("cleanse", () -> ParticleHelper.CLEANSE_PARTICLE);
    public static final RegistryObject<SimpleParticleType> ELECTRICITY_PARTICLE = PARTICLES.register("electricity", () -> ParticleHelper.ELECTRICITY);
    /**
     * Both option types get a null deserializer in this stub, so no zap or blastwave can be read
     * back from a packet or command; Iron's registers each with its options' deserializer.
     */
    public static final RegistryObject<ParticleType<ZapParticleOption>> ZAP_PARTICLE = PARTICLES.register("zap", () -> new ParticleType<ZapParticleOption>(false, null) {
    });
    public static final RegistryObject<ParticleType<BlastwaveParticleOptions>> BLASTWAVE_PARTICLE = PARTICLES.register("blastwave", () -> new ParticleType<BlastwaveParticleOptions>(false, null) {
    });

    public static void register(IEventBus bus) {
        PARTICLES.register(bus);
    }

    static {
        IronsSpellbooks.init();
    }
}
