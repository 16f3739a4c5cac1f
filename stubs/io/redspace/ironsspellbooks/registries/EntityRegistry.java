// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.registries.EntityRegistry (mod stub, see README).
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.IronsSpellbooks;
import io.redspace.ironsspellbooks.entity.spells.LightningStrike;
import io.redspace.ironsspellbooks.entity.spells.blood_needle.BloodNeedle;
import io.redspace.ironsspellbooks.entity.spells.comet.Comet;
import io.redspace.ironsspellbooks.entity.spells.fireball.MagicFireball;
import io.redspace.ironsspellbooks.entity.spells.ice_spike.IceSpikeEntity;
import io.redspace.ironsspellbooks.entity.spells.sunbeam.SunbeamEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityRegistry {
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, IronsSpellbooks.MODID);

    /**
     * Only these six entity types are registered in this stub, far fewer than Iron's own registry,
     * so any other Iron's entity type has no field here.
     */
    public static final RegistryObject<EntityType<SunbeamEntity>> SUNBEAM = type("sunbeam", SunbeamEntity::new, 1.0f, 1.0f);
    public static final RegistryObject<EntityType<LightningStrike>> LIGHTNING_STRIKE = type("lightning_strike", LightningStrike::new, 1.0f, 1.0f);
    public static final RegistryObject<EntityType<BloodNeedle>> BLOOD_NEEDLE = type("blood_needle", BloodNeedle::new, 0.25f, 0.25f);
    public static final RegistryObject<EntityType<Comet>> COMET = type("comet", Comet::new, 0.5f, 0.5f);
    public static final RegistryObject<EntityType<MagicFireball>> MAGIC_FIREBALL = type("magic_fireball", MagicFireball::new, 1.0f, 1.0f);
    public static final RegistryObject<EntityType<IceSpikeEntity>> ICE_SPIKE = type("ice_spike", IceSpikeEntity::new, 1.0f, 1.0f);

    private static <T extends Entity> RegistryObject<EntityType<T>> type(String name, EntityType.EntityFactory<T> factory, float width, float height) {
        return ENTITIES.register(name, () -> EntityType.Builder.<T>m_20704_(factory, MobCategory.MISC).m_20699_(width, height).m_20712_(name));
    }

    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }

    static {
        IronsSpellbooks.init();
    }
}
