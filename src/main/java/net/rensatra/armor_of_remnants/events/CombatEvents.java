package net.rensatra.armor_of_remnants.events;

import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import java.util.Set;

import net.rensatra.armor_of_remnants.api.DivineArmorItem;
import net.rensatra.armor_of_remnants.compat.EpicFightCompat;
import net.rensatra.armor_of_remnants.entity.spells.IncandescentSpearProjectile;
import net.rensatra.armor_of_remnants.registries.AORAttributes;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

/*
 * Core combat mechanics related to Armor of Remnants items:
 * 1. Listed spells and projectiles knock the target down through Epic Fight, when it is loaded
 * 2. Full divine armor sets cancel fire, lightning or freezing damage, depending on the set
 * 3. Divine armor immune to frost keeps the wearer from freezing
 * 4. Spell vamp heals the caster for a share of the spell damage dealt
 */
@Mod.EventBusSubscriber(modid = "armor_of_remnants")
public class CombatEvents {

    /** Spells whose damage knocks the target down. */
    public static final Set<String> KNOCKDOWN_SPELLS = Set.of(
        "irons_spellbooks:lightning_lance",
        "irons_spellbooks:shockwave",
        "armor_of_remnants:draconic_lightning_spear",
        "armor_of_remnants:incandescent_spear",
        "armor_of_remnants:immolation"
    );

    /** Projectile entity classes whose direct hits also knock the target down. */
    public static final Set<Class<? extends Entity>> KNOCKDOWN_PROJECTILES = Set.of(
        IncandescentSpearProjectile.class
    );

    // ── Elemental damage immunity for full divine armor sets ──────────────────────────────────────
    @SubscribeEvent
    public static void fireDamageImmunity(LivingAttackEvent event) {
        LivingEntity entity = event.getEntity();
        // Skip on the client side.
        if (entity.m_9236_().m_5776_()) return;

        ItemStack chest = entity.m_6844_(EquipmentSlot.CHEST);
        // Only the chest piece decides which immunities apply. The full-set check then gates all
        // three.
        if (chest.m_41720_() instanceof DivineArmorItem divineArmor) {
            if (!divineArmor.isWearingFullSet(entity)) return;

            // The branches are exclusive: a source carrying several of these tags is judged only
            // by the first matching tag. So fire-tagged damage is never cancelled by lightning or
            // frost immunity.
            if (event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                if (!divineArmor.isImmuneToFire()) return;
                event.setCanceled(true);
                // Fire is the only case that also calls m_20095_ on the wearer after cancelling.
                entity.m_20095_();

            } else if (event.getSource().m_269533_(DamageTypeTags.f_268725_)) {
                if (!divineArmor.isImmuneToLightning()) return;
                event.setCanceled(true);

            } else if (event.getSource().m_269533_(DamageTypeTags.f_268419_)) {
                if (!divineArmor.isImmuneToFrost()) return;
                event.setCanceled(true);
            }
        }
    }

    // ── Frost-immune divine armor clears frozen ticks ──────────
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_()) return;
        // Entities with no frozen ticks skip the armor scan.
        if (entity.m_146888_() <= 0) return;

        // Unlike the attack handler, any single frost-immune divine piece is enough here; no full
        // set is needed.
        for (ItemStack stack : entity.m_6168_()) {
            if (stack.m_41720_() instanceof DivineArmorItem armor && armor.isImmuneToFrost()) {
                entity.m_146917_(0);
                break;
            }
        }
    }

    // ── Spellvamp proc: heals caster for a share of the spell's damage ───────
    @SubscribeEvent
    public static void spellvampProc(SpellDamageEvent event) {
        if (!(event.getSpellDamageSource().m_7639_() instanceof LivingEntity attacker)) {
            return;
        }

        // Skip on the client side.
        if (attacker.m_9236_().m_5776_()) return;

        // The heal is damage times the attribute value. For example, 10 damage with a spell vamp
        // of 0.15 heals 1.5, and an attribute of 0 heals nothing.
        double spellvampAmount = attacker.m_21133_(AORAttributes.SPELL_VAMP.get());
        float damageAmount = event.getAmount();
        float healAmount = (float) (damageAmount * spellvampAmount);

        attacker.m_5634_(healAmount);
    }

    // ── Epic Fight knockdown after spell or projectile damage ─────────────────────────────────────
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void knockdownAfterSpellDamage(LivingDamageEvent event) {
        // LOWEST priority lets other listeners adjust the amount first, so the killing-blow check
        // below sees the final damage.
        LivingEntity target = event.getEntity();

        if (target.m_9236_().m_5776_()) return;

        DamageSource source = event.getSource();
        boolean shouldKnockdown = false;

        if (source instanceof SpellDamageSource spellSource) {
            String spellId = spellSource.spell().getSpellId();
            shouldKnockdown = KNOCKDOWN_SPELLS.contains(spellId);

        } else {
            // Non-spell damage is judged only by its direct entity, matched against the listed
            // classes or their subclasses.
            Entity direct = source.m_7640_();
            shouldKnockdown = direct != null &&
                KNOCKDOWN_PROJECTILES.stream().anyMatch(c -> c.isInstance(direct));
        }

        if (!shouldKnockdown) return;
        // Without Epic Fight loaded, EpicFightCompat is never reached.
        if (!ModList.get().isLoaded("epicfight")) return;

        // No knockdown on a killing blow
        if (target.m_21223_() - event.getAmount() <= 0f) return;

        EpicFightCompat.applyKnockdown(target);
    }
}
