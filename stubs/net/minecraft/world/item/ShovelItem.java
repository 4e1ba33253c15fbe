// Stand-in for Minecraft's ShovelItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class ShovelItem extends Item {
    public ShovelItem(Properties properties) { super(properties); }
}
