// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.spells.SchoolType (mod stub, see README).
package io.redspace.ironsspellbooks.api.spells;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;

/** A school of magic: its power and resistance attributes and damage type. */
public class SchoolType {
    private final ResourceLocation id;
    private final Supplier<? extends Attribute> powerAttribute;
    private final Supplier<? extends Attribute> resistanceAttribute;
    private final ResourceKey<DamageType> damageType;

    public SchoolType(ResourceLocation id, TagKey<Item> focus, Component displayName, Supplier<? extends Attribute> powerAttribute,
                      Supplier<? extends Attribute> resistanceAttribute, Supplier<SoundEvent> defaultCastSound,
                      ResourceKey<DamageType> damageType, boolean needsLearning, boolean allowLooting) {
        this.id = id;
        this.powerAttribute = powerAttribute;
        this.resistanceAttribute = resistanceAttribute;
        this.damageType = damageType;
    }

    public ResourceLocation getId() {
        return id;
    }

    public ResourceKey<DamageType> getDamageType() {
        return damageType;
    }

    /** The entity's value of this school's power attribute (1 when it has none). */
    public double getPowerFor(LivingEntity entity) {
        return attributeValue(entity, powerAttribute);
    }

    /** The entity's value of this school's resistance attribute (1 when it has none). */
    public double getResistanceFor(LivingEntity entity) {
        return attributeValue(entity, resistanceAttribute);
    }

    private static double attributeValue(LivingEntity entity, Supplier<? extends Attribute> attribute) {
        if (entity == null || attribute == null || entity.m_21051_(attribute.get()) == null) {
            return 1.0;
        }
        return entity.m_21133_(attribute.get());
    }
}
