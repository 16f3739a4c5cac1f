/*
 * Declares the Forge common config spec: on/off toggles for each set ability plus one flight
 * toggle, then numeric per-piece attribute bonuses grouped by armor set. Every value is defined in
 * one static block through a single shared builder. Each push and pop pair brackets one category
 * into its own section of the file. build() comes last, so the resulting COMMON_SPEC holds every
 * toggle and attribute defined before it. Each public field is the handle for one entry, with its
 * key, default and allowed range fixed here.
 */
package net.rensatra.armor_of_remnants.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common configuration for the mod
 * Controls ability toggles, flight, and per-piece armor set attributes
 */
public class CommonConfig {
    /**
     * Shared by every definition in the static block. Its current push path decides which section
     * each define lands in, so the order of calls on it matters.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned only at the end of the static block. Like every static final field here, it must be
     * assigned exactly once in that block or the class will not compile.
     */
    public static final ForgeConfigSpec COMMON_SPEC;

    // Void Set Abilities
    public static final ForgeConfigSpec.BooleanValue NEUTRON_DENSITY_ENABLED;
    /**
     * All ability toggles default to true, so a freshly generated config file has every ability
     * switched on.
     */
    public static final ForgeConfigSpec.BooleanValue UNBOUNDED_ENERGY_ENABLED;
    public static final ForgeConfigSpec.BooleanValue DIMENSIONAL_TOUCH_ENABLED;

    // Eldritch King Set Abilities
    public static final ForgeConfigSpec.BooleanValue SOUL_METALLURGY_ENABLED;
    public static final ForgeConfigSpec.BooleanValue SOUL_MELD_ENABLED;
    public static final ForgeConfigSpec.BooleanValue EYES_OF_DARKLORD_ENABLED;

    // Remnant of Roses Set Abilities
    public static final ForgeConfigSpec.BooleanValue BLOOD_ROSE_ENABLED;
    public static final ForgeConfigSpec.BooleanValue CRYSTALLIZED_PYRO_BLOOD_ENABLED;
    public static final ForgeConfigSpec.BooleanValue ANTIQUE_CUIRASS_ENABLED;

    // Sovereign Set Abilities
    public static final ForgeConfigSpec.BooleanValue LIQUID_PLASMA_ENABLED;
    public static final ForgeConfigSpec.BooleanValue AQUA_BLESSING_ENABLED;
    public static final ForgeConfigSpec.BooleanValue SECRETS_OF_ATLANTIS_ENABLED;

    // Eclipse Angel Set Abilities
    public static final ForgeConfigSpec.BooleanValue DIVINE_PROTECTION_ENABLED;
    public static final ForgeConfigSpec.BooleanValue SOLAR_DIVINITY_ENABLED;

    // Dark Draconic Set Abilities
    public static final ForgeConfigSpec.BooleanValue LIGHTNING_GUARD_ENABLED;
    /**
     * The Dark Draconic set has ability toggles but no attribute section below, so no per-piece
     * bonuses for it are configured in this class.
     */
    public static final ForgeConfigSpec.BooleanValue MANIFEST_LIGHTNING_BLOOD_ENABLED;
    public static final ForgeConfigSpec.BooleanValue LORD_OF_PRIMORDIAL_LIGHTNING_ENABLED;

    // All set abilities flight
    public static final ForgeConfigSpec.BooleanValue ALL_SETS_FLIGHT_ENABLED;

    // Shared Armor Attributes (applied per piece, applies to all sets)
    public static final ForgeConfigSpec.IntValue SHARED_MAX_MANA;
    /**
     * SHARED_MAX_MANA above is an IntValue because its defineInRange call uses int literals. The
     * regen bonus and all set attributes are DoubleValues.
     */
    public static final ForgeConfigSpec.DoubleValue SHARED_MANA_REGEN;

    // Void Set Attributes
    public static final ForgeConfigSpec.DoubleValue VOID_ENDER_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue VOID_ELDRITCH_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue VOID_COOLDOWN_REDUCTION;

    // Sovereign Set Attributes
    public static final ForgeConfigSpec.DoubleValue SOVEREIGN_LIGHTNING_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue SOVEREIGN_AQUA_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue SOVEREIGN_HEALING_RECEIVED;

    // Remnant of Roses Set Attributes
    public static final ForgeConfigSpec.DoubleValue ROSES_LIFE_STEAL;
    public static final ForgeConfigSpec.DoubleValue ROSES_BLOOD_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue ROSES_FIRE_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue ROSES_ELDRITCH_SPELL_POWER;

    // Eldritch King Set Attributes
    public static final ForgeConfigSpec.DoubleValue ELDRITCH_LIFE_STEAL;
    public static final ForgeConfigSpec.DoubleValue ELDRITCH_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue ELDRITCH_ELDRITCH_SPELL_POWER;

    // Eclipse Angel Set Attributes
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_HOLY_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_ENDER_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_COOLDOWN_REDUCTION;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_FIRE_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_AQUA_SPELL_POWER;
    public static final ForgeConfigSpec.DoubleValue ECLIPSE_OVERHEAL;

    static {
        // Each push opens a named table in the config file and must be closed by a pop before the
        // next category is pushed. A missing pop would nest every later section inside this one.
        BUILDER.push("Ability Toggles");

        // Void Set Abilities
        NEUTRON_DENSITY_ENABLED = BUILDER
                .comment("Enable Neutron Density ability (Void set)")
                .define("neutronDensityEnabled", true);

        // The string passed to define is the key written to the file. Renaming it means a
        // previously saved value is no longer found, and the entry falls back to its default of
        // true.
        UNBOUNDED_ENERGY_ENABLED = BUILDER
                .comment("Enable Unbounded Energy ability (Void set)")
                .define("unboundedEnergyEnabled", true);

        DIMENSIONAL_TOUCH_ENABLED = BUILDER
                .comment("Enable Dimensional Touch ability (Void set)")
                .define("dimensionalTouchEnabled", true);

        // Eldritch King Set Abilities
        SOUL_METALLURGY_ENABLED = BUILDER
                .comment("Enable Soul Metallurgy ability (Eldritch King set)")
                .define("soulMetallurgyEnabled", true);

        SOUL_MELD_ENABLED = BUILDER
                .comment("Enable Soul Meld ability (Eldritch King set)")
                .define("soulMeldEnabled", true);

        EYES_OF_DARKLORD_ENABLED = BUILDER
                .comment("Enable Eyes of the Darklord ability (Eldritch King set)")
                .define("eyesOfDarklordEnabled", true);

        // Remnant of Roses Set Abilities
        BLOOD_ROSE_ENABLED = BUILDER
                .comment("Enable Blood Rose ability (Remnant of Roses set)")
                .define("bloodRoseEnabled", true);

        CRYSTALLIZED_PYRO_BLOOD_ENABLED = BUILDER
                .comment("Enable Crystallized Pyro Blood ability (Remnant of Roses set)")
                .define("crystallizedPyroBloodEnabled", true);

        ANTIQUE_CUIRASS_ENABLED = BUILDER
                .comment("Enable Antique Cuirass ability (Remnant of Roses set)")
                .define("antiqueCuirassEnabled", true);

        // Sovereign Set Abilities
        LIQUID_PLASMA_ENABLED = BUILDER
                .comment("Enable Liquid Plasma ability (Sovereign set)")
                .define("liquidPlasmaEnabled", true);

        AQUA_BLESSING_ENABLED = BUILDER
                .comment("Enable Aqua Blessing ability (Sovereign set)")
                .define("aquaBlessingEnabled", true);

        SECRETS_OF_ATLANTIS_ENABLED = BUILDER
                .comment("Enable Secrets of Atlantis ability (Sovereign set)")
                .define("secretsOfAtlantisEnabled", true);

        // Eclipse Angel Set Abilities
        DIVINE_PROTECTION_ENABLED = BUILDER
                .comment("Enable divine protection ability (Eclipse Angel set)")
                .define("divineProtectionEnabled", true);

        SOLAR_DIVINITY_ENABLED = BUILDER
                .comment("Enable solar divinity ability (Eclipse Angel set)")
                .define("solarDivinityEnabled", true);

        // Dark Draconic Set Abilities
        LIGHTNING_GUARD_ENABLED = BUILDER
                .comment("Enable lightning guard ability (Dark Draconic set)")
                .define("lightningGuardEnabled", true);

        MANIFEST_LIGHTNING_BLOOD_ENABLED = BUILDER
                .comment("Enable manifest lightning blood (Dark Draconic set)")
                .define("manifestLightningBloodEnabled", true);

        LORD_OF_PRIMORDIAL_LIGHTNING_ENABLED = BUILDER
                .comment("Enable lord of primordial lightning (Dark Draconic set)")
                .define("lordOfPrimordialLightningEnabled", true);

        // The flight toggle is defined before the pop below, so its key lives under the Ability
        // Toggles table rather than in a section of its own.
        ALL_SETS_FLIGHT_ENABLED = BUILDER
                .comment("Enables flight for all armor sets that have built in flight")
                .define("allSetsFlightEnabled", true);

        BUILDER.pop();

        // Shared Armor Attributes (applies to all sets)
        BUILDER.push("Shared Armor Attributes");

        // Int literals select the integer overload of defineInRange. The lower bound of 0 lets the
        // shared mana bonus be set to nothing, unlike the set attributes below, whose minimums are
        // all above zero.
        SHARED_MAX_MANA = BUILDER
                .comment("Max mana bonus per piece, applies to all sets (default: 300)")
                .defineInRange("sharedMaxMana", 300, 0, 10000);

        // A file value outside 0.0 to 1.0 fails the range check, and Forge corrects the entry back
        // to the 0.25 default.
        SHARED_MANA_REGEN = BUILDER
                .comment("Mana regen bonus per piece, applies to all sets (default: 0.25 = 25%)")
                .defineInRange("sharedManaRegen", 0.25, 0.0, 1.0);

        BUILDER.pop();

        // Void Set Attributes
        BUILDER.push("Void Set Attributes");

        // Most set attribute bonuses use a lower bound of 0.1. A bonus can be lowered to 10% per
        // piece but never switched off through this file.
        VOID_ENDER_SPELL_POWER = BUILDER
                .comment("Ender spell power bonus per piece (default: 0.25 = 25%)")
                .defineInRange("voidEnderSpellPower", 0.25, 0.1, 1.0);

        VOID_ELDRITCH_SPELL_POWER = BUILDER
                .comment("Eldritch spell power bonus per piece (default: 0.25 = 25%)")
                .defineInRange("voidEldritchSpellPower", 0.25, 0.1, 1.0);

        VOID_COOLDOWN_REDUCTION = BUILDER
                .comment("Cooldown reduction bonus per piece (default: 0.25 = 25%)")
                .defineInRange("voidCooldownReduction", 0.25, 0.1, 1.0);

        BUILDER.pop();

        // Sovereign Set Attributes
        BUILDER.push("Sovereign Set Attributes");

        SOVEREIGN_LIGHTNING_SPELL_POWER = BUILDER
                .comment("Lightning spell power bonus per piece (default: 0.25 = 25%)")
                .defineInRange("sovereignLightningSpellPower", 0.25, 0.1, 1.0);

        SOVEREIGN_AQUA_SPELL_POWER = BUILDER
                .comment("Aqua spell power bonus per piece (default: 0.3 = 30%)")
                .defineInRange("sovereignAquaSpellPower", 0.3, 0.1, 1.0);

        SOVEREIGN_HEALING_RECEIVED = BUILDER
                .comment("Healing received bonus per piece (default: 0.3 = 30%)")
                .defineInRange("sovereignHealingReceived", 0.3, 0.1, 1.0);

        BUILDER.pop();

        // Remnant of Roses Set Attributes
        BUILDER.push("Remnant of Roses Set Attributes");

        // The life steal bounds start at 0.01 rather than 0.1, allowing values as low as 1% per
        // piece.
        ROSES_LIFE_STEAL = BUILDER
                .comment("Life steal bonus per piece (default: 0.05 = 5%)")
                .defineInRange("rosesLifeSteal", 0.05, 0.01, 1.0);

        ROSES_BLOOD_SPELL_POWER = BUILDER
                .comment("Blood spell power bonus per piece (default: 0.25 = 25%)")
                .defineInRange("rosesBloodSpellPower", 0.25, 0.1, 1.0);

        ROSES_FIRE_SPELL_POWER = BUILDER
                .comment("Fire spell power bonus per piece (default: 0.25 = 25%)")
                .defineInRange("rosesFireSpellPower", 0.25, 0.1, 1.0);

        ROSES_ELDRITCH_SPELL_POWER = BUILDER
                .comment("Eldritch spell power bonus per piece (default: 0.25 = 25%)")
                .defineInRange("rosesEldritchSpellPower", 0.25, 0.1, 1.0);

        BUILDER.pop();

        // Eldritch King Set Attributes
        BUILDER.push("Eldritch King Set Attributes");

        ELDRITCH_LIFE_STEAL = BUILDER
                .comment("Life steal bonus per piece (default: 0.06 = 6%)")
                .defineInRange("eldritchLifeSteal", 0.06, 0.01, 1.0);

        // Keys only need to be unique within their section, since each push opens its own table.
        // The set-name prefixes keep them distinct anyway, as with eldritchSpellPower here and
        // voidEldritchSpellPower above.
        ELDRITCH_SPELL_POWER = BUILDER
                .comment("General spell power bonus per piece (default: 0.15 = 15%)")
                .defineInRange("eldritchSpellPower", 0.15, 0.1, 1.0);

        ELDRITCH_ELDRITCH_SPELL_POWER = BUILDER
                .comment("Eldritch spell power bonus per piece (default: 0.375 = 37.5%)")
                .defineInRange("eldritchEldritchSpellPower", 0.375, 0.1, 1.0);

        BUILDER.pop();

        // Eclipse Angel Set Attributes
        BUILDER.push("Eclipse Angel Set Attributes");

        ECLIPSE_HOLY_SPELL_POWER = BUILDER
                .comment("Holy spell power bonus per piece (default: 0.25 = 25%)")
                .defineInRange("eclipseHolySpellPower", 0.25, 0.1, 1.0);

        ECLIPSE_ENDER_SPELL_POWER = BUILDER
                .comment("Ender spell power bonus per piece (default: 0.25 = 25%)")
                .defineInRange("eclipseEnderSpellPower", 0.25, 0.1, 1.0);

        // Cooldown reduction for this set may go down to 0.05, below the 0.1 floor used by the
        // Void set's cooldown reduction.
        ECLIPSE_COOLDOWN_REDUCTION = BUILDER
                .comment("Cooldown reduction bonus per piece (default: 0.10 = 10%)")
                .defineInRange("eclipseCooldownReduction", 0.10, 0.05, 1.0);

        ECLIPSE_FIRE_SPELL_POWER = BUILDER
                .comment("Fire spell power bonus per piece (default: 0.15 = 15%)")
                .defineInRange("eclipseFireSpellPower", 0.15, 0.1, 1.0);

        ECLIPSE_AQUA_SPELL_POWER = BUILDER
                .comment("Aqua spell power bonus per piece (default: 0.15 = 15%)")
                .defineInRange("eclipseAquaSpellPower", 0.15, 0.1, 1.0);

        // Overheal has the tightest range in the file, 0.01 to 0.125. The 0.025 default can
        // therefore be raised at most fivefold (0.125 / 0.025 = 5) or lowered to 0.01.
        ECLIPSE_OVERHEAL = BUILDER
                .comment("Overheal per piece (default: 0.025 = 2.5%)")
                .defineInRange("eclipseOverheal", 0.025, 0.01, 0.125);

        BUILDER.pop();

        // build() runs after every define and pop, so COMMON_SPEC covers all the values above. A
        // value defined after this line would not be part of the spec.
        COMMON_SPEC = BUILDER.build();
    }
}
