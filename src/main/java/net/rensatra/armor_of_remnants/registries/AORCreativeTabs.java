/*
 * Defines one creative mode tab for the mod's equipment and registers it through a
 * DeferredRegister, which must be attached to the mod event bus via register. The icon and the
 * contents are given as lambdas, so the items they name are looked up only when those lambdas run,
 * not when this class loads. Contents appear in the order of the accept calls, 43 entries in all:
 * eight four-piece armor sets, then single items ending with the furnace.
 */
package net.rensatra.armor_of_remnants.registries;

import net.rensatra.armor_of_remnants.item.weapons.WeaponItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class AORCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "armor_of_remnants");


    /**
     * The supplier passed to m_257737_ creates a new stack of the spell book each time it runs;
     * the same item is also listed among the contents near the end.
     */
    public static final RegistryObject<CreativeModeTab> ARMORY_OF_REMNANTS_EQUIPMENT = CREATIVE_MODE_TABS.register("armory_of_remnants_equipment", () ->
            CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ArmorItems.ILLUMINA_DIVINIA_SPELL_BOOK.get()))
                    .m_257941_(Component.m_237113_("Armory of Remnants Equipment"))
                    .m_257501_((itemDisplayParameters, itemDisplayoutput) -> {
                        // Each armor set is listed helmet, chestplate, leggings, boots, so the
                        // pieces of a set sit side by side. A new set should follow the same
                        // four-line pattern to keep that grouping.
                        itemDisplayoutput.m_246326_(ArmorItems.VOID_HELMET.get());
                        itemDisplayoutput.m_246326_(ArmorItems.VOID_CHESTPLATE.get());
                        itemDisplayoutput.m_246326_(ArmorItems.VOID_LEGGINGS.get());
                        itemDisplayoutput.m_246326_(ArmorItems.VOID_BOOTS.get());

                        itemDisplayoutput.m_246326_(ArmorItems.EMERALD_PALADIN_HELMET.get());
                        itemDisplayoutput.m_246326_(ArmorItems.EMERALD_PALADIN_CHESTPLATE.get());
                        itemDisplayoutput.m_246326_(ArmorItems.EMERALD_PALADIN_LEGGINGS.get());
                        itemDisplayoutput.m_246326_(ArmorItems.EMERALD_PALADIN_BOOTS.get());

                        itemDisplayoutput.m_246326_(ArmorItems.REMNANT_OF_ROSES_HELMET.get());
                        itemDisplayoutput.m_246326_(ArmorItems.REMNANT_OF_ROSES_CHESTPLATE.get());
                        itemDisplayoutput.m_246326_(ArmorItems.REMNANT_OF_ROSES_LEGGINGS.get());
                        itemDisplayoutput.m_246326_(ArmorItems.REMNANT_OF_ROSES_BOOTS.get());

                        itemDisplayoutput.m_246326_(ArmorItems.SOVEREIGN_OF_THE_SEAS_HELMET.get());
                        itemDisplayoutput.m_246326_(ArmorItems.SOVEREIGN_OF_THE_SEAS_CHESTPLATE.get());
                        itemDisplayoutput.m_246326_(ArmorItems.SOVEREIGN_OF_THE_SEAS_LEGGINGS.get());
                        itemDisplayoutput.m_246326_(ArmorItems.SOVEREIGN_OF_THE_SEAS_BOOTS.get());

                        itemDisplayoutput.m_246326_(ArmorItems.ELDRITCH_KING_HELMET.get());
                        itemDisplayoutput.m_246326_(ArmorItems.ELDRITCH_KING_CHESTPLATE.get());
                        itemDisplayoutput.m_246326_(ArmorItems.ELDRITCH_KING_LEGGINGS.get());
                        itemDisplayoutput.m_246326_(ArmorItems.ELDRITCH_KING_BOOTS.get());

                        itemDisplayoutput.m_246326_(ArmorItems.ECLIPSE_ANGEL_HELMET.get());
                        itemDisplayoutput.m_246326_(ArmorItems.ECLIPSE_ANGEL_CHESTPLATE.get());
                        itemDisplayoutput.m_246326_(ArmorItems.ECLIPSE_ANGEL_LEGGINGS.get());
                        itemDisplayoutput.m_246326_(ArmorItems.ECLIPSE_ANGEL_BOOTS.get());

                        itemDisplayoutput.m_246326_(ArmorItems.DARK_DRACONIC_HELMET.get());
                        itemDisplayoutput.m_246326_(ArmorItems.DARK_DRACONIC_CHESTPLATE.get());
                        itemDisplayoutput.m_246326_(ArmorItems.DARK_DRACONIC_LEGGINGS.get());
                        itemDisplayoutput.m_246326_(ArmorItems.DARK_DRACONIC_BOOTS.get());

                        itemDisplayoutput.m_246326_(ArmorItems.DORMANT_ECLIPSE_ANGLE_HELMET.get());
                        itemDisplayoutput.m_246326_(ArmorItems.DORMANT_ECLIPSE_ANGLE_CHESTPLATE.get());
                        itemDisplayoutput.m_246326_(ArmorItems.DORMANT_ECLIPSE_ANGLE_LEGGINGS.get());
                        itemDisplayoutput.m_246326_(ArmorItems.DORMANT_ECLIPSE_ANGLE_BOOTS.get());

                        // Single items follow the sets; their order here is the order they appear
                        // in the tab.
                        itemDisplayoutput.m_246326_(ArmorItems.HORSE_ARMOR_PYRIUM.get());

                        // Only these four come from WeaponItems; every other entry in this lambda
                        // is read from ArmorItems, including the spawn egg and the furnace item.
                        itemDisplayoutput.m_246326_(WeaponItems.FLAME_ROSE.get());
                        itemDisplayoutput.m_246326_(WeaponItems.STAR_CRUSHER.get());
                        itemDisplayoutput.m_246326_(WeaponItems.SOL_INCANDESCENCE.get());
                        itemDisplayoutput.m_246326_(WeaponItems.DRACONIC_SWORD.get());

                        itemDisplayoutput.m_246326_(ArmorItems.ANCIENT_INCANDESCENT_RING.get());

                        itemDisplayoutput.m_246326_(ArmorItems.MAGIC_ARCANIA.get());
                        itemDisplayoutput.m_246326_(ArmorItems.CHAOS_MANUSCRIPT.get());

                        itemDisplayoutput.m_246326_(ArmorItems.ILLUMINA_DIVINIA_SPELL_BOOK.get());
                        itemDisplayoutput.m_246326_(ArmorItems.LUMINOR_HORSE_SPAWN_EGG.get());

                        // As the last accept call, this entry appears at the end of the tab, after
                        // the spell book and the spawn egg.
                        itemDisplayoutput.m_246326_(ArmorItems.ALLOY_FURNACE_ITEM.get());
                    })
                    .m_257652_()
    );

    /**
     * Must be called with the mod event bus during setup; without it the tab is never registered
     * and none of the lambdas above ever run.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }

}
