// Stand-in for Minecraft's SwordItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Properties properties) { super(properties); }
}
