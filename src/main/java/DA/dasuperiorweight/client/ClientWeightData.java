/*
 * Static store for the latest weight values sent to the client. receive replaces all eight values
 * at once. The getters, together with the derived tier, ratio and percentage, feed the HUD
 * overlay.
 */
package DA.dasuperiorweight.client;

/**
 * Holds the latest sync'd weight data on the client side.
 */
public class ClientWeightData {

    private static double totalWeight = 0.0;
    /**
     * These defaults are used until the first receive call arrives.
     */
    private static double orangeThreshold = 234.0;
    private static double redThreshold = 456.0;
    private static double maxBar = 600.0;
    private static double bonus = 0.0;
    private static double multiplier = 1.0;
    private static double backpackBonus = 0.0;
    private static boolean hudEnabled = true;

    public static void receive(double weight, double orange, double red, double max,
                                double bns, double mult, double bpBonus, boolean hud) {
        totalWeight = weight;
        orangeThreshold = orange;
        redThreshold = red;
        maxBar = max;
        bonus = bns;
        multiplier = mult;
        backpackBonus = bpBonus;
        hudEnabled = hud;
    }

    public static double getTotalWeight() { return totalWeight; }
    public static double getOrangeThreshold() { return orangeThreshold; }
    public static double getRedThreshold() { return redThreshold; }
    public static double getMaxBar() { return maxBar; }
    public static double getBonus() { return bonus; }
    public static double getMultiplier() { return multiplier; }
    public static double getBackpackBonus() { return backpackBonus; }
    public static boolean isHudEnabled() { return hudEnabled; }

    /**
     * Red is checked first and both tests use >=. With the defaults, a weight of 300 gives 1 and
     * 456 gives 2.
     */
    public static int getWeightTier() {
        if (totalWeight >= redThreshold) return 2;
        if (totalWeight >= orangeThreshold) return 1;
        return 0;
    }

    public static double getBarRatio() {
        // Returns 0 when maxBar is 0 or less instead of dividing. The result is not clamped, so
        // 720/600 gives 1.2.
        return maxBar > 0 ? totalWeight / maxBar : 0;
    }

    public static double getPercentage() {
        // Same as getBarRatio times 100; for example, 300/600 gives 50.0.
        return maxBar > 0 ? (totalWeight / maxBar) * 100.0 : 0;
    }
}
