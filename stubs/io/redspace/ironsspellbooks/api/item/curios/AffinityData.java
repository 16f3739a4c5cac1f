// Stand-in for Iron's Spells 'n Spellbooks io.redspace.ironsspellbooks.api.item.curios.AffinityData (mod stub, see README).
package io.redspace.ironsspellbooks.api.item.curios;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Spell level bonuses an item gives, by spell id; kept in the stack's NBT under "ISBAffinity". */
public record AffinityData(Map<ResourceLocation, Integer> affinityData) {
    private static final String TAG = "ISBAffinity";

    public static void set(ItemStack stack, AffinityData data) {
        CompoundTag tag = new CompoundTag();
        data.affinityData.forEach((id, bonus) -> tag.m_128405_(id.toString(), bonus));
        stack.m_41784_().m_128365_(TAG, tag);
    }

    public static AffinityData getAffinityData(ItemStack stack) {
        Map<ResourceLocation, Integer> map = new LinkedHashMap<>();
        if (stack.m_41783_() != null && stack.m_41783_().m_128441_(TAG)) {
            CompoundTag tag = stack.m_41783_().m_128469_(TAG);
            for (String key : tag.m_128431_()) {
                map.put(new ResourceLocation(key), tag.m_128451_(key));
            }
        }
        return new AffinityData(map);
    }

    /** One line per spell: "+N level to <spell>". */
    public List<Component> getDescriptionComponent() {
        List<Component> lines = new ArrayList<>();
        affinityData.forEach((id, bonus) -> {
            AbstractSpell spell = SpellRegistry.getSpell(id);
            String name = spell != null ? spell.getSpellName() : id.m_135815_();
            lines.add(Component.m_237110_("tooltip.irons_spellbooks.enhance_spell_level", bonus, Component.m_237115_("spell." + id.m_135827_() + "." + name)));
        });
        return lines;
    }
}
