/*
 * Declares every item the armor_of_remnants namespace adds and offers checks for whether an entity
 * wears a complete armor set. Each public RegistryObject field queues a name and a supplier on the
 * single ITEMS DeferredRegister. No item object exists until register(IEventBus) has attached
 * ITEMS to an event bus and the registry event has run those suppliers. Each armor set is four
 * items, one per ArmorItem.Type, sharing one material from ArmorMaterials. The isWearingFull
 * checks compare an entity's four worn slots with those registered instances by reference, so they
 * work only after registration has completed.
 */
package net.rensatra.armor_of_remnants;

import net.rensatra.armor_of_remnants.armor.DarkDraconicArmorItem;
import net.rensatra.armor_of_remnants.armor.EclipseAngelArmorItem;
import net.rensatra.armor_of_remnants.armor.RemnantOfRosesArmorItem;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.item.ChaosManuscript;
import net.rensatra.armor_of_remnants.item.curio.AncientIncandescentRing;
import net.rensatra.armor_of_remnants.item.curio.MagicArcania;
import net.rensatra.armor_of_remnants.item.curio.VampireAmulet;
import net.rensatra.armor_of_remnants.item.horse.PyriumHorseArmorItem;
import net.rensatra.armor_of_remnants.item.spellbook.IlluminaDiviniaSpellBook;
import net.rensatra.armor_of_remnants.registries.RemnantsRarities;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The annotation enrolls the class on the Forge game bus under the armor_of_remnants mod id; item
 * registration does not go through it but through the separate register(IEventBus) call at the
 * end.
 */
@Mod.EventBusSubscriber(modid = "armor_of_remnants", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArmorItems {
    /**
     * One register holds every item in this class, bound to the Forge item registry under the
     * armor_of_remnants namespace. Each ITEMS.register call adds a name and a supplier, and
     * reusing a name already taken in this namespace is rejected with an exception.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "armor_of_remnants");


    /**
     * The supplier runs when the item registry is filled and builds a new VoidRemnantArmorItem
     * with its own Item.Properties, so ArmorMaterials.VOID_REMNANT is read at that point, not when
     * this class loads. The builder gets m_41486_ and m_41497_ with
     * RemnantsRarities.RADIANT_UNIQUE, the same two calls the Roses, Sovereign, Eldritch King,
     * Eclipse Angel and Dark Draconic pieces receive.
     */
    public static final RegistryObject<Item> VOID_HELMET = ITEMS.register("void_helmet",
            () -> new VoidRemnantArmorItem(ArmorMaterials.VOID_REMNANT, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    /**
     * ArmorItem.Type.CHESTPLATE is what isWearingFullVoidSet relies on when it looks for this
     * piece in the CHEST slot.
     */
    public static final RegistryObject<Item> VOID_CHESTPLATE = ITEMS.register("void_chestplate",
            () -> new VoidRemnantArmorItem(ArmorMaterials.VOID_REMNANT, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> VOID_LEGGINGS = ITEMS.register("void_leggings",
            () -> new VoidRemnantArmorItem(ArmorMaterials.VOID_REMNANT, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    /**
     * The four void pieces differ only in ArmorItem.Type, and the helper below checks them in
     * HEAD, CHEST, LEGS, FEET order.
     */
    public static final RegistryObject<Item> VOID_BOOTS = ITEMS.register("void_boots",
            () -> new VoidRemnantArmorItem(ArmorMaterials.VOID_REMNANT, ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));

    // Warliege Armor
    public static final RegistryObject<Item> WARLIEGE_HELMET = ITEMS.register("warliege_helmet",
            () -> new WarliegeArmorItem(ArmorMaterials.WARLIEGE, ArmorItem.Type.HELMET, new Item.Properties().m_41486_()));
    /**
     * Unlike every other armor set here, the Warliege pieces get only m_41486_ and no m_41497_
     * call, so they keep the default rarity of Item.Properties.
     */
    public static final RegistryObject<Item> WARLIEGE_CHESTPLATE = ITEMS.register("warliege_chestplate",
            () -> new WarliegeArmorItem(ArmorMaterials.WARLIEGE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> WARLIEGE_LEGGINGS = ITEMS.register("warliege_leggings",
            () -> new WarliegeArmorItem(ArmorMaterials.WARLIEGE, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> WARLIEGE_BOOTS = ITEMS.register("warliege_boots",
            () -> new WarliegeArmorItem(ArmorMaterials.WARLIEGE, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_()));

    // Remnant of Roses Armor
    public static final RegistryObject<Item> REMNANT_OF_ROSES_HELMET = ITEMS.register("remnant_of_roses_helmet",
            () -> new RemnantOfRosesArmorItem(ArmorMaterials.REMNANT_OF_ROSES, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    /**
     * The Roses pieces make the same two builder calls as the void pieces, only with m_41497_
     * first.
     */
    public static final RegistryObject<Item> REMNANT_OF_ROSES_CHESTPLATE = ITEMS.register("remnant_of_roses_chestplate",
            () -> new RemnantOfRosesArmorItem(ArmorMaterials.REMNANT_OF_ROSES, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> REMNANT_OF_ROSES_LEGGINGS = ITEMS.register("remnant_of_roses_leggings",
            () -> new RemnantOfRosesArmorItem(ArmorMaterials.REMNANT_OF_ROSES, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> REMNANT_OF_ROSES_BOOTS = ITEMS.register("remnant_of_roses_boots",
            () -> new RemnantOfRosesArmorItem(ArmorMaterials.REMNANT_OF_ROSES, ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));

    // Sovereign of the Seas Armor
    public static final RegistryObject<Item> SOVEREIGN_OF_THE_SEAS_HELMET = ITEMS.register("sovereign_of_the_seas_helmet",
            () -> new SovereignOfTheSeasArmorItem(ArmorMaterials.SOVEREIGN_OF_THE_SEAS, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    /**
     * The Sovereign of the Seas pieces all share ArmorMaterials.SOVEREIGN_OF_THE_SEAS and are
     * matched slot by slot in isWearingFullSovereignSet.
     */
    public static final RegistryObject<Item> SOVEREIGN_OF_THE_SEAS_CHESTPLATE = ITEMS.register("sovereign_of_the_seas_chestplate",
            () -> new SovereignOfTheSeasArmorItem(ArmorMaterials.SOVEREIGN_OF_THE_SEAS, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> SOVEREIGN_OF_THE_SEAS_LEGGINGS = ITEMS.register("sovereign_of_the_seas_leggings",
            () -> new SovereignOfTheSeasArmorItem(ArmorMaterials.SOVEREIGN_OF_THE_SEAS, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> SOVEREIGN_OF_THE_SEAS_BOOTS = ITEMS.register("sovereign_of_the_seas_boots",
            () -> new SovereignOfTheSeasArmorItem(ArmorMaterials.SOVEREIGN_OF_THE_SEAS, ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));

    // Eldritch King Armor
    public static final RegistryObject<Item> ELDRITCH_KING_HELMET = ITEMS.register("eldritch_king_helmet",
            () -> new EldritchKingArmorItem(ArmorMaterials.ELDRITCH_KING, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    /**
     * The Eldritch King pieces differ only in ArmorItem.Type; isWearingFullEldritchKingSet needs
     * all four in place.
     */
    public static final RegistryObject<Item> ELDRITCH_KING_CHESTPLATE = ITEMS.register("eldritch_king_chestplate",
            () -> new EldritchKingArmorItem(ArmorMaterials.ELDRITCH_KING, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> ELDRITCH_KING_LEGGINGS = ITEMS.register("eldritch_king_leggings",
            () -> new EldritchKingArmorItem(ArmorMaterials.ELDRITCH_KING, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> ELDRITCH_KING_BOOTS = ITEMS.register("eldritch_king_boots",
            () -> new EldritchKingArmorItem(ArmorMaterials.ELDRITCH_KING, ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));

    // Eclipse Angel Armor
    public static final RegistryObject<Item> ECLIPSE_ANGEL_HELMET = ITEMS.register("eclipse_angel_helmet",
            () -> new EclipseAngelArmorItem(ArmorMaterials.ECLIPSE_ANGEL, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    /**
     * The Eclipse Angel pieces are distinct from the DORMANT_ECLIPSE_ANGLE_* items further down,
     * and only these four count toward isWearingFullEclipseAngelSet.
     */
    public static final RegistryObject<Item> ECLIPSE_ANGEL_CHESTPLATE = ITEMS.register("eclipse_angel_chestplate",
            () -> new EclipseAngelArmorItem(ArmorMaterials.ECLIPSE_ANGEL, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> ECLIPSE_ANGEL_LEGGINGS = ITEMS.register("eclipse_angel_leggings",
            () -> new EclipseAngelArmorItem(ArmorMaterials.ECLIPSE_ANGEL, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> ECLIPSE_ANGEL_BOOTS = ITEMS.register("eclipse_angel_boots",
            () -> new EclipseAngelArmorItem(ArmorMaterials.ECLIPSE_ANGEL, ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));

    /**
     * The Dark Draconic pieces share ArmorMaterials.DARK_DRACONIC and use the same builder calls
     * as the void set.
     */
    public static final RegistryObject<Item> DARK_DRACONIC_HELMET = ITEMS.register("dark_draconic_helmet",
            () -> new DarkDraconicArmorItem(ArmorMaterials.DARK_DRACONIC, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> DARK_DRACONIC_CHESTPLATE = ITEMS.register("dark_draconic_chestplate",
            () -> new DarkDraconicArmorItem(ArmorMaterials.DARK_DRACONIC, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> DARK_DRACONIC_LEGGINGS = ITEMS.register("dark_draconic_leggings",
            () -> new DarkDraconicArmorItem(ArmorMaterials.DARK_DRACONIC, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> DARK_DRACONIC_BOOTS = ITEMS.register("dark_draconic_boots",
            () -> new DarkDraconicArmorItem(ArmorMaterials.DARK_DRACONIC, ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));

    // Emerald Paladin Armor
    public static final RegistryObject<Item> EMERALD_PALADIN_HELMET = ITEMS.register("emerald_paladin_helmet",
            () -> new EmeraldPaladinArmorItem(ArmorMaterials.EMERALD_PALADIN, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    /**
     * The Emerald Paladin pieces use vanilla Rarity.EPIC rather than the RemnantsRarities value
     * given to the other rarity-tagged sets.
     */
    public static final RegistryObject<Item> EMERALD_PALADIN_CHESTPLATE = ITEMS.register("emerald_paladin_chestplate",
            () -> new EmeraldPaladinArmorItem(ArmorMaterials.EMERALD_PALADIN, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> EMERALD_PALADIN_LEGGINGS = ITEMS.register("emerald_paladin_leggings",
            () -> new EmeraldPaladinArmorItem(ArmorMaterials.EMERALD_PALADIN, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> EMERALD_PALADIN_BOOTS = ITEMS.register("emerald_paladin_boots",
            () -> new EmeraldPaladinArmorItem(ArmorMaterials.EMERALD_PALADIN, ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));

    /**
     * The integer 22 is passed unchanged to PyriumHorseArmorItem's constructor along with the
     * properties; how it is used is decided inside that class.
     */
    public static final RegistryObject<Item> HORSE_ARMOR_PYRIUM = ITEMS.register("horse_armor_pyrium",
            () -> new PyriumHorseArmorItem(22, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));

    /**
     * ForgeSpawnEggItem takes the entity type as a supplier, so ModEntities.LUMINOR_HORSE is
     * resolved later, not when this supplier runs. The two int arguments are the egg's primary and
     * secondary colors as that constructor defines them. The registry id luminor_spawn_egg, not
     * the field name, is what lookups by id must use.
     */
    public static final RegistryObject<Item> LUMINOR_HORSE_SPAWN_EGG = ITEMS.register("luminor_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.LUMINOR_HORSE, 0xf5f5dc, 0x87ceeb, new Item.Properties()));

    // Helper method to check void armor set
    public static boolean isWearingFullVoidSet(LivingEntity entity) {
        // Each operand reads one slot through m_6844_ and m_41720_ and compares the result with
        // the registered item using ==, so only that exact item instance matches. The && chain
        // stops at the first slot that fails, starting with HEAD. The get() calls only succeed
        // once ITEMS has been registered, so calling this earlier fails.
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == VOID_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == VOID_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == VOID_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == VOID_BOOTS.get();
    }

    // Helper method to check Remnant of Roses armor set
    public static boolean isWearingFullRemnantOfRosesSet(LivingEntity entity) {
        // The same four-slot reference check applies here; for example, three Roses pieces plus a
        // Void chestplate returns false at the CHEST comparison.
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == REMNANT_OF_ROSES_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == REMNANT_OF_ROSES_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == REMNANT_OF_ROSES_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == REMNANT_OF_ROSES_BOOTS.get();
    }

    // Helper method to check Sovereign of the Seas armor set
    public static boolean isWearingFullSovereignSet(LivingEntity entity) {
        // This returns true only when all four Sovereign of the Seas items are worn in their own
        // slots; a piece worn in the wrong slot cannot match, because each slot is compared with
        // one specific item.
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == SOVEREIGN_OF_THE_SEAS_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == SOVEREIGN_OF_THE_SEAS_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == SOVEREIGN_OF_THE_SEAS_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == SOVEREIGN_OF_THE_SEAS_BOOTS.get();
    }

    /**
     * This checks the Eldritch King set with the same rule as the commented helpers above: HEAD,
     * CHEST, LEGS and FEET must each hold exactly the registered Eldritch King item.
     */
    public static boolean isWearingFullEldritchKingSet(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == ELDRITCH_KING_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == ELDRITCH_KING_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == ELDRITCH_KING_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == ELDRITCH_KING_BOOTS.get();
    }

    /**
     * This is the Eclipse Angel set check; the DORMANT_ECLIPSE_ANGLE_* items are never compared
     * here, so wearing them returns false.
     */
    public static boolean isWearingFullEclipseAngelSet(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == ECLIPSE_ANGEL_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == ECLIPSE_ANGEL_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == ECLIPSE_ANGEL_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == ECLIPSE_ANGEL_BOOTS.get();
    }

    /**
     * This is the same slot-by-slot check for the Dark Draconic set; the parameter is named wearer
     * but is used exactly as entity is in the other checks.
     */
    public static boolean isWearingFullDarkDraconicSet(LivingEntity wearer) {
        return wearer.m_6844_(EquipmentSlot.HEAD).m_41720_() == DARK_DRACONIC_HELMET.get() &&
                wearer.m_6844_(EquipmentSlot.CHEST).m_41720_() == DARK_DRACONIC_CHESTPLATE.get() &&
                wearer.m_6844_(EquipmentSlot.LEGS).m_41720_() == DARK_DRACONIC_LEGGINGS.get() &&
                wearer.m_6844_(EquipmentSlot.FEET).m_41720_() == DARK_DRACONIC_BOOTS.get();
    }


    /**
     * The material items are plain Item instances with no subclass, each given Rarity.EPIC and
     * m_41486_ and nothing else.
     */
    public static final RegistryObject<Item> PYROSANGUINITE_INGOT = ITEMS.register("pyrosanguinite_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    /**
     * The method reference IlluminaDiviniaSpellBook::new serves as the supplier, so that class's
     * no-argument constructor supplies its own properties. Typing the field with the subclass lets
     * callers use its methods on get() without a cast.
     */
    public static final RegistryObject<IlluminaDiviniaSpellBook> ILLUMINA_DIVINIA_SPELL_BOOK =
            ITEMS.register("illumina_divinia_spell_book",
                    IlluminaDiviniaSpellBook::new);

    public static final RegistryObject<Item> ANCIENT_ELDRITCH_INGOT = ITEMS.register("ancient_eldritch_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    /**
     * This follows the same plain-Item pattern as PYROSANGUINITE_INGOT, registered under
     * voidcore_ingot.
     */
    public static final RegistryObject<Item> VOIDCORE_INGOT = ITEMS.register("voidcore_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    public static final RegistryObject<Item> INCANDESCENT_INGOT = ITEMS.register("incandescent_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    public static final RegistryObject<Item> DARK_DRACONIC_ALLOY = ITEMS.register("dark_draconic_alloy",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    /**
     * The field names spell ANGLE while the registry ids spell angel, so anything that looks these
     * items up by id must use dormant_eclipse_angel_*. They are built as plain Item, not as armor
     * items, so unlike ECLIPSE_ANGEL_* they carry no material or armor type.
     */
    public static final RegistryObject<Item> DORMANT_ECLIPSE_ANGLE_HELMET = ITEMS.register("dormant_eclipse_angel_helmet",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> DORMANT_ECLIPSE_ANGLE_CHESTPLATE = ITEMS.register("dormant_eclipse_angel_chestplate",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> DORMANT_ECLIPSE_ANGLE_LEGGINGS = ITEMS.register("dormant_eclipse_angel_leggings",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Item> DORMANT_ECLIPSE_ANGLE_BOOTS = ITEMS.register("dormant_eclipse_angel_boots",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));

    /**
     * Like the spell book, the curio items are registered through no-argument constructor
     * references and typed with their own classes so callers get the subclass from get().
     */
    public static final RegistryObject<AncientIncandescentRing> ANCIENT_INCANDESCENT_RING =
            ITEMS.register("ancient_incandescent_ring", AncientIncandescentRing::new);

    public static final RegistryObject<MagicArcania> MAGIC_ARCANIA =
            ITEMS.register("magic_arcania", MagicArcania::new);

    /**
     * The VampireAmulet constructor builds its own properties; nothing about its rarity or builder
     * calls is set in this class.
     */
    public static final RegistryObject<VampireAmulet> VAMPIRE_AMULET =
            ITEMS.register("vampire_amulet", VampireAmulet::new);

    /**
     * These use the same plain-Item pattern as the ingots above, with the two builder calls in the
     * other order.
     */
    public static final RegistryObject<Item> SOVEREIGN_INGOT = ITEMS.register("sovereign_ingot",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> FUSION_TENEBRESCENCE = ITEMS.register("fusion_tenebrescence",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> FUSION_INCANDESCENCE = ITEMS.register("fusion_incandescence",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    /**
     * Unlike the spell book and curios, ChaosManuscript receives its Item.Properties from here, so
     * its rarity and m_41486_ are set in this class.
     */
    public static final RegistryObject<Item> CHAOS_MANUSCRIPT = ITEMS.register("chaos_manuscript",
            () -> new ChaosManuscript(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));


    /**
     * This must be called once with the mod's event bus during mod construction, before the
     * registry events fire. Until then, none of the suppliers above run and every get() on these
     * fields fails, including the ones inside the isWearingFull checks.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
