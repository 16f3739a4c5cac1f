/*
 * Defines a netherite-tier sword drawn through GeckoLib that takes no durability damage, adds fire
 * damage in the main hand and shows four fixed tooltip lines. The constructor sets the melee
 * stats, m_7167_ layers the fire bonus over the parent's slot modifiers, and initializeClient
 * hands the client an extension that builds the custom renderer on demand.
 */
package net.rensatra.armor_of_remnants.weapons;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.rensatra.armor_of_remnants.client.renderer.FlameRoseRenderer;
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

public class FlameRoseItem extends SwordItem implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public FlameRoseItem() {
        // SwordItem adds the tier bonus to 9, so netherite's 4 makes 13 extra attack damage; -2.7
        // on the player's base speed of 4 gives 1.3 attacks per second.
        super(Tiers.NETHERITE, 9, -2.7F, new Item.Properties().m_41503_(6093).m_41497_(Rarity.EPIC));
    }

    /**
     * No animation controllers are registered, so GeckoLib has nothing to animate for this item.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // The renderer is created on the first request, not when the extension is handed over, and
        // that one instance is returned on every later call.
        consumer.accept(new IClientItemExtensions() {
            private FlameRoseRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (this.renderer == null) {
                    this.renderer = new FlameRoseRenderer();
                }
                return this.renderer;
            }
        });
    }

    /**
     * Adds the same four lines whatever the stack, world or flag; the two headings share one
     * custom-colored style and the two descriptions are white.
     */
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("1 Million degrees Celsius")
                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6B0935)).m_131155_(true)));
        tooltip.add(Component.m_237113_("Each inflict Sundering on your target for 10 seconds up to Sundering V")
                .m_130940_(ChatFormatting.WHITE));
        tooltip.add(Component.m_237113_("Ignis's Legacy")
                .m_130938_(style -> style.m_131148_(TextColor.m_131266_(0x6B0935)).m_131155_(true)));
        tooltip.add(Component.m_237113_("On hit launch 3 abyss fireballs at you target, cooldown 6 seconds")
                .m_130940_(ChatFormatting.WHITE));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);
        // Any slot other than the main hand gets the parent's map unchanged, so the fire bonus
        // applies only while the sword is held in the main hand.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Copying the parent's entries first keeps the normal attack damage and speed
            // modifiers next to the new one.
            builder.putAll(base);
            // Adds a flat 6 fire damage, so a wielder at 0 reads 6; the fixed UUID gives the
            // modifier the same identity on every call.
            builder.put(ALObjects.Attributes.FIRE_DAMAGE.get(),
                    new AttributeModifier(
                            UUID.fromString("01234567-89ab-cdef-0123-456789abcdef"),
                            "Flame Rose FireDamage",
                            6.0,
                            AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return base;
    }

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
