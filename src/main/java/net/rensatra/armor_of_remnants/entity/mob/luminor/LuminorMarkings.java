package net.rensatra.armor_of_remnants.entity.mob.luminor;

/**
 * Luminor markings variants, each identified by a numeric id.
 * Unknown ids resolve to NONE.
 */
public enum LuminorMarkings {
    /**
     * byId matches on these numbers, so each id must stay unique. Changing one makes existing ids
     * resolve to a different variant.
     */
    NONE(0),
    GOLDROBE(1),
    ROAYL_PURPLE(2),
    BLUE_MANTLE(3);

    private final int id;

    LuminorMarkings(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Scans the four constants in order. Any id without a match, negative ones included, falls
     * back to NONE.
     */
    public static LuminorMarkings byId(int id) {
        for (LuminorMarkings markings : values()) {
            if (markings.id == id) return markings;
        }
        return NONE;
    }
}
