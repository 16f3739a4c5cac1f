// Stand-in for AttributesLib dev.shadowsoffire.attributeslib.api.ALObjects (host stub, see README).
package dev.shadowsoffire.attributeslib.api;

import java.util.function.Supplier;

import dev.shadowsoffire.attributeslib.impl.PercentBasedAttribute;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.ForgeRegistries;

/** AttributesLib's objects, registered under attributeslib:<name> when their holder class loads. */
public class ALObjects {
    public static class Attributes {
        public static final Supplier<Attribute> ARMOR_SHRED = register("armor_shred", new PercentBasedAttribute("attributeslib:armor_shred", 0.0D, 0.0D, 2.0D));
        public static final Supplier<Attribute> FIRE_DAMAGE = register("fire_damage", new RangedAttribute("attributeslib:fire_damage", 0.0D, 0.0D, 1000.0D));
        public static final Supplier<Attribute> HEALING_RECEIVED = register("healing_received", new PercentBasedAttribute("attributeslib:healing_received", 1.0D, 0.0D, 1000.0D));
        public static final Supplier<Attribute> LIFE_STEAL = register("life_steal", new PercentBasedAttribute("attributeslib:life_steal", 0.0D, 0.0D, 10.0D));
        public static final Supplier<Attribute> OVERHEAL = register("overheal", new PercentBasedAttribute("attributeslib:overheal", 0.0D, 0.0D, 10.0D));

        /**
         * This registers each attribute when the holder class first loads, while AttributesLib
         * adds its attributes during Forge's registry event.
         */
        private static Supplier<Attribute> register(String name, Attribute attribute) {
            return Registry.supplier(BuiltInRegistries.registry(Registries.f_256728_), "attributeslib", name, attribute.m_22084_(true));
        }
    }

    public static class MobEffects {
        public static final Supplier<MobEffect> SUNDERING = Registry.supplier(BuiltInRegistries.registry(ForgeRegistries.MOB_EFFECTS.getRegistryKey()), "attributeslib", "sundering", new MobEffect(MobEffectCategory.HARMFUL, 0x3C2E2A) {
        });
    }
}
