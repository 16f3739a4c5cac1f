// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.SwordItem: damage and the main-hand attack modifiers (host stub, see README).
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Unlike Minecraft's sword, hitting does not wear this one, since hurtEnemy is not overridden, and
 * its modifier UUIDs are built from names rather than fixed.
 */
public class SwordItem extends Item {
    static final UUID ATTACK_DAMAGE_ID = UUID.nameUUIDFromBytes("base_attack_damage".getBytes());
    static final UUID ATTACK_SPEED_ID = UUID.nameUUIDFromBytes("base_attack_speed".getBytes());

    private final float attackDamage;
    private final float attackSpeed;

    /** damage = attackDamage + tier bonus; durability from the tier unless the properties set one */
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties);
        this.attackDamage = attackDamage + tier.m_6631_();
        this.attackSpeed = attackSpeed;
        if (this.maxDamage == 0) {
            this.maxDamage = tier.m_6609_();
            this.maxStackSize = 1;
        }
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        return ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(ATTACK_DAMAGE_ID, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, new AttributeModifier(ATTACK_SPEED_ID, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
    }
}
