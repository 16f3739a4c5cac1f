/*
 * Defines a netherite-tier sword drawn by a GeckoLib renderer that, in the main hand, adds a flat
 * AttributesLib fire-damage bonus on top of the normal sword modifiers. The game calls in through
 * overrides: initializeClient hands over a render extension that makes its renderer on first use,
 * m_7167_ extends the superclass modifiers for the main hand, and m_7373_ appends four fixed
 * description lines. The only state is the animation cache and the lazily made renderer.
 */
package net.rensatra.armor_of_remnants.item.weapons;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.client.renderer.FlameRoseRenderer;
import net.rensatra.armor_of_remnants.registries.RemnantsRarities;
import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FlameRoseItem extends SwordItem implements GeoItem {
    /**
     * One cache per item instance, returned unchanged by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public FlameRoseItem() {
        // SwordItem takes these as tier, added attack damage and attack speed modifier.
        super(Tiers.NETHERITE, 9, -2.7f, new Item.Properties()
                .m_41503_(6093)
                .m_41497_(RemnantsRarities.RADIANT_UNIQUE));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Static model, no animations needed
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private FlameRoseRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is made on the first request and then reused for every later call
                // on this extension.
                if (renderer == null) {
                    renderer = new FlameRoseRenderer();
                }
                return renderer;
            }
        });
    }

    /**
     * Adds four lines, two headings each followed by white text, with no spacer between the pairs;
     * the stack, level and flag are unused, and the superclass is not called.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("1 Million degrees Celsius").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6B0935)).m_131155_(true)));
        tooltip.add(Component.m_237113_("Each inflict Sundering on your target for 10 seconds up to Sundering V").m_130940_(ChatFormatting.WHITE));
        tooltip.add(Component.m_237113_("Ignis's Legacy").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6B0935)).m_131155_(true)));
        tooltip.add(Component.m_237113_("On hit launch 3 abyss fireballs at you target, cooldown 6 seconds").m_130940_(ChatFormatting.WHITE));
    }

    /**
     * For the main hand, returns an immutable copy of the superclass entries plus one fire-damage
     * entry, so two base entries become three; other slots get the superclass result as is.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(base);
            // Adds 6.0 to fire damage by addition, under a constant UUID so the modifier keeps the
            // same identity on each call.
            builder.put(ALObjects.Attributes.FIRE_DAMAGE.get(),
                    new AttributeModifier(UUID.fromString("01234567-89ab-cdef-0123-456789abcdef"),
                            "Flame Rose FireDamage", 6.0, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return base;
    }

    /**
     * Returns false for every stack.
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    /**
     * Returns false for every damage source without reading it.
     */
    @Override
    public boolean m_41386_(DamageSource source) {
        return false;
    }
}
