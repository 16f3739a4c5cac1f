/*
 * Defines a netherite-tier sword drawn by a GeckoLib renderer, with no tooltip lines and no
 * modifier override, so its attributes come only from the SwordItem superclass. initializeClient
 * supplies a render extension that makes its renderer on first use; the animation cache is the
 * only other state.
 */
package net.rensatra.armor_of_remnants.item.weapons;

import java.util.function.Consumer;

import net.rensatra.armor_of_remnants.client.renderer.StarCrusherRenderer;
import net.rensatra.armor_of_remnants.registries.RemnantsRarities;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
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
        // 14 and -2.8 are SwordItem's added attack damage and attack speed modifier.
        super(Tiers.NETHERITE, 14, -2.8f, new Item.Properties()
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
            private StarCrusherRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // Made on the first request and reused for later calls on the same extension.
                if (renderer == null) {
                    renderer = new StarCrusherRenderer();
                }
                return renderer;
            }
        });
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
