// Stand-in for Minecraft's ArrowItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }
}
