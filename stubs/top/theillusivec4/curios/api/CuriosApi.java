// Stand-in for Curios top.theillusivec4.curios.api.CuriosApi (host stub, see README).
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.WeakHashMap;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import top.theillusivec4.curios.api.type.capability.ICurioItem;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

/**
 * Only the helper is offered here; Curios' CuriosApi also has slot, curio and inventory lookups.
 */
public class CuriosApi {
    private static final Helper HELPER = new Helper();

    public static ICuriosHelper getCuriosHelper() {
        return HELPER;
    }

    /**
     * The curio slots of each entity. A slot takes only the items of its tag, curios:SLOT
     * (data/curios/tags/items/SLOT.json); another is refused and the slot is left as it was. A
     * worn curio's attribute modifiers are on its wearer (as transient modifiers) and its
     * curioTick runs on each of the wearer's living ticks.
     */
    private static class Helper implements ICuriosHelper {
        private record Worn(ItemStack stack, Multimap<Attribute, AttributeModifier> modifiers) {
        }

        /**
         * Worn curios live only in this weak map, not in a per-entity capability as in Curios, so
         * they are neither saved with the entity nor synced.
         */
        private final Map<LivingEntity, Map<SlotContext, Worn>> worn = new WeakHashMap<>();

        Helper() {
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingEvent.LivingTickEvent.class, this::tick);
        }

        @Override
        public synchronized Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item) {
            for (Map.Entry<SlotContext, Worn> e : worn.getOrDefault(entity, Map.of()).entrySet()) {
                if (e.getValue().stack().m_41720_() == item) {
                    return Optional.of(new SlotResult(e.getKey(), e.getValue().stack()));
                }
            }
            return Optional.empty();
        }

        @Override
        public synchronized void setEquippedCurio(LivingEntity entity, String identifier, int index, ItemStack stack) {
            if (!stack.m_41619_() && !TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("curios", identifier))
                    .contains(BuiltInRegistries.registry(Registries.f_256913_).m_7981_(stack.m_41720_()))) {
                return;
            }
            Map<SlotContext, Worn> slots = worn.computeIfAbsent(entity, e -> new LinkedHashMap<>());
            SlotContext slot = new SlotContext(identifier, entity, index);
            Worn old = slots.remove(slot);
            if (old != null) {
                old.modifiers().forEach((attribute, modifier) -> {
                    AttributeInstance instance = entity.m_21051_(attribute);
                    if (instance != null) {
                        instance.m_22120_(modifier.m_22209_());
                    }
                });
            }
            if (stack.m_41619_()) {
                return;
            }
            UUID slotId = UUID.nameUUIDFromBytes((identifier + index).getBytes());
            Multimap<Attribute, AttributeModifier> modifiers = stack.m_41720_() instanceof ICurioItem curio
                    ? curio.getAttributeModifiers(slot, slotId, stack) : ImmutableMultimap.of();
            // Modifiers go on the wearer as soon as the stack is set. Curios applies a changed
            // curio's modifiers during the wearer's next tick instead.
            modifiers.forEach((attribute, modifier) -> {
                AttributeInstance instance = entity.m_21051_(attribute);
                if (instance != null) {
                    instance.m_22118_(modifier);
                }
            });
            slots.put(slot, new Worn(stack, modifiers));
        }

        private void tick(LivingEvent.LivingTickEvent event) {
            List<Map.Entry<SlotContext, Worn>> slots;
            synchronized (this) {
                slots = new ArrayList<>(worn.getOrDefault(event.getEntity(), Map.of()).entrySet());
            }
            for (Map.Entry<SlotContext, Worn> e : slots) {
                if (e.getValue().stack().m_41720_() instanceof ICurioItem curio) {
                    curio.curioTick(e.getKey(), e.getValue().stack());
                }
            }
        }
    }
}
