// Stand-in for Minecraft's CrossbowItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) { super(properties); }
}
