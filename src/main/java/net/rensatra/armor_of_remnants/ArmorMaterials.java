/*
 * Defines eleven armor materials for the mod, each holding fixed stats that the overridden getters
 * return. Most getters return a stored field as it is. Three compute their result on each call: a
 * base value times a multiplier, a repair ingredient built by its supplier, and a name with the
 * mod namespace in front.
 */
package net.rensatra.armor_of_remnants;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Each constant supplies fixed stats through the getters below. All eleven share the same sound and
 * repair ingredient. Every protection array lists four values in the same slot order as
 * HEALTH_PER_SLOT.
 */
public enum ArmorMaterials implements ArmorMaterial {

    /**
     * Arguments follow the constructor order: name, multiplier, four protection values,
     * enchantment value, sound, toughness, knockback resistance and the repair-ingredient
     * supplier. Eight of the eleven constants repeat this exact set: 9/16/20/9, 20, 8.0 and 0.25.
     */
    VOID_REMNANT("void_remnant", 100, new int[]{9, 16, 20, 9}, 20, SoundEvents.f_11679_,
            8.0F, 0.25f, () -> Ingredient.m_43929_(Items.f_42418_)),

    /**
     * WARLIEGE has its own protections of 7/11/15/7 and a toughness of 5.0. It keeps the
     * enchantment value of 20 and the knockback resistance of 0.25 from the common set.
     */
    WARLIEGE("warliege", 100, new int[]{7,11,15,7}, 20, SoundEvents.f_11679_,
            5.0F, 0.25f, () -> Ingredient.m_43929_(Items.f_42418_)),

    REMNANT_OF_ROSES("remnant_of_roses", 100, new int[]{9, 16, 20, 9}, 20, SoundEvents.f_11679_,
            8.0F, 0.25f, () -> Ingredient.m_43929_(Items.f_42418_)),

    SOVEREIGN_OF_THE_SEAS("sovereign_of_the_seas", 100, new int[]{9, 16, 20, 9}, 20, SoundEvents.f_11679_,
            8.0F, 0.25f, () -> Ingredient.m_43929_(Items.f_42418_)),

    ELDRITCH_KING("eldritch_king", 100, new int[]{9, 16, 20, 9}, 20, SoundEvents.f_11679_,
            8.0F, 0.25f, () -> Ingredient.m_43929_(Items.f_42418_)),

    ECLIPSE_ANGEL("eclipse_angel", 100, new int[]{9, 16, 20, 9}, 20, SoundEvents.f_11679_,
            8.0F, 0.25f, () -> Ingredient.m_43929_(Items.f_42418_)),

    DARK_DRACONIC("dark_draconic", 100, new int[]{9, 16, 20, 9}, 20, SoundEvents.f_11679_,
            8.0F, 0.25f, () -> Ingredient.m_43929_(Items.f_42418_)),

    /**
     * EMERALD_PALADIN and ABYSSMARINE share a lower set: 5/8/12/5, an enchantment value of 15, a
     * toughness of 5.0 and a knockback resistance of 0.15.
     */
    EMERALD_PALADIN("emerald_paladin", 100, new int[]{5, 8, 12, 5}, 15, SoundEvents.f_11679_,
            5.0F, 0.15f, () -> Ingredient.m_43929_(Items.f_42418_)),

    APOTHEOSIS("apotheosis", 100, new int[]{9, 16, 20, 9}, 20, SoundEvents.f_11679_,
            8.0F, 0.25f, () -> Ingredient.m_43929_(Items.f_42418_)),

    FROST_OATH("frost_oath", 100, new int[]{9, 16, 20, 9}, 20, SoundEvents.f_11679_,
            8.0F, 0.25f, () -> Ingredient.m_43929_(Items.f_42418_)),

    ABYSSMARINE("abyssmarine", 100, new int[]{5, 8, 12, 5}, 15, SoundEvents.f_11679_,
            5.0F, 0.15f, () -> Ingredient.m_43929_(Items.f_42418_));

    /**
     * The base values are indexed the same way as slotProtections. Only m_266425_ reads them, and
     * it multiplies them by durabilityMultiplier.
     */
    private static final int[] HEALTH_PER_SLOT = new int[]{17,20,21,17};

    private final String name;
    private final int durabilityMultiplier;
    /**
     * The array is kept as passed to the constructor. Each constant builds its own array literal,
     * so the constants never share one array.
     */
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Held as a supplier, so the Ingredient is built when m_6230_ is called rather than when the
     * enum is initialised.
     */
    private final Supplier<Ingredient> repairIngredient;
    ArmorMaterials(String name, int durabilityMultiplier, int[] slotProtections, int enchantmentValue,
                   SoundEvent sound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient){
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.slotProtections = slotProtections;
        this.enchantmentValue = enchantmentValue;
        this.sound = sound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // The index taken from the type picks a base value. With every constant's multiplier of
        // 100, the four entries give 1700, 2000, 2100 and 1700. An index outside 0..3 would throw
        // ArrayIndexOutOfBoundsException.
        return HEALTH_PER_SLOT[type.m_266308_().m_20749_()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        // Uses the same index as m_266425_, but reads this constant's own array. For VOID_REMNANT
        // the results are 9, 16, 20 or 9.
        return this.slotProtections[type.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_() {
        return this.enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.sound;
    }

    @Override
    public Ingredient m_6230_() {
        // Runs the supplier on every call, so each caller gets the Ingredient the lambda builds at
        // that moment.
        return this.repairIngredient.get();
    }

    @Override
    public String m_6082_() {
        // Puts the mod namespace in front of the name. For VOID_REMNANT the result is
        // "armor_of_remnants:void_remnant".
        return ArmorOfRemnants.MODID + ":" + this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
