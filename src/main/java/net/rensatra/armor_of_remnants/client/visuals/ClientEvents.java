/*
 * Spawns ambient particle effects around the local player on each client tick while a full armor
 * set is worn, and draws short-lived electricity rings at queued positions. Each set has its own
 * tick handler that keeps only the END phase, returns early when there is no player or
 * mc.m_91104_() is true, then rolls random chances to emit a rising five-particle ring and/or a
 * five-particle rotating spiral. Spirals read the level's ticks value, so their slots advance from
 * tick to tick. Columns are queued by spawnLightningColumn into a static list that
 * tickLightningColumns renders once per tick and shrinks as each counter runs out.
 */
package net.rensatra.armor_of_remnants.client.visuals;

import com.gametechbc.traveloptics.util.TravelopticsParticleHelper;

import io.redspace.ironsspellbooks.registries.ParticleRegistry;

import java.util.ArrayList;
import java.util.List;

import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.rensatra.armor_of_remnants.armor_abilities.dark_draconic.DarkDraconicChargeData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid= "armor_of_remnants", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientEvents {


    // Remnant of Roses set bonus visuals
    @SubscribeEvent
    public static void remnantOfRosesVisualAmbience(TickEvent.ClientTickEvent event) {
        // Forge fires ClientTickEvent in both START and END phases; keeping only END stops each
        // effect from being spawned twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // With no local player there is no position to draw around and no level to spawn into; the
        // handler also draws nothing on ticks where mc.m_91104_() returns true.
        if (player == null || mc.m_91104_()) return;

        // Every effect below is gated on the full set, so removing one piece stops the particles
        // on the next tick.
        if (ArmorItems.isWearingFullRemnantOfRosesSet(player)) {
            // One random source from the player's level feeds both layers, and each layer makes
            // its own draw, so on a given tick either, both or neither may appear.
            var random = player.m_9236_().m_213780_();

            // Swirling flames
            if (random.m_188501_() < 0.2f) {
                // Reached only when the draw is below 0.2, so the ring shows on a fraction of
                // ticks rather than on every tick.
                double centerX = player.m_20185_();
                double centerY = player.m_20186_() + 0.0;
                double centerZ = player.m_20189_();

                int particleCount = 5;
                double radius = 1.25;
                double heightIncrement = 0.15;
                double yStart = centerY;
                double upwardSpeed = 0.05;

                // Five particles spaced 2π/5 (72°) apart on a 1.25-block circle, each 0.15 higher
                // than the last: i = 0..4 gives heights 0, 0.15, 0.30, 0.45 and 0.60 above
                // centerY, one rising turn.
                for (int i = 0; i < particleCount; i++) {
                    double angle = 2 * Math.PI * i / particleCount;
                    // Subtracting 0.5 centres the random double before scaling by 0.2, so each
                    // particle is nudged a little off the exact circle and repeated rings don't
                    // stack on identical points.
                    double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dy = yStart + i * heightIncrement;

                    // Velocity is purely vertical at upwardSpeed, so the ring drifts straight up
                    // instead of spreading outward.
                    player.m_9236_().m_7106_(
                            ParticleRegistry.FIRE_PARTICLE.get(),
                            centerX + dx,
                            dy,
                            centerZ + dz,
                            0.0, upwardSpeed, 0.0
                    );
                }
            }

            // Rotating spiral of glowing enchant particles
            if (random.m_188501_() < 0.5f) {
                double centerX = player.m_20185_();
                double centerY = player.m_20186_() + 0.0;
                double centerZ = player.m_20189_();

                double radius = 1.25;
                double heightIncrement = 0.15;
                double yStart = centerY;

                // The ticks value advances by one per game tick, which is what turns the spiral
                // over time instead of drawing the same shape each tick.
                long ticks = player.m_9236_().m_46467_();

                int activeParticles = 5;
                for (int i = 0; i < activeParticles; i++) {
                    // The five particles sit three slots apart in a 15-slot cycle; with ticks =
                    // 100 the slots are 10, 13, 1, 4, 7, and at ticks = 101 they shift to 11, 14,
                    // 2, 5, 8.
                    int spiralPosition = (int) ((ticks + i * 3) % 15);
                    // Each slot maps to 1/15 of a full turn (24°), so the five particles are 72°
                    // apart and rotate 24° per tick.
                    double angle = 2 * Math.PI * spiralPosition / 15.0;
                    double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    // Height follows the slot, not i, so a particle climbs 0.15 per slot up to 14
                    // × 0.15 = 2.1 above centerY and then drops back to 0 when the slot wraps,
                    // giving a helix that keeps rising.
                    double dy = yStart + spiralPosition * heightIncrement;

                    player.m_9236_().m_7106_(
                            TravelopticsParticleHelper.LIGHT_PURPLE_GLOWING_ENCHANT,
                            centerX + dx,
                            dy,
                            centerZ + dz,
                            0.0, 0.05, 0.0
                    );
                }
            }
        }
    }

    @SubscribeEvent
    public static void voidVisualAmbience(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.m_91104_()) return;


        // Same two-layer layout as the Remnant of Roses handler, with abyss spike particles in the
        // ring and the same purple enchant spiral.
        if (ArmorItems.isWearingFullVoidSet(player)) {
            var random = player.m_9236_().m_213780_();

            // Void spike particles
            if (random.m_188501_() < 0.2f) {
                // Ring layer, at the same 0.2 chance: five points 72° apart, rising 0.15 each from
                // centerY.
                double centerX = player.m_20185_();
                double centerY = player.m_20186_() + 0.0;
                double centerZ = player.m_20189_();

                int particleCount = 5;
                double radius = 1.25;
                double heightIncrement = 0.15;
                double yStart = centerY;
                double upwardSpeed = 0.05;

                for (int i = 0; i < particleCount; i++) {
                    double angle = 2 * Math.PI * i / particleCount;
                    double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dy = yStart + i * heightIncrement;

                    player.m_9236_().m_7106_(
                            TravelopticsParticleHelper.ABYSS_SPIKE_PARTICLE,
                            centerX + dx,
                            dy,
                            centerZ + dz,
                            0.0, upwardSpeed, 0.0
                    );
                }
            }


            // Rotating spiral of glowing enchant particles
            if (random.m_188501_() < 0.5f) {
                double centerX = player.m_20185_();
                double centerY = player.m_20186_() + 0.0;
                double centerZ = player.m_20189_();

                double radius = 1.25;
                double heightIncrement = 0.15;
                double yStart = centerY;

                long ticks = player.m_9236_().m_46467_();

                int activeParticles = 5;
                for (int i = 0; i < activeParticles; i++) {
                    // Same slot arithmetic as above: slot = (ticks + 3i) mod 15, angle = slot ×
                    // 24°, height = slot × 0.15.
                    int spiralPosition = (int) ((ticks + i * 3) % 15);
                    double angle = 2 * Math.PI * spiralPosition / 15.0;
                    double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dy = yStart + spiralPosition * heightIncrement;

                    player.m_9236_().m_7106_(
                            TravelopticsParticleHelper.LIGHT_PURPLE_GLOWING_ENCHANT,
                            centerX + dx,
                            dy,
                            centerZ + dz,
                            0.0, 0.05, 0.0
                    );
                }
            }
        }
    }

    // Sovereign set bonus visuals
    @SubscribeEvent
    public static void SovereignVisualAmbience(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.m_91104_()) return;

        // Only the spiral layer exists for this set; there is no ring roll, so at most one random
        // draw is used per tick.
        if (ArmorItems.isWearingFullSovereignSet(player)) {
            var random = player.m_9236_().m_213780_();

            // Rotating spiral particles
            if (random.m_188501_() < 0.5f) {
                double centerX = player.m_20185_();
                double centerY = player.m_20186_() + 0.0;
                double centerZ = player.m_20189_();

                double radius = 1.25;
                double heightIncrement = 0.15;
                double yStart = centerY;

                long ticks = player.m_9236_().m_46467_();

                int activeParticles = 5;
                for (int i = 0; i < activeParticles; i++) {
                    // Identical helix timing to the other sets, so when two set checks could both
                    // pass their spirals would share slots; only the particle type differs.
                    int spiralPosition = (int) ((ticks + i * 3) % 15);
                    double angle = 2 * Math.PI * spiralPosition / 15.0;
                    double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dy = yStart + spiralPosition * heightIncrement;

                    player.m_9236_().m_7106_(
                            ParticleTypes.f_175821_,
                            centerX + dx,
                            dy,
                            centerZ + dz,
                            0.0, 0.05, 0.0
                    );
                }
            }
        }
    }

    // Eldritch King set bonus visuals
    @SubscribeEvent
    public static void eldritchKingVisualAmbience(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.m_91104_()) return;

        // Like the Sovereign handler, a single spiral layer at a 0.5 chance, using
        // ParticleTypes.f_235898_.
        if (ArmorItems.isWearingFullEldritchKingSet(player)) {
            var random = player.m_9236_().m_213780_();

            // Rotating spiral particles
            if (random.m_188501_() < 0.5f) {
                double centerX = player.m_20185_();
                double centerY = player.m_20186_() + 0.0;
                double centerZ = player.m_20189_();

                double radius = 1.25;
                double heightIncrement = 0.15;
                double yStart = centerY;

                long ticks = player.m_9236_().m_46467_();

                int activeParticles = 5;
                for (int i = 0; i < activeParticles; i++) {
                    // Slots rotate one step per tick through 15 positions, so the spiral repeats
                    // every 15 ticks.
                    int spiralPosition = (int) ((ticks + i * 3) % 15);
                    double angle = 2 * Math.PI * spiralPosition / 15.0;
                    double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dy = yStart + spiralPosition * heightIncrement;

                    player.m_9236_().m_7106_(
                            ParticleTypes.f_235898_,
                            centerX + dx,
                            dy,
                            centerZ + dz,
                            0.0, 0.05, 0.0
                    );
                }
            }
        }
    }


    // Eclipse Angel set bonus visuals
    @SubscribeEvent
    public static void EclipseAngelVisualAmbience(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.m_91104_()) return;


        // Two layers again: the ring uses the cleanse particle and the spiral reuses the purple
        // enchant particle.
        if (ArmorItems.isWearingFullEclipseAngelSet(player)) {
            var random = player.m_9236_().m_213780_();

            // Rising cleanse particles
            if (random.m_188501_() < 0.2f) {
                // Ring at a 0.2 chance; heights 0 to 0.6 above centerY in 0.15 steps.
                double centerX = player.m_20185_();
                double centerY = player.m_20186_() + 0.0;
                double centerZ = player.m_20189_();

                int particleCount = 5;
                double radius = 1.25;
                double heightIncrement = 0.15;
                double yStart = centerY;
                double upwardSpeed = 0.05;

                for (int i = 0; i < particleCount; i++) {
                    double angle = 2 * Math.PI * i / particleCount;
                    double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dy = yStart + i * heightIncrement;

                    player.m_9236_().m_7106_(
                            ParticleRegistry.CLEANSE_PARTICLE.get(),
                            centerX + dx,
                            dy,
                            centerZ + dz,
                            0.0, upwardSpeed, 0.0
                    );
                }
            }


            // Rotating spiral of glowing enchant particles
            if (random.m_188501_() < 0.5f) {
                double centerX = player.m_20185_();
                double centerY = player.m_20186_() + 0.0;
                double centerZ = player.m_20189_();

                double radius = 1.25;
                double heightIncrement = 0.15;
                double yStart = centerY;

                long ticks = player.m_9236_().m_46467_();

                int activeParticles = 5;
                for (int i = 0; i < activeParticles; i++) {
                    // Same 15-slot helix; a particle at slot 14 sits 2.1 above centerY before
                    // wrapping to slot 0.
                    int spiralPosition = (int) ((ticks + i * 3) % 15);
                    double angle = 2 * Math.PI * spiralPosition / 15.0;
                    double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dy = yStart + spiralPosition * heightIncrement;

                    player.m_9236_().m_7106_(
                            TravelopticsParticleHelper.LIGHT_PURPLE_GLOWING_ENCHANT,
                            centerX + dx,
                            dy,
                            centerZ + dz,
                            0.0, 0.05, 0.0
                    );
                }
            }
        }
    }


    // dark draconic set bonus visuals
    @SubscribeEvent
    public static void darkDraconicVisualAmbience(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null || mc.m_91104_()) return;
        Options options = mc.f_91066_;
        // Unlike the other handlers, this one also stops whenever options.m_92176_().m_90612_() is
        // true, so neither the ring, the spiral nor the column is drawn in that state.
        if (options.m_92176_().m_90612_()) return;
        // The set check comes after the options check, so the options gate applies even when the
        // set is worn.
        if (ArmorItems.isWearingFullDarkDraconicSet(player)) {
            var random = player.m_9236_().m_213780_();

            // Rising ring of particles
            if (random.m_188501_() < 0.2f) {
                // Ring layer with ParticleTypes.f_235898_, the same type the Eldritch King spiral
                // uses.
                double centerX = player.m_20185_();
                double centerY = player.m_20186_() + 0.0;
                double centerZ = player.m_20189_();

                int particleCount = 5;
                double radius = 1.25;
                double heightIncrement = 0.15;
                double yStart = centerY;
                double upwardSpeed = 0.05;

                for (int i = 0; i < particleCount; i++) {
                    double angle = 2 * Math.PI * i / particleCount;
                    double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dy = yStart + i * heightIncrement;

                    player.m_9236_().m_7106_(
                            ParticleTypes.f_235898_,
                            centerX + dx,
                            dy,
                            centerZ + dz,
                            0.0, upwardSpeed, 0.0
                    );
                }
            }

            // Rotating spiral of electricity particles
            if (random.m_188501_() < 0.5f) {
                double centerX = player.m_20185_();
                double centerY = player.m_20186_() + 0.0;
                double centerZ = player.m_20189_();

                double radius = 1.25;
                double heightIncrement = 0.15;
                double yStart = centerY;

                long ticks = player.m_9236_().m_46467_();

                int activeParticles = 5;
                for (int i = 0; i < activeParticles; i++) {
                    // Electricity particles follow the shared helix timing; at ticks = 30 the
                    // slots are 0, 3, 6, 9, 12, at heights 0, 0.45, 0.9, 1.35 and 1.8.
                    int spiralPosition = (int) ((ticks + i * 3) % 15);
                    double angle = 2 * Math.PI * spiralPosition / 15.0;
                    double dx = Math.cos(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dz = Math.sin(angle) * radius + (random.m_188500_() - 0.5) * 0.2;
                    double dy = yStart + spiralPosition * heightIncrement;

                    player.m_9236_().m_7106_(
                            ParticleRegistry.ELECTRICITY_PARTICLE.get(),
                            centerX + dx,
                            dy,
                            centerZ + dz,
                            0.0, 0.05, 0.0
                    );
                }
            }

            // -- LIGHTNING COLUMN BONUS VISUAL --
            if (DarkDraconicChargeData.isInvulnActive()) {
                // Runs on every tick while DarkDraconicChargeData.isInvulnActive() is true, with
                // no random gate; the flag is read through a static call with no player argument.
                double spread = 2 * Math.PI;
                float radius = 1.5f;
                // Particle count comes from the circumference: 1.5 × 2π ≈ 9.42 is passed to
                // Mth.m_14167_, so the count grows with the radius.
                int arcLen = Mth.m_14167_(radius * (float) spread);
                for (int j = 0; j < arcLen; j++) {
                    // Angles are drawn at random per particle rather than evenly spaced, so the
                    // ring changes shape every tick.
                    float angle = random.m_188501_() * ((float)Math.PI * 2F);
                    // The 0.9 factor draws the ring at 1.35 blocks, just inside the nominal
                    // radius.
                    double px = player.m_20185_() + Mth.m_14089_(angle) * radius * 0.9;
                    double py = player.m_20186_();
                    double pz = player.m_20189_() + Mth.m_14031_(angle) * radius * 0.9;

                    // Vertical speed is 0.225 × 1.5 + 0.8 = 1.1375, the same formula
                    // renderElectricityRing uses, so this draws the same ring as a queued column
                    // with radius 1.5 centred on the player.
                    player.m_9236_().m_7106_(ParticleRegistry.ELECTRICITY_PARTICLE.get(),
                            px, py, pz,
                            0, (0.225 * radius + 0.8), 0.0);
                }
            }
        }
    }

    // -------------------- Timed Lightning Columns --------------------
    private static final List<TimedColumn> activeColumns = new ArrayList<>();

    /**
     * Records are immutable, so counting a column down means replacing it with a new record
     * carrying ticksRemaining - 1.
     */
    private record TimedColumn(double x, double y, double z, float radius, int ticksRemaining) {}

    /**
     * Queues a column at a fixed world position; nothing is drawn here, and the first ring appears
     * on the next END client tick. A durationTicks of 1 or less still renders exactly one frame
     * before the column is dropped.
     */
    public static void spawnLightningColumn(double x, double y, double z, float radius, int durationTicks) {
            activeColumns.add(new TimedColumn(x, y, z, radius, durationTicks));
    }

    /**
     * Renders a single lightning column ring at the specified coordinates with given radius.
     * One call = one "tick" of animation.
     */
    private static void renderElectricityRing(RandomSource random, double x, double y, double z, float radius) {
        double spread = 2 * Math.PI; // top-view, full ring
        // For radius 2 the count comes from 2 × 2π ≈ 12.57; for radius 0 the product is 0, so the
        // loop draws nothing.
        int arcLen = Mth.m_14167_(radius * (float) spread); // number of particles proportional to circumference

        for (int j = 0; j < arcLen; j++) {
            // Random angle per particle, so successive frames scatter around the circle instead of
            // repeating fixed points.
            float angle = random.m_188501_() * ((float) Math.PI * 2F);
            double px = x + Mth.m_14089_(angle) * radius * 0.9;
            double py = y;
            double pz = z + Mth.m_14031_(angle) * radius * 0.9;

            // Spawns through Minecraft.m_91087_().f_91073_ rather than a player's level;
            // tickLightningColumns only gets here after it has checked that the local player is
            // non-null.
            Minecraft.m_91087_().f_91073_.m_7106_(
                    ParticleRegistry.ELECTRICITY_PARTICLE.get(),
                    px, py, pz,
                    0, (0.225 * radius + 0.8), 0.0
            );
        }
    }

    /**
     * Tick all active columns: render one animation frame and decrement their counters.
     */
    public static void tickActiveColumns(RandomSource random) {
        // Returning early skips allocating a new list on the ticks when nothing is queued.
        if (activeColumns.isEmpty()) return;

        // Survivors go into a separate list because removing from activeColumns while iterating it
        // would throw ConcurrentModificationException.
        List<TimedColumn> next = new ArrayList<>();
        for (TimedColumn col : activeColumns) {
            renderElectricityRing(random, col.x(), col.y(), col.z(), col.radius());
            // A column queued with 3 ticks renders at 3 (kept as 2), at 2 (kept as 1), then at 1
            // (1 - 1 = 0 fails the test and it is dropped), so it renders exactly durationTicks
            // frames.
            if (col.ticksRemaining() - 1 > 0) {
                next.add(new TimedColumn(col.x(), col.y(), col.z(), col.radius(), col.ticksRemaining() - 1));
            }
        }
        // The list field is final, so its contents are replaced in place rather than the reference
        // being swapped.
        activeColumns.clear();
        activeColumns.addAll(next);
    }


    @SubscribeEvent
    public static void tickLightningColumns(TickEvent.ClientTickEvent event) {
        // END phase only, so each queued column loses exactly one tick per game tick.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // While there is no player or mc.m_91104_() is true, columns are neither drawn nor counted
        // down; they resume with their remaining ticks afterwards.
        if (player == null || mc.m_91104_()) return;

            // The player's level supplies the random source shared by all column rings drawn this
            // tick.
            tickActiveColumns(player.m_9236_().m_213780_());
    }

}
