// Stand-in for Minecraft's AxeItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Properties properties) { super(properties); }
}
