/*
 * Defines a netherite-tier sword drawn through GeckoLib that takes no durability damage and adds
 * no attribute modifiers or tooltip lines beyond the parent's; the constructor fixes its stats and
 * initializeClient supplies a lazily built custom renderer.
 */
package net.rensatra.armor_of_remnants.weapons;

import java.util.function.Consumer;

import net.rensatra.armor_of_remnants.client.renderer.StarCrusherRenderer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class StarCrusherItem extends SwordItem implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public StarCrusherItem() {
        // Netherite's damage bonus of 4 plus 14 gives 18 extra attack damage; -2.8 on the base
        // speed of 4 leaves 1.2 attacks per second.
        super(Tiers.NETHERITE, 14, -2.8F, new Item.Properties().m_41503_(6093).m_41497_(Rarity.EPIC));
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
        // One renderer is created the first time it is asked for and reused on each later call.
        consumer.accept(new IClientItemExtensions() {
            private StarCrusherRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (this.renderer == null) {
                    this.renderer = new StarCrusherRenderer();
                }
                return this.renderer;
            }
        });
    }

    /**
     * Always false, so the stack keeps its full durability whatever it hits.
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
