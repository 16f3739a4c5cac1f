// Stand-in for Minecraft 1.20.1 net.minecraft.world.item.Item, with the Forge IForgeItem hooks the mod overrides (host stub, see README).
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Minecraft's item also takes food, a crafting remainder and required features from its
 * properties; this stub's Properties carries none of them.
 */
public class Item implements ItemLike {
    /** block -> its BlockItem, filled by BlockItem */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    protected int maxStackSize;
    protected int maxDamage;
    protected final Rarity rarity;
    protected final boolean fireResistant;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.fireResistant = properties.fireResistant;
    }

    @Override
    public Item m_5456_() { return this; }

    public int m_41459_() { return maxStackSize; }

    public int m_41462_() { return maxDamage; }

    /** Rarity of a stack; enchanted stacks are not modelled, so this is the item's own rarity. */
    public Rarity m_41460_(ItemStack stack) { return rarity; }

    /** crafting remainder: none of the modelled items leaves one */
    @Nullable
    public Item m_41469_() { return null; }

    @Nullable
    private ResourceLocation id() { return BuiltInRegistries.f_257033_.m_7981_(this); }

    public String m_5524_() {
        ResourceLocation id = id();
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); }

    /**
     * This always passes here, whereas Minecraft's item starts eating an edible item; no item in
     * this stub has food.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    /** useOn: the item used on a block. */
    public InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext context) {
        return InteractionResult.PASS;
    }

    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return ImmutableMultimap.of();
    }

    /** Fire-resistant items are not hurt by fire damage (their item entity survives lava). */
    public boolean m_41386_(DamageSource source) {
        return !fireResistant || !source.m_269533_(DamageTypeTags.f_268745_);
    }

    // Forge IForgeItem hooks.
    public boolean isDamageable(ItemStack stack) { return maxDamage > 0; }

    public boolean canElytraFly(ItemStack stack, LivingEntity entity) { return false; }

    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) { return false; }

    public boolean canWalkOnPowderedSnow(ItemStack stack, LivingEntity wearer) { return false; }

    @Nullable
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;

        public Properties m_41487_(int stacksTo) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = stacksTo;
            return this;
        }

        /** durability: also makes the item unstackable. */
        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        public Properties m_41486_() {
            this.fireResistant = true;
            return this;
        }
    }
}
