// Stand-in for Minecraft's EnderpearlItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class EnderpearlItem extends Item {
    public EnderpearlItem(Properties properties) { super(properties); }
}
