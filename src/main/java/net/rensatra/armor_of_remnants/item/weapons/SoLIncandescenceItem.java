/*
 * Defines a netherite-tier sword drawn by a GeckoLib renderer that, in the main hand, layers three
 * extra modifiers over the normal sword ones: flat AttributesLib overheal and armor-shred bonuses
 * and a base-multiplied holy spell power bonus from AttributeRegistry. The game reaches it through
 * overrides: initializeClient supplies a render extension whose renderer is made on first use,
 * m_7167_ builds the extended modifier map, and m_7373_ appends five fixed lines. The only state
 * is the animation cache and the lazily made renderer.
 */
package net.rensatra.armor_of_remnants.item.weapons;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.client.renderer.SoLIncandescenceRenderer;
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

public class SoLIncandescenceItem extends SwordItem implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public SoLIncandescenceItem() {
        // Passes 12 as added attack damage and -2.8 as attack speed modifier, a slower swing than
        // the -2.7 that FlameRoseItem uses.
        super(Tiers.NETHERITE, 12, -2.8f, new Item.Properties()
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
            private SoLIncandescenceRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Made on the first request, then reused for later calls on the same extension.
                if (renderer == null) {
                    renderer = new SoLIncandescenceRenderer();
                }
                return renderer;
            }
        });
    }

    /**
     * Appends five lines in two heading-and-text pairs split by an empty spacer line; the
     * arguments other than the list go unread, and the superclass is not called.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
                // Both headings share one hex color with the style boolean set to true; the white
                // text lines carry § codes that recolor parts inside the string.
                tooltip.add(Component.m_237113_("Sol Justice").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFBFF90)).m_131155_(true)));
                tooltip.add(Component.m_237113_("melee hits will strike targets with Sunbeam §e[⌛ CD: 3s]").m_130940_(ChatFormatting.WHITE));
                tooltip.add(Component.m_237113_(""));
                tooltip.add(Component.m_237113_("Catalyizing Incandescence").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFBFF90)).m_131155_(true)));
                tooltip.add(Component.m_237113_("Holy spells will deal §b50% more §fdamage §e[⌛ CD: 5s]").m_130940_(ChatFormatting.WHITE));
    }

    /**
     * Other slots get the superclass result unchanged; for the main hand, the result is an
     * immutable copy of it plus three entries, so two base entries become five.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(base);
            // Both flat bonuses use ADDITION and go straight onto the attribute's value: 0.025
            // overheal and 1.25 armor shred.
            builder.put(ALObjects.Attributes.OVERHEAL.get(),
                    new AttributeModifier(UUID.fromString("09954567-89ab-cdef-0123-456789abcdef"),
                            "Sol Overheal", 0.025, AttributeModifier.Operation.ADDITION));
            builder.put(ALObjects.Attributes.ARMOR_SHRED.get(),
                    new AttributeModifier(UUID.fromString("05954567-14ab-cdef-0123-456789abcdef"),
                            "Sol Armorshred", 1.25, AttributeModifier.Operation.ADDITION));
            // MULTIPLY_BASE adds the amount times the value after additions: with a holy spell
            // power of 1.0 and no other modifiers, 0.2 gives 1.0 + 1.0 × 0.2 = 1.2. Each of the
            // three UUIDs is a distinct constant, so no two entries share an identity, and each
            // stays the same across calls.
            builder.put(AttributeRegistry.HOLY_SPELL_POWER.get(),
                    new AttributeModifier(UUID.fromString("07854067-89ab-adef-0123-456789abcdef"),
                            "Sol Holy spellpower", 0.2, AttributeModifier.Operation.MULTIPLY_BASE));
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
     * Returns false for every damage source.
     */
    @Override
    public boolean m_41386_(DamageSource source) {
        return false;
    }
}
