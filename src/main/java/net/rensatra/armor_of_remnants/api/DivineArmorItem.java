/*
 * Gives players a set of protections when the chest slot holds a DivineArmorItem whose
 * isWearingFullSet passes: a cancelled death that moves them to their spawn point with half of
 * m_21233_, denial of effects a subclass lists, and cancelled attacks carrying the
 * DamageTypeTags.f_268549_ tag. Each static Forge handler looks only at the chest slot and asks
 * that item's isWearingFullSet, which subclasses define. Three static collections keyed by player
 * UUID carry state between calls: WAS_FLYING holds the previous m_21255_ value for the flight
 * logic in m_6883_, PENDING_RESCUE holds queueRescue requests that the end-phase player tick
 * carries out, and IN_HURT holds markHurt flags that the same tick clears.
 */
package net.rensatra.armor_of_remnants.api;

import com.gametechbc.traveloptics.api.utils.TOGeneralUtils;
import com.gametechbc.traveloptics.init.TravelopticsEffects;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.rensatra.armor_of_remnants.config.CommonConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armor_of_remnants")
public abstract class DivineArmorItem extends ArmorItem {

    /**
     * Keeps the last flying state per player UUID, written at the end of each server-side m_6883_
     * pass for a full-set chestplate. Comparing it with the current state finds the first tick of
     * a flight, and a stored TRUE is what lets the off-set branch reset m_20242_. onLogout does
     * not remove entries here.
     */
    public static final Map<UUID, Boolean> WAS_FLYING   = new HashMap<>();

    // ── Respawn rescue queue ───────────────────────────────────────────────────

    private static final Set<UUID> PENDING_RESCUE = new HashSet<>();

    // ── In-Hurt State ──────────────────────────────────────────────────────────

    private static final Set<UUID> IN_HURT = new HashSet<>();

    // ── Constructor ───────────────────────────────────────────────────────────

    public DivineArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    // ── Set check — implemented by subclasses ─────────────────────────────────

    public abstract boolean isWearingFullSet(LivingEntity entity);

    // ── Death immunity ─────────────────────────────────────────────────────────

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onDeath(LivingDeathEvent event) {
        // Because receiveCanceled is not set, this LOW-priority handler is skipped when a
        // higher-priority handler has already cancelled the death.
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_()) return;
        if (!(entity instanceof Player)) return;

        ItemStack chestplate = entity.m_6844_(EquipmentSlot.CHEST);
        if (!(chestplate.m_41720_() instanceof DivineArmorItem divineArmor)) return;
        if (!divineArmor.isWearingFullSet(entity)) return;

        // Cancelling the Forge death event keeps the player in the world; m_21153_ then gets half
        // of m_21233_, e.g. 20 becomes 10.
        event.setCanceled(true);
        entity.m_21153_(entity.m_21233_() * 0.5f);

        if (entity instanceof ServerPlayer player) {
            // The spawn level is looked up on the server by m_8963_; when that lookup gives null,
            // the player's current level is used instead.
            ServerLevel spawnLevel = player.f_8924_.m_129880_(player.m_8963_());
            if (spawnLevel == null) spawnLevel = (ServerLevel) player.m_9236_();
            BlockPos spawnPos = player.m_8961_();
            // A bed or respawn anchor gives the free spot beside it, as a respawn does (no anchor
            // charge is used); with no such spot the shared spawn is used.
            Vec3 standPos = spawnPos == null ? null : Player.m_36130_(spawnLevel, spawnPos, player.m_146908_(), true, true).orElse(null);
            // When m_8961_ is null or m_36130_ finds no spot, m_220360_ of the spawn level is
            // used, and x and z get +0.5 to land mid-block, e.g. block (100, 64, -20) gives
            // (100.5, 64, -19.5).
            if (standPos == null) spawnPos = spawnLevel.m_220360_();
            player.m_8999_(spawnLevel,
                    standPos != null ? standPos.f_82479_ : spawnPos.m_123341_() + 0.5,
                    standPos != null ? standPos.f_82480_ : spawnPos.m_123342_(),
                    standPos != null ? standPos.f_82481_ : spawnPos.m_123343_() + 0.5,
                    player.m_146908_(),
                    player.m_146909_());
            // This runs after the m_8999_ call, so m_20183_ is read after the move and the sound
            // plays there, at volume 4 and pitch 1.
            entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 4F, 1F);
        }
    }

    // ── Shared death immunity predicate ────────────────────────────────────────

    public static boolean isProtected(Player player) {
        // Applies the same chest-slot and full-set test as the event handlers, for use by other
        // code; it makes no side check of its own.
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        return chestplate.m_41720_() instanceof DivineArmorItem divineArmor
                && divineArmor.isWearingFullSet(player);
    }

    // ── Hurt-state and rescue helpers ──────────────────────────────────────────

    /**
     * Returns true if this player is currently marked as being hurt.
     * The mark is cleared at the end of the player's tick.
     */
    public static boolean isInHurt(Player player) {
        return IN_HURT.contains(player.m_20148_());
    }

    /**
     * Marks (or unmarks) the player as currently being hurt.
     */
    public static void markHurt(Player player, boolean hurt) {
        if (hurt) IN_HURT.add(player.m_20148_());
        else IN_HURT.remove(player.m_20148_());
    }

    /**
     * Queues the player for rescue teleportation at the end of their next tick.
     */
    public static void queueRescue(ServerPlayer player) {
        // Being a set, queueing twice before the next tick still leads to one rescue.
        PENDING_RESCUE.add(player.m_20148_());
    }

    /**
     * Repeats the onDeath move without an event to cancel: m_21153_ gets half of m_21233_ and
     * m_21195_ is called with ZAEVORATH_DEVOUR before the player is moved and the sound plays.
     */
    private static void rescue(ServerPlayer player) {
        player.m_21153_(player.m_21233_() * 0.5f);
        player.m_21195_((MobEffect) TravelopticsEffects.ZAEVORATH_DEVOUR.get());

        ServerLevel spawnLevel = player.f_8924_.m_129880_(player.m_8963_());
        if (spawnLevel == null) spawnLevel = (ServerLevel) player.m_9236_();
        BlockPos spawnPos = player.m_8961_();
        Vec3 standPos = spawnPos == null ? null : Player.m_36130_(spawnLevel, spawnPos, player.m_146908_(), true, true).orElse(null);
        if (standPos == null) spawnPos = spawnLevel.m_220360_();
        player.m_8999_(spawnLevel,
                standPos != null ? standPos.f_82479_ : spawnPos.m_123341_() + 0.5,
                standPos != null ? standPos.f_82480_ : spawnPos.m_123342_(),
                standPos != null ? standPos.f_82481_ : spawnPos.m_123343_() + 0.5,
                player.m_146908_(),
                player.m_146909_());
        player.m_9236_().m_5594_(null, player.m_20183_(),
                SoundEvents.f_11852_, SoundSource.PLAYERS, 4F, 1F);
    }

    // ── Player tick: rescue + IN_HURT cleanup ─────────────────────────────────

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase runs, so marks and queued rescues from this tick are handled after
        // the rest of the tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;

        // Clear IN_HURT at the end of every tick — it's only valid for one frame
        IN_HURT.remove(player.m_20148_());

        // remove returns true only when the UUID was present, so it tests and consumes the request
        // in one step and each queue leads to at most one rescue.
        if (PENDING_RESCUE.remove(player.m_20148_())) {
            rescue(player);
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Dropping both entries keeps a rescue or hurt mark from before logout from acting on the
        // next login.
        PENDING_RESCUE.remove(event.getEntity().m_20148_());
        IN_HURT.remove(event.getEntity().m_20148_());
    }

    // ── Effect immunity ────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void effectImmunity(MobEffectEvent.Applicable event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_()) return;

        ItemStack chestplate = entity.m_6844_(EquipmentSlot.CHEST);
        if (!(chestplate.m_41720_() instanceof DivineArmorItem divineArmor)) return;
        if (!divineArmor.isWearingFullSet(entity)) return;

        MobEffect effect = event.getEffectInstance().m_19544_();
        // Setting DENY on MobEffectEvent.Applicable stops the effect being added; the list comes
        // from the chestplate's getImmuneEffects, so that one item's list governs the whole set.
        if (divineArmor.getImmuneEffects().contains(effect)) {
            event.setResult(Event.Result.DENY);
        }
    }

    /**
     * Empty here, so the effect handler denies nothing unless a subclass overrides this.
     */
    protected Set<MobEffect> getImmuneEffects() {
        return Set.of();
    }

    // ── Fall damage immunity ───────────────────────────────────────────────────

    @SubscribeEvent
    public static void fallDamageImmunity(LivingAttackEvent event) {
        LivingEntity entity = event.getEntity();
        // Unlike the death and effect handlers there is no m_5776_ check, so cancelling happens on
        // whichever side posts the event.
        if (!event.getSource().m_269533_(DamageTypeTags.f_268549_)) return;

        ItemStack chestplate = entity.m_6844_(EquipmentSlot.CHEST);
        if (!(chestplate.m_41720_() instanceof DivineArmorItem divineArmor)) return;
        if (!divineArmor.isWearingFullSet(entity)) return;

        event.setCanceled(true);
    }

    // ── Element immunity — override in individual armor pieces as needed ───────

    public boolean isImmuneToFire() { return false; }

    public boolean isImmuneToLightning() { return false; }

    public boolean isImmuneToFrost() { return false; }

    // ── Elytra-style flight while equipped ────────────────────────────────────

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);

        if (!(entity instanceof Player player)) return;
        // The item ticks in any inventory slot, so work continues only for a player, a
        // chestplate-type item, and a stack holding this very instance.
        if (this.f_265916_ != ArmorItem.Type.CHESTPLATE) return;
        if (stack.m_41720_() != this) return;
        // With the set incomplete, a stored TRUE is removed and m_20242_ reset once on the server;
        // a FALSE or missing entry leaves m_20242_ untouched.
        if (!isWearingFullSet(player)) {
            if (!level.f_46443_ && Boolean.TRUE.equals(WAS_FLYING.remove(player.m_20148_()))) {
                player.m_20242_(false);
            }
            return;
        }
        if (level.f_46443_) return;

        UUID playerId = player.m_20148_();
        boolean isCurrentlyFlying = player.m_21255_();
        boolean wasFlying = WAS_FLYING.getOrDefault(playerId, false);

        if (isCurrentlyFlying && (player.m_20069_() || player.m_20096_() || player.m_20077_())) {
            player.m_36321_();
        }

        // On the first flying tick m_20242_ turns true and a strong boost (0.6, 2.0) is applied,
        // against 0.08 and 1.2 for the repeated boost.
        if (isCurrentlyFlying && !wasFlying) {
            player.m_20242_(true);
            TOGeneralUtils.applyFlightBoost(player, 0.6, 2.0, false, true);
        }

        if (isCurrentlyFlying) {
            // With f_19797_ at 30 both the boost and the sound fire (30 % 3 and 30 % 30 are 0); at
            // 33 only the boost fires.
            if (player.f_19797_ % 3 == 0) {
                TOGeneralUtils.applyFlightBoost(player, 0.08, 1.2, true, true);
            }
            if (player.f_19797_ % 30 == 0) {
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11886_, SoundSource.PLAYERS, 0.5F, 1.0F);
            }
        } else {
            // m_20242_ is set false on every non-flying tick, not only the first one after flight.
            player.m_20242_(false);
        }

        // Stored last, so the next call compares against this tick's state.
        WAS_FLYING.put(playerId, isCurrentlyFlying);
    }

    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        if (entity instanceof Player player) {
            Vec3 motion = player.m_20184_();
            Vec3 lookAngle = player.m_20154_();
            // When lookAngle's f_82480_ exceeds 0.7, 0.08 is added to that component of the
            // motion; returning true keeps the flight going.
            if (lookAngle.f_82480_ > 0.7) {
                player.m_20334_(motion.f_82479_, motion.f_82480_ + 0.08, motion.f_82481_);
            }
        }
        return true;
    }

    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        // Depends only on the config flag, not on the set check.
        return CommonConfig.ALL_SETS_FLIGHT_ENABLED.get();
    }

    // ── Durability immunity ────────────────────────────────────────────────────

    @Override
    public boolean isDamageable(ItemStack stack) {
        // Returns false for every stack, so these items are treated as undamageable.
        return false;
    }

    @Override
    public boolean m_41386_(DamageSource source) {
        return false;
    }
}
