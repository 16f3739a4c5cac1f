/*
 * Curio for the custom arcania slot that adds a base-multiplied spell power bonus on top of the
 * parent curio's modifiers, and draws a rising purple spiral of particles around the wearing
 * player on the client. getAttributeModifiers copies the parent's map into a new immutable
 * multimap before adding its own entry. curioTick returns early unless the level's f_46443_ flag
 * is set, the wearer is a LocalPlayer and m_91104_ is false. It then, on a random half of calls,
 * spawns five particles spaced along a fifteen-step spiral.
 */
package net.rensatra.armor_of_remnants.item.curio;

import com.gametechbc.traveloptics.util.TravelopticsParticleHelper;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.item.curios.SimpleDescriptiveCurio;

import java.util.UUID;

import net.rensatra.armor_of_remnants.registries.Curios;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.SlotContext;

public class MagicArcania extends SimpleDescriptiveCurio {

    public MagicArcania() {
        super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC), Curios.ARCANIA_SLOT);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack itemStack) {
        var superMap = super.getAttributeModifiers(slotContext, uuid, itemStack);
        // The parent's modifiers are copied in first, so the result holds them plus the spell
        // power entry, not the new entry alone.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.putAll(superMap);
        var attribute = AttributeRegistry.SPELL_POWER;
        // The UUID is derived from a fixed string, so every call yields a modifier with the same
        // identity. MULTIPLY_BASE with 0.1 adds 10% of the base value: a base of 1.0 becomes 1.1.
        var modifier = new AttributeModifier(UUID.nameUUIDFromBytes("magic_arcania_spell_power".getBytes()), "magic_arcania_spell_power", 0.1, AttributeModifier.Operation.MULTIPLY_BASE);
        builder.put(attribute.get(), modifier);
        return builder.build();
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        // The particles are purely visual, so nothing happens unless the level's f_46443_ flag is
        // set.
        if (!entity.m_9236_().f_46443_) {
            return;
        }

        // Only a LocalPlayer draws the effect; any other wearer exits here.
        if (!(entity instanceof LocalPlayer player)) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91104_()) {
            return;
        }

        double centerX = player.m_20185_();
        double centerY = player.m_20186_();
        double centerZ = player.m_20189_();
        double radius = 1.25;
        double heightIncrement = 0.15;

        // This tick value feeds the modulo below, so all five particles advance together as it
        // grows.
        long ticks = player.m_9236_().m_46467_();
        RandomSource random = player.m_9236_().m_213780_();

        // A random value below 0.5f gates spawning, so particles appear on roughly half of the
        // calls.
        if (random.m_188501_() < 0.5f) {
            int particleCount = 15;
            int activeParticles = 5;

            // Particles rise along a spiral around the player, advancing one step per game tick
            for (int i = 0; i < activeParticles; i++) {
                // The particles sit three steps apart on the 15-step spiral. At ticks = 100, i =
                // 0..4 gives positions 10, 13, 1, 4 and 7.
                int spiralPosition = (int) ((ticks + i * 3) % particleCount);
                // Each step is 24 degrees: position 10 gives 2π·10/15 ≈ 4.19 rad, or 240°.
                double angle = 2 * Math.PI * spiralPosition / particleCount;

                // Subtracting 0.5 centres the random term and the 0.2 scale keeps it small,
                // jittering each particle around the 1.25-block radius.
                double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                // Height climbs 0.15 per step, so position 14 is 2.1 above centerY and position 0
                // sits at it. The wrap from 14 back to 0 restarts the spiral at the bottom.
                double dy = centerY + spiralPosition * heightIncrement;

                // The last three arguments are 0, 0.05 and 0, so only the y component is non-zero.
                player.m_9236_().m_7106_(
                        TravelopticsParticleHelper.LIGHT_PURPLE_GLOWING_ENCHANT,
                        centerX + dx, dy, centerZ + dz,
                        0, 0.05, 0
                );
            }
        }
    }
}
