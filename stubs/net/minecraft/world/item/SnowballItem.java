// Stand-in for Minecraft's SnowballItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class SnowballItem extends Item {
    public SnowballItem(Properties properties) { super(properties); }
}
