/*
 * Declares every item in the armor_of_remnants namespace as a static RegistryObject queued on one
 * DeferredRegister, and offers full-set checks for eight of the armor sets. Each entry holds a
 * supplier that does not run when the field is initialised. Forge runs it during item
 * registration, once register has attached ITEMS to the mod event bus. Until then, get() on any
 * entry cannot return an item, and so neither can any isWearingFull method. The set checks read
 * the four armor slots of a LivingEntity and compare what they find, by reference, with the items
 * registered here.
 */
package net.rensatra.armor_of_remnants.registries;

import net.rensatra.armor_of_remnants.ArmorMaterials;
import net.rensatra.armor_of_remnants.EldritchKingArmorItem;
import net.rensatra.armor_of_remnants.EmeraldPaladinArmorItem;
import net.rensatra.armor_of_remnants.SovereignOfTheSeasArmorItem;
import net.rensatra.armor_of_remnants.VoidRemnantArmorItem;
import net.rensatra.armor_of_remnants.WarliegeArmorItem;
import net.rensatra.armor_of_remnants.armor.AbyssmarineArmorItem;
import net.rensatra.armor_of_remnants.armor.ApotheosisArmoritem;
import net.rensatra.armor_of_remnants.armor.DarkDraconicArmorItem;
import net.rensatra.armor_of_remnants.armor.EclipseAngelArmorItem;
import net.rensatra.armor_of_remnants.armor.FrostOathArmorItem;
import net.rensatra.armor_of_remnants.armor.RemnantOfRosesArmorItem;
import net.rensatra.armor_of_remnants.entity.ModEntities;
import net.rensatra.armor_of_remnants.item.ChaosManuscript;
import net.rensatra.armor_of_remnants.item.curio.AncientIncandescentRing;
import net.rensatra.armor_of_remnants.item.curio.MagicArcania;
import net.rensatra.armor_of_remnants.item.curio.VampireAmulet;
import net.rensatra.armor_of_remnants.item.horse.PyriumHorseArmorItem;
import net.rensatra.armor_of_remnants.item.spellbook.IlluminaDiviniaSpellBook;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Forge scans a class with this annotation for static event handlers and attaches them to the game
 * bus (FORGE). That bus is separate from the mod bus that register() below receives.
 */
@Mod.EventBusSubscriber(modid = "armor_of_remnants", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ArmorItems {
    /**
     * One queue for every entry below. The namespace given here is put in front of each registry
     * name, so "void_helmet" becomes armor_of_remnants:void_helmet. DeferredRegister rejects a
     * second entry under a name already queued, so each string passed to ITEMS.register must be
     * unique.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "armor_of_remnants");

    /**
     * The supplier builds the helmet only when Forge calls it during item registration, so
     * ArmorMaterials.VOID_REMNANT and RemnantsRarities.RADIANT_UNIQUE are read then, not at class
     * load. ArmorItem.Type.HELMET ties the piece to the HEAD slot, which is where
     * isWearingFullVoidSet looks for it.
     */
    public static final RegistryObject<Item> VOID_HELMET = ITEMS.register("void_helmet",
            () -> new VoidRemnantArmorItem(ArmorMaterials.VOID_REMNANT, ArmorItem.Type.HELMET, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> VOID_CHESTPLATE = ITEMS.register("void_chestplate",
            () -> new VoidRemnantArmorItem(ArmorMaterials.VOID_REMNANT, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> VOID_LEGGINGS = ITEMS.register("void_leggings",
            () -> new VoidRemnantArmorItem(ArmorMaterials.VOID_REMNANT, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    /**
     * All four Void pieces share one material and one item class. Only the ArmorItem.Type argument
     * differs, so the one constructor serves every slot.
     */
    public static final RegistryObject<Item> VOID_BOOTS = ITEMS.register("void_boots",
            () -> new VoidRemnantArmorItem(ArmorMaterials.VOID_REMNANT, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));


    /**
     * Warliege pieces get m_41486_ and no m_41497_ call, so they keep the default rarity of
     * Item.Properties, unlike the Void pieces. This class has no full-set check for Warliege.
     */
    public static final RegistryObject<Item> WARLIEGE_HELMET = ITEMS.register("warliege_helmet",
            () -> new WarliegeArmorItem(ArmorMaterials.WARLIEGE, ArmorItem.Type.HELMET, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> WARLIEGE_CHESTPLATE = ITEMS.register("warliege_chestplate",
            () -> new WarliegeArmorItem(ArmorMaterials.WARLIEGE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> WARLIEGE_LEGGINGS = ITEMS.register("warliege_leggings",
            () -> new WarliegeArmorItem(ArmorMaterials.WARLIEGE, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> WARLIEGE_BOOTS = ITEMS.register("warliege_boots",
            () -> new WarliegeArmorItem(ArmorMaterials.WARLIEGE, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_()));

    /**
     * Here m_41497_ comes before m_41486_, the reverse of the Void set. Item.Properties builder
     * calls return the same builder, so the order does not change the result.
     */
    public static final RegistryObject<Item> REMNANT_OF_ROSES_HELMET = ITEMS.register("remnant_of_roses_helmet",
            () -> new RemnantOfRosesArmorItem(ArmorMaterials.REMNANT_OF_ROSES, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> REMNANT_OF_ROSES_CHESTPLATE = ITEMS.register("remnant_of_roses_chestplate",
            () -> new RemnantOfRosesArmorItem(ArmorMaterials.REMNANT_OF_ROSES, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> REMNANT_OF_ROSES_LEGGINGS = ITEMS.register("remnant_of_roses_leggings",
            () -> new RemnantOfRosesArmorItem(ArmorMaterials.REMNANT_OF_ROSES, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> REMNANT_OF_ROSES_BOOTS = ITEMS.register("remnant_of_roses_boots",
            () -> new RemnantOfRosesArmorItem(ArmorMaterials.REMNANT_OF_ROSES, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));

    /**
     * isWearingFullSovereignSet compares against exactly these four fields. Swapping one of them
     * for an item of another class or material here changes what that check accepts.
     */
    public static final RegistryObject<Item> SOVEREIGN_OF_THE_SEAS_HELMET = ITEMS.register("sovereign_of_the_seas_helmet",
            () -> new SovereignOfTheSeasArmorItem(ArmorMaterials.SOVEREIGN_OF_THE_SEAS, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> SOVEREIGN_OF_THE_SEAS_CHESTPLATE = ITEMS.register("sovereign_of_the_seas_chestplate",
            () -> new SovereignOfTheSeasArmorItem(ArmorMaterials.SOVEREIGN_OF_THE_SEAS, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> SOVEREIGN_OF_THE_SEAS_LEGGINGS = ITEMS.register("sovereign_of_the_seas_leggings",
            () -> new SovereignOfTheSeasArmorItem(ArmorMaterials.SOVEREIGN_OF_THE_SEAS, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> SOVEREIGN_OF_THE_SEAS_BOOTS = ITEMS.register("sovereign_of_the_seas_boots",
            () -> new SovereignOfTheSeasArmorItem(ArmorMaterials.SOVEREIGN_OF_THE_SEAS, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));

    /**
     * These four Eldritch King fields are the ones isWearingFullEldritchKingSet reads. Their
     * shared material is ArmorMaterials.ELDRITCH_KING.
     */
    public static final RegistryObject<Item> ELDRITCH_KING_HELMET = ITEMS.register("eldritch_king_helmet",
            () -> new EldritchKingArmorItem(ArmorMaterials.ELDRITCH_KING, ArmorItem.Type.HELMET, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> ELDRITCH_KING_CHESTPLATE = ITEMS.register("eldritch_king_chestplate",
            () -> new EldritchKingArmorItem(ArmorMaterials.ELDRITCH_KING, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> ELDRITCH_KING_LEGGINGS = ITEMS.register("eldritch_king_leggings",
            () -> new EldritchKingArmorItem(ArmorMaterials.ELDRITCH_KING, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));
    public static final RegistryObject<Item> ELDRITCH_KING_BOOTS = ITEMS.register("eldritch_king_boots",
            () -> new EldritchKingArmorItem(ArmorMaterials.ELDRITCH_KING, ArmorItem.Type.BOOTS, new Item.Properties().m_41497_(RemnantsRarities.RADIANT_UNIQUE).m_41486_()));

    /**
     * The Eclipse Angel armor pieces are these four ArmorItems. The DORMANT_ECLIPSE_ANGLE entries
     * further down are separate plain items and do not satisfy isWearingFullEclipseAngelSet.
     */
    public static final RegistryObject<Item> ECLIPSE_ANGEL_HELMET = ITEMS.register("eclipse_angel_helmet",
            () -> new EclipseAngelArmorItem(ArmorMaterials.ECLIPSE_ANGEL, ArmorItem.Type.HELMET, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> ECLIPSE_ANGEL_CHESTPLATE = ITEMS.register("eclipse_angel_chestplate",
            () -> new EclipseAngelArmorItem(ArmorMaterials.ECLIPSE_ANGEL, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> ECLIPSE_ANGEL_LEGGINGS = ITEMS.register("eclipse_angel_leggings",
            () -> new EclipseAngelArmorItem(ArmorMaterials.ECLIPSE_ANGEL, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> ECLIPSE_ANGEL_BOOTS = ITEMS.register("eclipse_angel_boots",
            () -> new EclipseAngelArmorItem(ArmorMaterials.ECLIPSE_ANGEL, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));

    /**
     * Only three Dark Draconic pieces are declared here; DARK_DRACONIC_BOOTS follows the Frost
     * Oath set. Where a field is declared changes only the order entries are queued in, not which
     * piece the set check reads.
     */
    public static final RegistryObject<Item> DARK_DRACONIC_HELMET = ITEMS.register("dark_draconic_helmet",
            () -> new DarkDraconicArmorItem(ArmorMaterials.DARK_DRACONIC, ArmorItem.Type.HELMET, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> DARK_DRACONIC_CHESTPLATE = ITEMS.register("dark_draconic_chestplate",
            () -> new DarkDraconicArmorItem(ArmorMaterials.DARK_DRACONIC, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> DARK_DRACONIC_LEGGINGS = ITEMS.register("dark_draconic_leggings",
            () -> new DarkDraconicArmorItem(ArmorMaterials.DARK_DRACONIC, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));

    /**
     * The Apotheosis pieces are built by ApotheosisArmoritem, whose name is spelled that way in
     * its import, with material ArmorMaterials.APOTHEOSIS.
     */
    public static final RegistryObject<Item> APOTHEOSIS_HELMET = ITEMS.register("apotheosis_helmet",
            () -> new ApotheosisArmoritem(ArmorMaterials.APOTHEOSIS, ArmorItem.Type.HELMET, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> APOTHEOSIS_CHESTPLATE = ITEMS.register("apotheosis_chestplate",
            () -> new ApotheosisArmoritem(ArmorMaterials.APOTHEOSIS, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> APOTHEOSIS_LEGGINGS = ITEMS.register("apotheosis_leggings",
            () -> new ApotheosisArmoritem(ArmorMaterials.APOTHEOSIS, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> APOTHEOSIS_BOOTS = ITEMS.register("apotheosis_boots",
            () -> new ApotheosisArmoritem(ArmorMaterials.APOTHEOSIS, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));

    public static final RegistryObject<Item> FROST_OATH_HELMET = ITEMS.register("frost_oath_helmet",
            () -> new FrostOathArmorItem(ArmorMaterials.FROST_OATH, ArmorItem.Type.HELMET, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));

    public static final RegistryObject<Item> FROST_OATH_CHESTPLATE = ITEMS.register("frost_oath_chestplate",
            () -> new FrostOathArmorItem(ArmorMaterials.FROST_OATH, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    /**
     * The field is FROST_OATH_LEGGINS while the registry name is frost_oath_leggings. Only the
     * string becomes the item id used in saves and commands. isWearingFullFrostOathSet refers to
     * the field name, so renaming the field means updating that method too.
     */
    public static final RegistryObject<Item> FROST_OATH_LEGGINS = ITEMS.register("frost_oath_leggings",
            () -> new FrostOathArmorItem(ArmorMaterials.FROST_OATH, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));
    public static final RegistryObject<Item> FROST_OATH_BOOTS = ITEMS.register("frost_oath_boots",
            () -> new FrostOathArmorItem(ArmorMaterials.FROST_OATH, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));

    /**
     * This is the fourth Dark Draconic piece, declared apart from the other three. It is a static
     * final like the rest, so it is already set when isWearingFullDarkDraconicSet runs.
     */
    public static final RegistryObject<Item> DARK_DRACONIC_BOOTS = ITEMS.register("dark_draconic_boots",
            () -> new DarkDraconicArmorItem(ArmorMaterials.DARK_DRACONIC, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().m_41497_(RemnantsRarities.RADIANT_UNIQUE)));


    /**
     * Emerald Paladin uses the vanilla Rarity.EPIC instead of RemnantsRarities.RADIANT_UNIQUE.
     * This class has no full-set check for it.
     */
    public static final RegistryObject<Item> EMERALD_PALADIN_HELMET = ITEMS.register("emerald_paladin_helmet",
            () -> new EmeraldPaladinArmorItem(ArmorMaterials.EMERALD_PALADIN, ArmorItem.Type.HELMET, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC )));

    public static final RegistryObject<Item> EMERALD_PALADIN_CHESTPLATE = ITEMS.register("emerald_paladin_chestplate",
            () -> new EmeraldPaladinArmorItem(ArmorMaterials.EMERALD_PALADIN, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC )));

    public static final RegistryObject<Item> EMERALD_PALADIN_LEGGINGS = ITEMS.register("emerald_paladin_leggings",
            () -> new EmeraldPaladinArmorItem(ArmorMaterials.EMERALD_PALADIN, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC )));

    public static final RegistryObject<Item> EMERALD_PALADIN_BOOTS = ITEMS.register("emerald_paladin_boots",
            () -> new EmeraldPaladinArmorItem(ArmorMaterials.EMERALD_PALADIN, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC )));

    public static final RegistryObject<Item> ABYSSMARINE_HELMET = ITEMS.register("abyssmarine_helmet",
            () -> new AbyssmarineArmorItem(ArmorMaterials.ABYSSMARINE, ArmorItem.Type.HELMET, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC )));
    public static final RegistryObject<Item> ABYSSMARINE_CHESTPLATE = ITEMS.register("abyssmarine_chestplate",
            () -> new AbyssmarineArmorItem(ArmorMaterials.ABYSSMARINE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC )));
    public static final RegistryObject<Item> ABYSSMARINE_LEGGINGS = ITEMS.register("abyssmarine_leggings",
            () -> new AbyssmarineArmorItem(ArmorMaterials.ABYSSMARINE, ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC )));
    /**
     * The field is ABYSSMARINE_BOOOTS but the id registered is abyssmarine_boots. Code elsewhere
     * must use the field name as written.
     */
    public static final RegistryObject<Item> ABYSSMARINE_BOOOTS = ITEMS.register("abyssmarine_boots",
            () -> new AbyssmarineArmorItem(ArmorMaterials.ABYSSMARINE, ArmorItem.Type.BOOTS, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC )));


    // Mounts:
    public static final RegistryObject<Item> HORSE_ARMOR_PYRIUM = ITEMS.register("horse_armor_pyrium",
            () -> new PyriumHorseArmorItem(22, new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));

    /**
     * ModEntities.LUMINOR_HORSE is passed as its registry handle rather than resolved here, so the
     * egg can be built during item registration and look the entity type up later. The id is
     * luminor_spawn_egg. With plain Properties the egg has the default rarity and no m_41486_.
     */
    public static final RegistryObject<Item> LUMINOR_HORSE_SPAWN_EGG =
            ITEMS.register("luminor_spawn_egg",
                    () -> new ForgeSpawnEggItem(ModEntities.LUMINOR_HORSE,
                            0xF5F5DC, // Primary egg color
                            0x87CEEB, // Spot color
                            new Item.Properties()));



    /**
     * Returns true only when all four armor slots hold the Void pieces registered above. For each
     * slot, m_6844_ fetches what is equipped there, m_41720_ gives its item, and that item is
     * compared by reference with the registered instance. The && chain stops at the first
     * mismatch. With helmet and chestplate worn but leggings missing, FEET is never read and the
     * result is false. Hand slots are ignored. Call this only after registration, since get()
     * cannot supply an item before then.
     */
    public static boolean isWearingFullVoidSet(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == VOID_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == VOID_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == VOID_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == VOID_BOOTS.get();
        }

    /**
     * This is the same four-slot reference check as the Void one, against the Remnant of Roses
     * fields. One piece from any other set in any slot gives false.
     */
    public static boolean isWearingFullRemnantOfRosesSet(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == REMNANT_OF_ROSES_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == REMNANT_OF_ROSES_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == REMNANT_OF_ROSES_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == REMNANT_OF_ROSES_BOOTS.get();
    }

    /**
     * Sovereign of the Seas version: all of HEAD, CHEST, LEGS and FEET must hold the matching
     * SOVEREIGN_OF_THE_SEAS item, checked in that order.
     */
    public static boolean isWearingFullSovereignSet(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == SOVEREIGN_OF_THE_SEAS_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == SOVEREIGN_OF_THE_SEAS_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == SOVEREIGN_OF_THE_SEAS_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == SOVEREIGN_OF_THE_SEAS_BOOTS.get();
    }

    /**
     * Eldritch King version. It returns false as soon as one slot's item is not the registered
     * Eldritch King piece for that slot.
     */
    public static boolean isWearingFullEldritchKingSet(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == ELDRITCH_KING_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == ELDRITCH_KING_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == ELDRITCH_KING_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == ELDRITCH_KING_BOOTS.get();
    }

    /**
     * Eclipse Angel version. The dormant Eclipse Angel items are different Item instances, so
     * wearing them gives false.
     */
    public static boolean isWearingFullEclipseAngelSet(LivingEntity entity) {
        return entity.m_6844_(EquipmentSlot.HEAD).m_41720_() == ECLIPSE_ANGEL_HELMET.get() &&
                entity.m_6844_(EquipmentSlot.CHEST).m_41720_() == ECLIPSE_ANGEL_CHESTPLATE.get() &&
                entity.m_6844_(EquipmentSlot.LEGS).m_41720_() == ECLIPSE_ANGEL_LEGGINGS.get() &&
                entity.m_6844_(EquipmentSlot.FEET).m_41720_() == ECLIPSE_ANGEL_BOOTS.get();
    }

    /**
     * The parameter is named wearer but is used exactly as entity is above. DARK_DRACONIC_BOOTS is
     * read by field, so its later declaration makes no difference here.
     */
    public static boolean isWearingFullDarkDraconicSet(LivingEntity wearer) {
        return wearer.m_6844_(EquipmentSlot.HEAD).m_41720_() == DARK_DRACONIC_HELMET.get() &&
                wearer.m_6844_(EquipmentSlot.CHEST).m_41720_() == DARK_DRACONIC_CHESTPLATE.get() &&
                wearer.m_6844_(EquipmentSlot.LEGS).m_41720_() == DARK_DRACONIC_LEGGINGS.get() &&
                wearer.m_6844_(EquipmentSlot.FEET).m_41720_() == DARK_DRACONIC_BOOTS.get();
    }

    /**
     * Apotheosis version of the four-slot check, against the four APOTHEOSIS fields.
     */
    public static boolean isWearingFullApotheosisSet(LivingEntity wearer) {
        return wearer.m_6844_(EquipmentSlot.HEAD).m_41720_() == APOTHEOSIS_HELMET.get() &&
                wearer.m_6844_(EquipmentSlot.CHEST).m_41720_() == APOTHEOSIS_CHESTPLATE.get() &&
                wearer.m_6844_(EquipmentSlot.LEGS).m_41720_() == APOTHEOSIS_LEGGINGS.get() &&
                wearer.m_6844_(EquipmentSlot.FEET).m_41720_() == APOTHEOSIS_BOOTS.get();
    }

    /**
     * Frost Oath version. LEGS is compared against FROST_OATH_LEGGINS, the field whose id is
     * frost_oath_leggings.
     */
    public static boolean isWearingFullFrostOathSet(LivingEntity wearer) {
        return wearer.m_6844_(EquipmentSlot.HEAD).m_41720_() == FROST_OATH_HELMET.get() &&
                wearer.m_6844_(EquipmentSlot.CHEST).m_41720_() == FROST_OATH_CHESTPLATE.get() &&
                wearer.m_6844_(EquipmentSlot.LEGS).m_41720_() == FROST_OATH_LEGGINS.get() &&
                wearer.m_6844_(EquipmentSlot.FEET).m_41720_() == FROST_OATH_BOOTS.get();
    }



    /**
     * A plain Item with no subclass, so all it does comes from its Properties: the rarity passed
     * to m_41497_, plus m_41486_.
     */
    public static final RegistryObject<Item> PYROSANGUINITE_INGOT = ITEMS.register("pyrosanguinite_ingot", () ->
            new Item(new Item.Properties().m_41497_(Rarity.EPIC ).m_41486_()));

    /**
     * This is registered through a method reference to the no-argument constructor, so any
     * Properties are set inside IlluminaDiviniaSpellBook. Typing the field with the concrete class
     * lets get() return it without a cast.
     */
    public static final RegistryObject<IlluminaDiviniaSpellBook> ILLUMINA_DIVINIA_SPELL_BOOK = ITEMS.register("illumina_divinia_spell_book",
            IlluminaDiviniaSpellBook::new);
    public static final RegistryObject<Item> ANCIENT_ELDRITCH_INGOT = ITEMS.register("ancient_eldritch_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC ).m_41486_()));

    public static final RegistryObject<Item> VOIDCORE_INGOT = ITEMS.register("voidcore_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC ).m_41486_()));

    public static final RegistryObject<Item> INCANDESCENT_INGOT = ITEMS.register("incandescent_ingot",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC ).m_41486_()));

    public static final RegistryObject<Item> DARK_DRACONIC_ALLOY = ITEMS.register("dark_draconic_alloy",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC ).m_41486_()));

    /**
     * The field names read DORMANT_ECLIPSE_ANGLE while the ids read dormant_eclipse_angel. These
     * four are plain Items, not ArmorItems, so they cannot be equipped as armor through this
     * registration.
     */
    public static final RegistryObject<Item> DORMANT_ECLIPSE_ANGLE_HELMET = ITEMS.register("dormant_eclipse_angel_helmet",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC ).m_41486_()));
    public static final RegistryObject<Item> DORMANT_ECLIPSE_ANGLE_CHESTPLATE = ITEMS.register("dormant_eclipse_angel_chestplate",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC ).m_41486_()));
    public static final RegistryObject<Item> DORMANT_ECLIPSE_ANGLE_LEGGINGS = ITEMS.register("dormant_eclipse_angel_leggings",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC ).m_41486_()));
    public static final RegistryObject<Item> DORMANT_ECLIPSE_ANGLE_BOOTS = ITEMS.register("dormant_eclipse_angel_boots",
            () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC ).m_41486_()));


    /**
     * The three entries here and below are typed with their concrete classes and built by
     * no-argument constructors, so each class sets its own Properties.
     */
    public static final RegistryObject<AncientIncandescentRing> ANCIENT_INCANDESCENT_RING = ITEMS.register("ancient_incandescent_ring", AncientIncandescentRing::new);
    public static final RegistryObject<MagicArcania> MAGIC_ARCANIA = ITEMS.register("magic_arcania", MagicArcania::new);
    public static final RegistryObject<VampireAmulet> VAMPIRE_AMULET = ITEMS.register("vampire_amulet", VampireAmulet::new);

    /**
     * Like the earlier plain ingots, but with m_41486_ called before m_41497_. Builder order does
     * not matter.
     */
    public static final RegistryObject<Item> SOVEREIGN_INGOT = ITEMS.register("sovereign_ingot",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> FUSION_TENEBRESCENCE = ITEMS.register("fusion_tenebrescence",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> FUSION_INCANDESCENCE = ITEMS.register("fusion_incandescence",
            () -> new Item(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));
    /**
     * ChaosManuscript is given a Properties built here, so its rarity and m_41486_ are decided in
     * this class, not in ChaosManuscript.
     */
    public static final RegistryObject<Item> CHAOS_MANUSCRIPT = ITEMS.register("chaos_manuscript",
            () -> new ChaosManuscript(new Item.Properties().m_41486_().m_41497_(Rarity.EPIC)));

    /**
     * AORBlocks is used without an import, so it lives in this package. Its get() is called inside
     * the supplier, which runs during item registration after Forge has registered blocks. Calling
     * it at class load would happen before the block exists.
     */
    public static final RegistryObject<Item> ALLOY_FURNACE_ITEM = ITEMS.register("alloy_furnace",
            () -> new BlockItem(AORBlocks.ALLOY_FURNACE.get(), new Item.Properties()));

    /**
     * Attaches ITEMS to the given bus so every queued supplier runs when that bus fires item
     * registration. Pass the mod event bus during mod construction, before registration starts.
     * Without this call no entry here ever gets an item, and every get() and set check fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
