// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.magic.MagicData (mod stub, see README).
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerCooldowns;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerRecasts;
import io.redspace.ironsspellbooks.capabilities.magic.SyncedSpellData;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;

/**
 * An entity's magic state: mana, cooldowns, recasts, the cast in progress and its extra data.
 * Players' data lives here per entity; each server player tick regenerates mana, counts down
 * cooldowns and recasts and advances a timed cast, casting the spell when it runs out.
 */
public class MagicData {
    /**
     * Data for any living entity is kept in this weak map, while Iron's keeps a player's data in a
     * capability on the player and a mob's data on the mob itself.
     */
    private static final Map<LivingEntity, MagicData> BY_ENTITY = Collections.synchronizedMap(new WeakHashMap<>());
    private static boolean tickRegistered;

    private float mana;
    private final PlayerCooldowns cooldowns = new PlayerCooldowns();
    private final PlayerRecasts recasts = new PlayerRecasts();
    private SyncedSpellData syncedData;
    private ICastDataSerializable additionalCastData;
    private AbstractSpell castingSpell;
    private int castingSpellLevel;
    private int castDurationRemaining;
    private CastSource castSource;
    private boolean triggerCooldown = true;

    /**
     * isMob is ignored here, while Iron's stores it as the data's mob flag.
     */
    public MagicData(boolean isMob) {
    }

    public MagicData() {
    }

    /** The entity's own data, created on first use with full mana. */
    public static MagicData getPlayerMagicData(LivingEntity entity) {
        registerTick();
        return BY_ENTITY.computeIfAbsent(entity, e -> {
            MagicData data = new MagicData();
            data.setSyncedData(new SyncedSpellData(e));
            data.mana = maxMana(e);
            return data;
        });
    }

    private static synchronized void registerTick() {
        if (!tickRegistered) {
            tickRegistered = true;
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, TickEvent.PlayerTickEvent.class, event -> {
                if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
                    MagicData data = BY_ENTITY.get(player);
                    if (data != null) {
                        data.tick(player);
                    }
                }
            });
        }
    }

    private static float maxMana(LivingEntity entity) {
        return entity.m_21051_(AttributeRegistry.MAX_MANA.get()) != null ? (float) entity.m_21133_(AttributeRegistry.MAX_MANA.get()) : 100f;
    }

    private void tick(ServerPlayer player) {
        float max = maxMana(player);
        double regen = player.m_21051_(AttributeRegistry.MANA_REGEN.get()) != null ? player.m_21133_(AttributeRegistry.MANA_REGEN.get()) : 1.0;
        if (mana < max) {
            mana = Math.min(max, mana + (float) (max * 0.0025 * regen));
        }
        cooldowns.tick(1);
        recasts.tick(player);
        if (castingSpell != null) {
            handleCastDuration();
            if (castDurationRemaining <= 0) {
                AbstractSpell spell = castingSpell;
                int level = castingSpellLevel;
                spell.castSpell(player.m_9236_(), level, player, castSource, triggerCooldown);
                spell.onServerCastComplete(player.m_9236_(), level, player, this, false);
            }
        }
    }

    public float getMana() {
        return mana;
    }

    public void setMana(float mana) {
        this.mana = Math.max(0, mana);
    }

    public PlayerCooldowns getPlayerCooldowns() {
        return cooldowns;
    }

    public PlayerRecasts getPlayerRecasts() {
        return recasts;
    }

    public void setSyncedData(SyncedSpellData syncedData) {
        this.syncedData = syncedData;
    }

    public boolean isCasting() {
        return castingSpell != null;
    }

    /**
     * castingEquipmentSlot is dropped here, while Iron's keeps it with the cast state.
     */
    public void initiateCast(AbstractSpell spell, int spellLevel, int castDuration, CastSource castSource, String castingEquipmentSlot) {
        this.castingSpell = spell;
        this.castingSpellLevel = spellLevel;
        this.castDurationRemaining = castDuration;
        this.castSource = castSource;
        if (syncedData != null) {
            syncedData.setIsCasting(true, spell.getSpellId(), spellLevel);
        }
    }

    public void setTriggerCooldown(boolean triggerCooldown) {
        this.triggerCooldown = triggerCooldown;
    }

    public void handleCastDuration() {
        castDurationRemaining--;
    }

    public int getCastDurationRemaining() {
        return castDurationRemaining;
    }

    public void resetCastingState() {
        castingSpell = null;
        castingSpellLevel = 0;
        castDurationRemaining = 0;
        castSource = null;
        triggerCooldown = true;
        additionalCastData = null;
        if (syncedData != null) {
            syncedData.setIsCasting(false, "", 0);
        }
    }

    public ICastDataSerializable getAdditionalCastData() {
        return additionalCastData;
    }

    public void setAdditionalCastData(ICastDataSerializable data) {
        this.additionalCastData = data;
    }
}
