// Stand-in for Minecraft's ShieldItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Properties properties) { super(properties); }
}
