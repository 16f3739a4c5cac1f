// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.capabilities.magic.MagicManager (mod stub, see README).
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.util.Utils;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/**
 * spawnParticles below has an empty body here, whereas Iron's Spells sends the particles to
 * clients.
 */
public class MagicManager {
    /** Starts the spell's cooldown, shortened by the player's cooldown reduction. */
    public void addCooldown(ServerPlayer serverPlayer, AbstractSpell spell, CastSource castSource) {
        double reduction = serverPlayer.m_21051_(AttributeRegistry.COOLDOWN_REDUCTION.get()) != null
                ? serverPlayer.m_21133_(AttributeRegistry.COOLDOWN_REDUCTION.get()) : 1.0;
        int ticks = (int) Math.round(spell.getSpellCooldown() * (2 - Utils.softCapFormula(reduction)));
        MagicData.getPlayerMagicData(serverPlayer).getPlayerCooldowns().addCooldown(spell, ticks);
    }

    /** Particles are drawing: nothing happens. */
    public static void spawnParticles(Level level, ParticleOptions particle, double x, double y, double z, int count,
                                      double deltaX, double deltaY, double deltaZ, double speed, boolean force) {
    }
}
