/*
 * Two coat colours, each tied to a fixed integer id that LuminorHorse stores in the low byte of
 * its synced variant value.
 */
package net.rensatra.armor_of_remnants.entity.mob.luminor;

public enum LuminorCoat {
    WHITE(0),
    MYSTIC_BLUE(1);

    private final int id;

    LuminorCoat(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Looks through values() in order, and any id with no match, such as 5, falls back to WHITE
     * instead of failing.
     */
    public static LuminorCoat byId(int id) {
        for (LuminorCoat coat : values()) {
            if (coat.id == id) {
                return coat;
            }
        }
        return WHITE;
    }
}
