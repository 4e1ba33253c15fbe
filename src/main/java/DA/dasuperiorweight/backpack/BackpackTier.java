/*
 * Lists the backpack tiers, each with a display name, slot count, carry bonus in kilograms and a
 * colour value. The slot counts are multiples of 9, so BackpackMenu's rows of 9 always come out
 * full.
 */
package DA.dasuperiorweight.backpack;

public enum BackpackTier {
    LEATHER("Leather Backpack",   9,  50.0, 0xA0522D),
    IRON("Iron Backpack",         18, 120.0, 0xC0C0C0),
    DIAMOND("Diamond Backpack",   27, 250.0, 0x55FFFF);

    private final String displayName;
    private final int slots;
    private final double bonusKg;
    private final int color;

    BackpackTier(String name, int slots, double bonus, int color) {
        this.displayName = name; this.slots = slots; this.bonusKg = bonus; this.color = color;
    }

    public String getDisplayName() { return displayName; }
    public int getSlots() { return slots; }
    public double getBonusKg() { return bonusKg; }
    public int getColor() { return color; }
}
