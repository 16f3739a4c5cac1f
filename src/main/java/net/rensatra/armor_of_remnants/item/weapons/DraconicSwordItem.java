/*
 * Defines a netherite-tier magic sword drawn by a GeckoLib renderer that adds a flat
 * lightning-damage bonus in the main hand and offers one spell at its maximum level. The game
 * reaches it through overrides: initializeClient hands over a render extension whose renderer is
 * made on first use, m_7167_ adds the bonus to the superclass modifiers, getSpells builds and
 * caches its spell list on first call, and m_7373_ appends fixed description lines. Its two
 * mutable pieces of state, the cached spell list and the renderer, are each filled once and then
 * reused.
 */
package net.rensatra.armor_of_remnants.item.weapons;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.item.weapons.MagicSwordItem;
import io.redspace.ironsspellbooks.api.registry.SpellDataRegistryHolder;
import io.redspace.ironsspellbooks.api.spells.SpellData;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.client.renderer.DraconicSwordRenderer;
import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.registries.RemnantsRarities;
import net.rensatra.catalytic_library.init.CatalyticAttributes;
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
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Extends MagicSwordItem, which the constructor gives no spells, and implements GeoItem so
 * GeckoLib can look up animation state through getAnimatableInstanceCache.
 */
public class DraconicSwordItem extends MagicSwordItem implements GeoItem {

    /**
     * Built once per item instance with this item as owner; every call to
     * getAnimatableInstanceCache returns this same object.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Stays null until the first getSpells call fills it; after that, the same list is returned
     * every time.
     */
    private List<SpellData> resolvedSpellData = null;

    public DraconicSwordItem() {
        // The constructor passes an empty holder array and an empty map, so the one spell this
        // item offers comes only from the getSpells override below.
        super(
                Tiers.NETHERITE,
                14.0,
                -2.6f,
                new SpellDataRegistryHolder[0],
                Map.of(),
                new Item.Properties()
                        .m_41503_(6093)
                        .m_41497_(RemnantsRarities.RADIANT_UNIQUE));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Static model, no animations registered
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Hands over a single extension object whose only override supplies the custom renderer.
        consumer.accept(new IClientItemExtensions() {
            private DraconicSwordRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is made on the first request rather than when the extension is
                // built, and the same instance is returned on every later call.
                if (renderer == null) {
                    renderer = new DraconicSwordRenderer();
                }
                return renderer;
            }
        });
    }

    /**
     * Starts from the superclass result for the slot; only the main hand gets an extra entry, and
     * every other slot passes that result through untouched.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);
        if (slot == EquipmentSlot.MAINHAND) {
            // A new builder is needed because the base multimap is copied into it in full before
            // the lightning entry is added; for example, if base holds one attack-damage and one
            // attack-speed entry, the built result holds those two plus one lightning entry.
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(base);
            // Adds 6.0 to lightning damage by addition, under a constant UUID so each call yields
            // a modifier with the same identity rather than a fresh one.
            builder.put(CatalyticAttributes.LIGHTNING_DAMAGE.get(),
                    new AttributeModifier(UUID.fromString("01934567-65ab-cdef-0123-456789abcdef"),
                            "Draconic Sword LightningDamage", 6.0, AttributeModifier.Operation.ADDITION));
            // Built as an immutable multimap, so callers cannot change the returned entries.
            return builder.build();
        }
        return base;
    }

    /**
     * Returns one spell, taken at the level its getMaxLevel reports, inside a one-element list.
     */
    @Override
    public List<SpellData> getSpells() {
        if (resolvedSpellData == null) {
            // Resolving here rather than in the constructor defers the AORSpellRegistry lookup
            // until spells are first asked for; List.of makes the cached list unmodifiable, so
            // every caller shares it without being able to alter it.
            resolvedSpellData = List.of(
                new SpellDataRegistryHolder(
                    AORSpellRegistry.DRACONIC_LIGHTNING_SPEAR_SPELL,
                    AORSpellRegistry.DRACONIC_LIGHTNING_SPEAR_SPELL.get().getMaxLevel()
                ).getSpellData()
            );
        }
        return resolvedSpellData;
    }

        /**
         * Appends five fixed lines, the middle one an empty spacer, to the given list; the stack,
         * level and flag are not read, and the superclass method is not called.
         */
        @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // Both headings use the same hex color with the style boolean set to true; the description
        // lines under them are plain white, with § codes inside the strings recoloring parts of
        // the text.
        tooltip.add(Component.m_237113_("Fulgeo").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFFE0)).m_131155_(true)));
        tooltip.add(Component.m_237113_("melee hits will strike targets with Lightning Bolt §e[⌛ CD: 3s]").m_130940_(ChatFormatting.WHITE));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Draconic Burst").m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFFE0)).m_131155_(true)));
        tooltip.add(Component.m_237113_("Lightning and Eldritch spells will deal §b50% more §fdamage §e[⌛ CD: 5s]").m_130940_(ChatFormatting.WHITE));
    }
    /**
     * Returns false for every stack, whatever its state.
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    /**
     * Returns false for every damage source; the argument is not read.
     */
    @Override
    public boolean m_41386_(DamageSource source) {
        return false;
    }
}
