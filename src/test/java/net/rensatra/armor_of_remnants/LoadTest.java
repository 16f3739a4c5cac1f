/*
 * Boots the example host and checks the mod's registrations from outside: each static
 * RegistryObject field on the mod's classes must resolve to a non-null value, and the network
 * channel must carry exactly the fourteen listed packet types.
 */
package net.rensatra.armor_of_remnants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Set;

import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconicAbilityPacket;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconicChargeSyncPacket;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.LightningStrikeTogglePacket;
import net.rensatra.armor_of_remnants.armor_abilities.eclipse_angel.EclipseAuraTogglePacket;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostChargeSyncPacket;
import net.rensatra.armor_of_remnants.armor_abilities.frost_oath.FrostOathAbilityPacket;
import net.rensatra.armor_of_remnants.client.ChargeCountSyncPacket;
import net.rensatra.armor_of_remnants.client.EclipseChargeSyncPacket;
import net.rensatra.armor_of_remnants.client.FieryExplosionParticlesPacket;
import net.rensatra.armor_of_remnants.client.LightningColumnPacket;
import net.rensatra.armor_of_remnants.client.LightningExplosionParticlesPacket;
import net.rensatra.armor_of_remnants.client.UnboundEnergyChargeSyncPacket;
import net.rensatra.armor_of_remnants.client.network.OpenChaosScreenPacket;
import net.rensatra.armor_of_remnants.example.ExampleHost;
import net.rensatra.armor_of_remnants.util.StopFlightPacket;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** The mod loads the way Forge loads it. */
class LoadTest {

    @Test
    void everyRegistryObjectResolvesAndThePacketsAreOnTheChannel() throws Exception {
        ExampleHost.boot();

        int resolved = 0;
        // Reflects over each class the host names for the mod; fields that are not static or not
        // RegistryObject are skipped, and setAccessible lets private ones be read.
        for (String name : ExampleHost.modClassNames()) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || !RegistryObject.class.isAssignableFrom(field.getType())) continue;
                field.setAccessible(true);
                assertNotNull(((RegistryObject<?>) field.get(null)).get(), name + "." + field.getName());
                resolved++;
            }
        }
        // Needing more than 100 resolved objects keeps the check from passing when the scan finds
        // nothing, for instance if no class names come back.
        assertTrue(resolved > 100, "only " + resolved + " registry objects");

        // Set equality fails both on a missing packet type and on any extra one registered on the
        // channel.
        assertEquals(Set.of(StopFlightPacket.class, ChargeCountSyncPacket.class, UnboundEnergyChargeSyncPacket.class,
                EclipseChargeSyncPacket.class, DarkDraconicChargeSyncPacket.class, EclipseAuraTogglePacket.class,
                FieryExplosionParticlesPacket.class, LightningExplosionParticlesPacket.class, LightningColumnPacket.class,
                DarkDraconicAbilityPacket.class, LightningStrikeTogglePacket.class, OpenChaosScreenPacket.class,
                FrostOathAbilityPacket.class, FrostChargeSyncPacket.class),
                ArmorOfRemnants.NETWORK.messageTypes());
    }
}
