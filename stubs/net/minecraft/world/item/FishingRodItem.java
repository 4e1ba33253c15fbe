// Stand-in for Minecraft's FishingRodItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(Properties properties) { super(properties); }
}
