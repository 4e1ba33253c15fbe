// Stand-in for Minecraft's FlintAndSteelItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Properties properties) { super(properties); }
}
