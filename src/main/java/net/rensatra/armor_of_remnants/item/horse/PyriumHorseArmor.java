/*
 * Forge event handlers, registered through the class annotation, for horses whose chest slot holds
 * the pyrium horse armor item. The attack handler cancels any attack whose damage source carries
 * the DamageTypeTags.f_268745_ tag. The tick handler calls m_20095_ whenever m_6060_ returns true.
 * Both handlers return without effect for non-horse entities and for horses wearing any other
 * item.
 */
package net.rensatra.armor_of_remnants.item.horse;

import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armor_of_remnants")
public class PyriumHorseArmor {

    @SubscribeEvent
    public static void fireDamageImmnuity(LivingAttackEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity instanceof AbstractHorse horse) {
            if (horse.m_6844_(EquipmentSlot.CHEST).m_41720_() != ArmorItems.HORSE_ARMOR_PYRIUM.get()) {
                return;
            }

            // Cancelling the attack event stops it before any damage is applied; sources without
            // this tag pass through untouched.
            if (event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void cannotCatchOnFire(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();

        if (!(entity instanceof AbstractHorse)) {
            return;
        }

        if (entity.m_6844_(EquipmentSlot.CHEST).m_41720_() != ArmorItems.HORSE_ARMOR_PYRIUM.get()) {
            return;
        }
        // This runs on every living tick, so whatever m_6060_ detects is answered by m_20095_
        // within the same tick.
        if (entity.m_6060_()) {
            entity.m_20095_();
        }
    }
}
