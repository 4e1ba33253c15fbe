// Stand-in for Minecraft's BowItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Properties properties) { super(properties); }
}
