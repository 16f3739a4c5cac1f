// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.capabilities.magic.PlayerRecasts (mod stub, see README).
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

/**
 * Pending recasts per spell id. A recast ends when its casts are used up or its time runs out;
 * the spell's onRecastFinished is then called with the result.
 */
public class PlayerRecasts {
    private final Map<String, RecastInstance> recasts = new LinkedHashMap<>();

    public boolean hasRecastForSpell(AbstractSpell spell) {
        return recasts.containsKey(spell.getSpellId());
    }

    /** Stores the recast; false when one for that spell is already pending. */
    public boolean addRecast(RecastInstance recastInstance, MagicData magicData) {
        return recasts.putIfAbsent(recastInstance.getSpellId(), recastInstance) == null;
    }

    public void decrementRecastCount(AbstractSpell spell, LivingEntity caster) {
        RecastInstance instance = recasts.get(spell.getSpellId());
        if (instance != null) {
            instance.decrementRecasts();
            if (instance.getRemainingRecasts() <= 0) {
                finish(instance, RecastResult.USED_ALL_RECASTS, caster);
            }
        }
    }

    public void tick(ServerPlayer player) {
        for (RecastInstance instance : new ArrayList<>(recasts.values())) {
            instance.tick();
            if (instance.getTicksRemaining() <= 0) {
                finish(instance, RecastResult.TIMEOUT, player);
            }
        }
    }

    private void finish(RecastInstance instance, RecastResult result, LivingEntity caster) {
        recasts.remove(instance.getSpellId());
        AbstractSpell spell = SpellRegistry.getSpell(new ResourceLocation(instance.getSpellId()));
        if (spell != null && caster instanceof ServerPlayer serverPlayer) {
            spell.onRecastFinished(serverPlayer, instance, result, instance.getCastData());
        }
    }
}
