/*
 * Unique spell book that holds five preset spells, raises several school spell powers and max
 * mana, and adds a healing-received bonus. While a server player wears it below 70% health, it
 * casts Heal and Fortify on its own whenever they are off cooldown. initializeSpellContainer
 * writes the twelve-slot container only for stacks that lack one, but rewrites the affinity data
 * on every call. curioTick checks health once per twenty ticks and starts each spell's cooldown
 * right after casting it. The tooltip inserts the affinity lines below the spell-count line and
 * ends with a gold description.
 */
package net.rensatra.armor_of_remnants.item.spellbook;

import com.gametechbc.traveloptics.init.TravelopticsAttributes;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.shadowsoffire.attributeslib.api.ALObjects;

import io.redspace.ironsspellbooks.api.item.curios.AffinityData;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.magic.MagicHelper;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellDataRegistryHolder;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainerMutable;
import io.redspace.ironsspellbooks.item.UniqueSpellBook;
import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;
import io.redspace.ironsspellbooks.util.TooltipsUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.rensatra.armor_of_remnants.registries.AORSpellRegistry;
import net.rensatra.armor_of_remnants.registries.RemnantsRarities;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.theillusivec4.curios.api.SlotContext;

public class IlluminaDiviniaSpellBook extends UniqueSpellBook {
    /**
     * curioTick tests the entity's f_19797_ counter modulo this value, so with 20 the check passes
     * at 0, 20, 40 and so on.
     */
    private static final int AUTO_CAST_CHECK_INTERVAL = 20;

    public IlluminaDiviniaSpellBook() {
        // No spells are given here; the book's spells are written later by
        // initializeSpellContainer.
        super(SpellDataRegistryHolder.of(), 12);
        // Each MULTIPLY_BASE entry adds a fraction of the base value, so 0.15 holy power turns a
        // base of 1.0 into 1.15. Max mana gets a flat 300 on top.
        withSpellbookAttributes(
                new AttributeContainer(AttributeRegistry.HOLY_SPELL_POWER, 0.15, AttributeModifier.Operation.MULTIPLY_BASE),
                new AttributeContainer(AttributeRegistry.ENDER_SPELL_POWER, 0.15, AttributeModifier.Operation.MULTIPLY_BASE),
                new AttributeContainer(AttributeRegistry.FIRE_SPELL_POWER, 0.10, AttributeModifier.Operation.MULTIPLY_BASE),
                new AttributeContainer(TravelopticsAttributes.AQUA_SPELL_POWER, 0.10, AttributeModifier.Operation.MULTIPLY_BASE),
                new AttributeContainer(AttributeRegistry.MAX_MANA, 300, AttributeModifier.Operation.ADDITION)
        );
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext slotContext, UUID uuid, ItemStack itemStack) {
        Multimap<Attribute, AttributeModifier> superMap = super.getAttributeModifiers(slotContext, uuid, itemStack);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.putAll(superMap);
        Attribute attribute = ALObjects.Attributes.HEALING_RECEIVED.get();
        // The UUID is derived from a fixed string, so the healing modifier keeps the same identity
        // on every call. With 0.15 under MULTIPLY_BASE, a base of 1.0 becomes 1.15.
        AttributeModifier modifier = new AttributeModifier(
                UUID.nameUUIDFromBytes("illumina_divinia_healing_received".getBytes()),
                "illumina_divinia_healing_received",
                0.15,
                AttributeModifier.Operation.MULTIPLY_BASE
        );
        builder.put(attribute, modifier);
        return builder.build();
    }

    @Override
    public Rarity m_41460_(ItemStack stack) {
        // The same custom rarity is returned for every stack, whatever the stack holds.
        return RemnantsRarities.RADIANT_UNIQUE;
    }

    @Override
    public void initializeSpellContainer(ItemStack itemStack) {
        // A null stack is ignored instead of reaching the calls below.
        if (itemStack == null) {
            return;
        }

        // Spells are written only when the stack has no container yet, so an existing book keeps
        // its current spells.
        if (!ISpellContainer.isSpellContainer(itemStack)) {
            ISpellContainerMutable spellContainer = ISpellContainer.create(12, true, true).mutableCopy();
            // Each spell is added at its own maximum level.
            spellContainer.addSpell(SpellRegistry.SUNBEAM_SPELL.get(), SpellRegistry.SUNBEAM_SPELL.get().getMaxLevel(), true);
            spellContainer.addSpell(SpellRegistry.HEAL_SPELL.get(), SpellRegistry.HEAL_SPELL.get().getMaxLevel(), true);
            spellContainer.addSpell(SpellRegistry.FORTIFY_SPELL.get(), SpellRegistry.FORTIFY_SPELL.get().getMaxLevel(), true);
            spellContainer.addSpell(AORSpellRegistry.INCANDESCENT_SPEAR_SPELL.get(), AORSpellRegistry.INCANDESCENT_SPEAR_SPELL.get().getMaxLevel(), true);
            spellContainer.addSpell(AORSpellRegistry.INCANDESCENT_SLASH_SPELL.get(), AORSpellRegistry.INCANDESCENT_SLASH_SPELL.get().getMaxLevel(), true);
            // The mutable copy is turned back into an immutable container before it is stored on
            // the stack.
            ISpellContainer.set(itemStack, spellContainer.toImmutable());
        }
        // This runs on every call, replacing the stack's affinity data. Map.of throws on duplicate
        // keys, so the three spell resources must stay distinct; each one gets the value 2.
        AffinityData.set(itemStack, new AffinityData(Map.of(
                AORSpellRegistry.INCANDESCENT_SPEAR_SPELL.get().getSpellResource(), 2,
                AORSpellRegistry.INCANDESCENT_SLASH_SPELL.get().getSpellResource(), 2,
                SpellRegistry.SUNBEAM_SPELL.get().getSpellResource(), 2
        )));
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        LivingEntity entity = slotContext.entity();
        // Auto-casting is server-only. The method also needs a ServerPlayer, because addCooldown
        // below takes one.
        if (entity.m_9236_().f_46443_) {
            return;
        }

        if (!(entity instanceof ServerPlayer serverPlayer)) {
            return;
        }
        // With the 20-tick interval, a counter of 140 passes (140 % 20 = 0) and 141 returns.
        if (entity.f_19797_ % AUTO_CAST_CHECK_INTERVAL != 0) {
            return;
        }
        // Auto-cast only while the wearer is below 70% health
        if (entity.m_21223_() >= entity.m_21233_() * 0.7F) {
            return;
        }

        var magicData = MagicData.getPlayerMagicData(entity);

        AbstractSpell healSpell = SpellRegistry.HEAL_SPELL.get();
        // Each spell is gated on its own cooldown, so Heal can fire while Fortify is still cooling
        // down, and the reverse.
        if (!magicData.getPlayerCooldowns().isOnCooldown(healSpell)) {
            healSpell.onCast(entity.m_9236_(), healSpell.getMaxLevel(), entity, CastSource.SCROLL, magicData);
            // Adding the cooldown right after each cast makes the isOnCooldown check block a
            // repeat at the next 20-tick check while health stays low.
            MagicHelper.MAGIC_MANAGER.addCooldown(serverPlayer, healSpell, CastSource.SPELLBOOK);
        }

        AbstractSpell fortifySpell = SpellRegistry.FORTIFY_SPELL.get();
        if (!magicData.getPlayerCooldowns().isOnCooldown(fortifySpell)) {
            fortifySpell.onCast(entity.m_9236_(), fortifySpell.getMaxLevel(), entity, CastSource.SCROLL, magicData);
            MagicHelper.MAGIC_MANAGER.addCooldown(serverPlayer, fortifySpell, CastSource.SPELLBOOK);
        }
    }

    @Override
    public void m_7373_(@NotNull ItemStack itemStack, @Nullable Level level, @NotNull List<Component> lines, @NotNull TooltipFlag flag) {
        super.m_7373_(itemStack, level, lines, flag);
        var affinityData = AffinityData.getAffinityData(itemStack);
        // Affinity lines are added only when the stack has at least one affinity entry.
        if (!affinityData.affinityData().isEmpty()) {
            // If indexOfComponent returns a negative index, the lines go at the end. Otherwise
            // they follow the spell-count line, so i = 3 inserts at position 4.
            int i = TooltipsUtils.indexOfComponent(lines, "tooltip.irons_spellbooks.spellbook_spell_count");
            lines.addAll(i < 0 ? lines.size() : i + 1, affinityData.getDescriptionComponent());
        }
        // This extra component comes before the gold translated description, which always ends the
        // tooltip.
        lines.add(Component.m_237119_());
        lines.add(Component.m_237115_("tooltip.armor_of_remnants.illumina_divinia_spell_book.desc").m_130948_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)));
    }
}
