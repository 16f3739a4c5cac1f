package net.rensatra.armor_of_remnants.armor_abilities.apotheosis_armor;

import net.rensatra.armor_of_remnants.registries.ArmorItems;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "armor_of_remnants", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Apotheosis {

    public static class BedrockLegacy {

        /**
         * When the entity is wearing full apotheosis armor it will ignore half the damage dealt to it.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void ignoreHalfDamage(LivingHurtEvent event) {
            LivingEntity wearer = event.getEntity();
            // If it's a client don't do anything
            if (wearer.m_9236_().m_5776_()) {
                return;
            }
            // If the entity isn't wearing full apotheosis armor don't do anything
            if (!ArmorItems.isWearingFullApotheosisSet(wearer)) {
                return;
            }
            // At this point the entity is wearing full apotheosis armor, modify damage
            float damage = event.getAmount();
            float reducedDamage = damage * .5F; // Ignore 50% of the damage
            event.setAmount(reducedDamage);
        }

    }

    public static class UnrelentingExistence {

    }

    public static class ApotheosisUltimatum {

    }

}
