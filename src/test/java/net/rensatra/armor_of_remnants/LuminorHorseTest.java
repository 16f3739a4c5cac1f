/*
 * Exercises the Luminor horse in a booted ExampleHost level. Each test spawns players, horses or a
 * wither skeleton at its own x coordinate, from 1000 to 1400, and drives them with item use and
 * host ticks. It then checks rolled attributes, the saved variant tag, taming and breeding, foal
 * inheritance, spellcasting while ridden, defence of the owner, and rendered layers. The helpers
 * player, horse and near all work in host.level. Each test ends in a finally block that applies
 * m_146870_ to what it made, so the cleanup also runs after a failed assertion.
 */
package net.rensatra.armor_of_remnants;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.redspace.ironsspellbooks.registries.ItemRegistry;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorCoat;
import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorHorse;
import net.rensatra.armor_of_remnants.entity.mob.luminor.LuminorMarkings;
import net.rensatra.armor_of_remnants.example.ExampleHost;
import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The Luminor horse. Each test works at its own spot far from the host player. */
class LuminorHorseTest {
    /**
     * Every helper below adds its entities to this host's level, and host.tick supplies the
     * waiting the tests need.
     */
    private final ExampleHost host = ExampleHost.boot();

    /**
     * Builds a ServerPlayer on the host's server and level, passes (x, 0, 0) to m_6034_ and adds
     * it to the level, so each test can own a player in its lane.
     */
    private ServerPlayer player(double x) {
        ServerPlayer player = new ServerPlayer(host.server, host.level);
        player.m_6034_(x, 0, 0);
        host.level.m_7967_(player);
        return player;
    }

    /**
     * Collects entities of the type in a box 80 wide centred on x, from y -5 to 40 and z -40 to
     * 40, with a filter that admits all. Lanes are 100 apart, so the box for 1000 spans 960 to
     * 1040 and never reaches the 1100 lane's 1060.
     */
    private <T extends Entity> List<T> near(Class<T> type, double x) {
        return host.level.m_6443_(type, new AABB(x - 40, -5, -40, x + 40, 40, 40), e -> true);
    }

    /**
     * Sets the variant through the load path rather than a setter: the horse is saved to a fresh
     * tag, LuminorVariant is overwritten, and the tag is loaded back. The packed value is coat id
     * OR markings id shifted left by 8; coat 1 with markings 2 gives 1 | 512 = 513.
     */
    private LuminorHorse horse(double x, int variant) {
        LuminorHorse horse = ModEntities.LUMINOR_HORSE.get().m_20615_(host.level);
        CompoundTag tag = horse.m_20240_(new CompoundTag());
        tag.m_128405_("LuminorVariant", variant);
        horse.m_20258_(tag);
        horse.m_6034_(x, 0, 0);
        host.level.m_7967_(horse);
        return horse;
    }

    /**
     * Puts the stack in the main hand, then calls m_36157_ on the target with that hand; tests
     * read the same stack's count afterwards to see whether the interaction used it.
     */
    private static void use(ServerPlayer player, Entity target, ItemStack stack) {
        player.m_8061_(EquipmentSlot.MAINHAND, stack);
        player.m_36157_(target, InteractionHand.MAIN_HAND);
    }

    /**
     * Uses one egg stack of 2 on the ground at z 0 and z 1, so the stack must end empty. The two
     * horses it yields are reused below for saving, taming and breeding.
     */
    @Test
    void spawnEggGivesATameableBreedableLuminorWhoseVariantIsSaved() {
        ServerPlayer player = player(1000);
        try {
            ItemStack eggs = new ItemStack(ArmorItems.LUMINOR_HORSE_SPAWN_EGG.get(), 2);
            player.m_8061_(EquipmentSlot.MAINHAND, eggs);
            for (int z = 0; z < 2; z++) {
                // Aims at the top face of the block under (1000, 0, z), with the hit point at y 0.
                BlockHitResult ground = new BlockHitResult(new Vec3(1000, 0, z), Direction.UP, new BlockPos(1000, -1, z), false);
                eggs.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, ground));
            }
            List<LuminorHorse> horses = near(LuminorHorse.class, 1000);
            assertEquals(2, horses.size());
            assertTrue(eggs.m_41619_());
            for (LuminorHorse horse : horses) {
                // The attributes of onAttributeCreate, with health, speed and jump rolled on spawn.
                assertEquals(8.0, horse.m_21133_(Attributes.f_22284_));
                assertEquals(5.0, horse.m_21133_(Attributes.f_22285_));
                assertEquals(30.0, horse.m_21133_(Attributes.f_22277_));
                // Health, speed and jump are rolled, so only their half-open ranges are checked,
                // and current health must equal the rolled maximum.
                assertTrue(horse.m_21233_() >= 25 && horse.m_21233_() < 50, "health " + horse.m_21233_());
                assertTrue(horse.m_21133_(Attributes.f_22279_) >= 0.2253 && horse.m_21133_(Attributes.f_22279_) < 0.3925);
                assertTrue(horse.m_21133_(Attributes.f_22288_) >= 0.6819 && horse.m_21133_(Attributes.f_22288_) < 1.0347);
                assertEquals(horse.m_21233_(), horse.m_21223_());
            }

            // Saved and loaded under LuminorVariant.
            LuminorHorse first = horses.get(0);
            CompoundTag saved = first.m_20240_(new CompoundTag());
            // Checks the packed layout on save. The tag is then rewritten to MYSTIC_BLUE with
            // BLUE_MANTLE and loaded into a new horse, to prove that both halves decode.
            assertEquals(first.getCoat().getId() | first.getLuminorMarkings().getId() << 8, saved.m_128451_("LuminorVariant"));
            saved.m_128405_("LuminorVariant", LuminorCoat.MYSTIC_BLUE.getId() | LuminorMarkings.BLUE_MANTLE.getId() << 8);
            LuminorHorse loaded = ModEntities.LUMINOR_HORSE.get().m_20615_(host.level);
            loaded.m_20258_(saved);
            assertSame(LuminorCoat.MYSTIC_BLUE, loaded.getCoat());
            assertSame(LuminorMarkings.BLUE_MANTLE, loaded.getLuminorMarkings());

            // An untamed horse takes no pearl; riding it breaks it in.
            ItemStack pearl = new ItemStack(ItemRegistry.DIVINE_PEARL.get());
            // Feeding before taming must leave the pearl at count 1 and the horse not in love.
            use(player, first, pearl);
            assertEquals(1, pearl.m_41613_());
            assertFalse(first.m_27593_());
            for (LuminorHorse horse : horses) {
                // Interacts with an empty hand up to 30 times, one tick apart, until m_30614_
                // holds; afterwards the horse's owner UUID must be this player's.
                for (int tries = 0; tries < 30 && !horse.m_30614_(); tries++) {
                    use(player, horse, ItemStack.f_41583_);
                    host.tick(1);
                }
                assertTrue(horse.m_30614_());
                assertEquals(player.m_20148_(), horse.m_21805_());
                horse.m_20153_();
            }

            // Taming alone is not enough: m_7848_ between the pair must stay false until both have
            // been fed.
            assertFalse(horses.get(0).m_7848_(horses.get(1)), "tamed but not in love");
            // Two tamed adults fed Divine Pearls have a foal.
            for (LuminorHorse horse : horses) {
                ItemStack fed = new ItemStack(ItemRegistry.DIVINE_PEARL.get());
                use(player, horse, fed);
                assertTrue(fed.m_41619_());
                assertTrue(horse.m_27593_());
            }
            // After 61 ticks the box must hold three horses. Removing the parents leaves the foal,
            // which must pass m_6162_ and have health no lower than the weaker parent's.
            host.tick(61);
            List<LuminorHorse> after = near(LuminorHorse.class, 1000);
            assertEquals(3, after.size());
            after.removeAll(horses);
            LuminorHorse foal = after.get(0);
            assertTrue(foal.m_6162_());
            assertTrue(foal.m_21233_() >= Math.min(horses.get(0).m_21233_(), horses.get(1).m_21233_()));
        } finally {
            // Applies m_146870_ to every entity in this lane's box, the player included, even when
            // an assertion failed.
            near(Entity.class, 1000).forEach(Entity::m_146870_);
        }
    }

    /**
     * Breeds the same two parents 400 times and tallies foal coats and markings by id. The arrays
     * of size 2 and 4 assume coat ids below 2 and markings ids below 4.
     */
    @Test
    void foalsMostlyTakeEachParentsCoatAndMarkings() {
        LuminorHorse white = horse(1100, LuminorCoat.WHITE.getId() | LuminorMarkings.GOLDROBE.getId() << 8);
        LuminorHorse blue = horse(1100, LuminorCoat.MYSTIC_BLUE.getId() | LuminorMarkings.ROAYL_PURPLE.getId() << 8);
        try {
            int[] coats = new int[2];
            int[] markings = new int[4];
            for (int i = 0; i < 400; i++) {
                LuminorHorse foal = (LuminorHorse) white.m_142606_(host.level, blue);
                coats[foal.getCoat().getId()]++;
                markings[foal.getLuminorMarkings().getId()]++;
            }
            // Coat: 4/9 + 1/18 each; markings: 2/5 + 1/20 from each parent, 1/20 for the others.
            assertTrue(coats[0] > 140 && coats[1] > 140, java.util.Arrays.toString(coats));
            // Out of 400 foals, each parent's markings expect 400 × (2/5 + 1/20) = 180, against a
            // floor of 130. Each other marking expects 400 × 1/20 = 20, against a ceiling of 50.
            // The coats above expect 400 × (4/9 + 1/18) = 200 each, against a floor of 140.
            assertTrue(markings[1] > 130 && markings[2] > 130 && markings[0] < 50 && markings[3] < 50, java.util.Arrays.toString(markings));
        } finally {
            white.m_146870_();
            blue.m_146870_();
        }
    }

    /**
     * Puts a wither skeleton 12 blocks from the horse, then has the tamed horse carry its owner
     * for 60 ticks and roam free for 40 more.
     */
    @Test
    void itTargetsTheUndeadAndCastsItsSpellsWithCooldownsButNoAttacksWhileRidden() {
        LuminorHorse horse = horse(1200, 0);
        ServerPlayer rider = player(1200);
        WitherSkeleton undead = EntityType.f_20497_.m_20615_(host.level);
        // Max health and health are set to 1000, so the skeleton survives every spell, and an
        // exact 1000 after the ridden phase shows that nothing hit it.
        undead.m_21051_(Attributes.f_22276_).m_22100_(1000);
        undead.m_21153_(1000);
        undead.m_6034_(1212, 0, 0);
        host.level.m_7967_(undead);
        try {
            // The 10 fall damage gives Heal something to restore, so full health after 60 ticks
            // shows it was cast.
            horse.m_6469_(host.level.m_269111_().m_269079_(DamageTypes.FALL), 10);
            horse.m_30637_(rider);
            rider.m_20329_(horse);
            host.tick(60);
            // Ridden: Fortify and Heal only.
            assertSame(undead, horse.m_5448_());
            assertTrue(horse.m_6103_() > 0, "fortified");
            assertEquals(horse.m_21233_(), horse.m_21223_());
            // Fortify's cooldown must end over 1700 ticks past the current game time. The other
            // three cooldown fields, still 0, must sum to 0.
            assertTrue(horse.fortifyCooldownUntil > host.level.m_46467_() + 1700);
            assertEquals(0, horse.spearCooldownUntil + horse.sunbeamCooldownUntil + horse.slashCooldownUntil);
            assertEquals(1000, undead.m_21223_());

            rider.m_8127_();
            host.tick(40);
            long now = host.level.m_46467_();
            // After dismounting, each cooldown must end past now by more than 530, 110 and 0 ticks
            // respectively, so all three spells were cast within 40 ticks and the skeleton lost
            // health.
            assertTrue(horse.spearCooldownUntil > now + 530 && horse.sunbeamCooldownUntil > now + 110 && horse.slashCooldownUntil > now, "cast all three");
            assertTrue(undead.m_21223_() < 1000);
        } finally {
            near(Entity.class, 1200).forEach(Entity::m_146870_);
        }
    }

    /**
     * Tames the horse to one player and waits a tick. It then hurts that owner with a source built
     * from a second player 20 blocks away, and one more tick must make the attacker the horse's
     * m_5448_.
     */
    @Test
    void itTurnsOnWhateverHurtsItsOwner() {
        LuminorHorse horse = horse(1300, 0);
        ServerPlayer owner = player(1300);
        ServerPlayer attacker = player(1320);
        try {
            horse.m_30637_(owner);
            host.tick(1);
            owner.m_6469_(host.level.m_269111_().m_269075_(attacker), 1);
            host.tick(1);
            assertSame(attacker, horse.m_5448_());
        } finally {
            near(Entity.class, 1300).forEach(Entity::m_146870_);
        }
    }

    /**
     * Renders twice into a buffer source that only records each render type's text and returns
     * null: once bare, once with Pyrium armor in the chest slot. Five types must appear in all,
     * coat first and markings second, and the last must differ from the coat's.
     */
    @Test
    void rendererDrawsTheCoatThenTheMarkingsAndArmorLayers() {
        LuminorHorse horse = horse(1400, LuminorCoat.MYSTIC_BLUE.getId() | LuminorMarkings.GOLDROBE.getId() << 8);
        try {
            @SuppressWarnings("unchecked")
            EntityRenderer<LuminorHorse> renderer = (EntityRenderer<LuminorHorse>) Minecraft.m_91087_().entityRenderDispatcher.createRenderer(ModEntities.LUMINOR_HORSE.get());
            List<String> drawn = new ArrayList<>();
            renderer.m_7392_(horse, 0, 0, new com.mojang.blaze3d.vertex.PoseStack(), type -> {
                drawn.add(type.toString());
                return null;
            }, 0xF000F0);
            horse.m_8061_(EquipmentSlot.CHEST, new ItemStack(ArmorItems.HORSE_ARMOR_PYRIUM.get()));
            renderer.m_7392_(horse, 0, 0, new com.mojang.blaze3d.vertex.PoseStack(), type -> {
                drawn.add(type.toString());
                return null;
            }, 0xF000F0);
            assertEquals(5, drawn.size(), drawn.toString());
            assertTrue(drawn.get(0).contains("luminor_mystic_blue.png") && drawn.get(1).contains("luminor_markings_goldrobe.png"), drawn.toString());
            assertNotEquals(drawn.get(0), drawn.get(4));
        } finally {
            horse.m_146870_();
        }
    }
}
