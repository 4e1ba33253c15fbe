// Stand-in for Minecraft's EggItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class EggItem extends Item {
    public EggItem(Properties properties) { super(properties); }
}
