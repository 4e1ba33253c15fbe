// Stand-in for Minecraft's BlockItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class BlockItem extends Item {
    public BlockItem(Properties properties) { super(properties); }
}
