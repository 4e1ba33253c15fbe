// Stand-in for Minecraft's PickaxeItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(Properties properties) { super(properties); }
}
