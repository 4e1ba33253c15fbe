// Stand-in for Minecraft's FoodData (host class): the exhaustion a player has built up.
package net.minecraft.world.food;

public class FoodData {
    private float exhaustionLevel;

    /** addExhaustion: capped at 40 */
    public void m_38703_(float exhaustion) { exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F); }

    /** getExhaustionLevel */
    public float m_150380_() { return exhaustionLevel; }
}
