// Stand-in for Minecraft's ShearsItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) { super(properties); }
}
