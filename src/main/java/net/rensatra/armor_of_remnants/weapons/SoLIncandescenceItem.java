/*
 * Defines a netherite-tier sword drawn through GeckoLib that takes no durability damage, grants
 * overheal, armor shred and holy spell power in the main hand and shows a fixed two-part tooltip.
 * The constructor sets the melee stats, m_7167_ layers three modifiers over the parent's slot
 * modifiers, and initializeClient gives the client an extension that builds the custom renderer on
 * demand.
 */
package net.rensatra.armor_of_remnants.weapons;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.client.renderer.SoLIncandescenceRenderer;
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
import net.minecraft.world.item.Rarity;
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
        // With netherite's damage bonus of 4, the 12 becomes 16 extra attack damage; -2.8 on the
        // player's base speed of 4 leaves 1.2 attacks per second.
        super(Tiers.NETHERITE, 12, -2.8F, new Item.Properties().m_41503_(6093).m_41497_(Rarity.EPIC));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is built lazily on the first request and reused afterwards, so each
        // extension holds at most one renderer.
        consumer.accept(new IClientItemExtensions() {
            private SoLIncandescenceRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (this.renderer == null) {
                    this.renderer = new SoLIncandescenceRenderer();
                }
                return this.renderer;
            }
        });
    }

    /**
     * The lines never depend on the stack, world or flag; the headings share one custom-colored
     * style while the descriptions start out white.
     */
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Sol Justice")
                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFBFF90)).m_131155_(true)));
        tooltip.add(Component.m_237113_("melee hits will strike targets with Sunbeam \u00a7e[\u231b CD: 3s]")
                .m_130940_(ChatFormatting.WHITE));
        // An empty component adds a blank line that separates the two entries.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("Catalyizing Incandescence")
                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0xFBFF90)).m_131155_(true)));
        // The section-sign codes inside the string switch colors mid-line, overriding the white
        // set on the whole component for the text after them.
        tooltip.add(Component.m_237113_("Holy spells will deal \u00a7b50% more \u00a7fdamage \u00a7e[\u231b CD: 5s]")
                .m_130940_(ChatFormatting.WHITE));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);
        // Only the main hand gets the three extra modifiers; other slots return the parent's map
        // as it is.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(base);
            // Overheal and armor shred use ADDITION, so the amounts 0.025 and 1.25 are added
            // straight onto those attribute values.
            builder.put(ALObjects.Attributes.OVERHEAL.get(),
                    new AttributeModifier(
                            UUID.fromString("09954567-89ab-cdef-0123-456789abcdef"),
                            "Sol Overheal",
                            0.025,
                            AttributeModifier.Operation.ADDITION));
            builder.put(ALObjects.Attributes.ARMOR_SHRED.get(),
                    new AttributeModifier(
                            UUID.fromString("05954567-14ab-cdef-0123-456789abcdef"),
                            "Sol Armorshred",
                            1.25,
                            AttributeModifier.Operation.ADDITION));
            // MULTIPLY_BASE adds the amount times the base value: a base holy spell power of 1.0
            // gains 0.2 and ends at 1.2.
            builder.put(AttributeRegistry.HOLY_SPELL_POWER.get(),
                    new AttributeModifier(
                            UUID.fromString("07854067-89ab-adef-0123-456789abcdef"),
                            "Sol Holy spellpower",
                            0.2,
                            AttributeModifier.Operation.MULTIPLY_BASE));

            return builder.build();
        }
        return base;
    }

    /**
     * Returning false keeps the stack from losing durability, so the value given in the
     * constructor is not worn down by use.
     */
    @Override
    public boolean isDamageable(ItemStack stack) {
        return false;
    }

    @Override
    public boolean m_41386_(DamageSource source) {
        // not destructible
        return false;
    }

}
