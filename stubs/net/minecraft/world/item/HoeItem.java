// Stand-in for Minecraft's HoeItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class HoeItem extends Item {
    public HoeItem(Properties properties) { super(properties); }
}
