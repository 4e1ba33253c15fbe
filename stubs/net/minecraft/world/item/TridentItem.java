// Stand-in for Minecraft's TridentItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(Properties properties) { super(properties); }
}
