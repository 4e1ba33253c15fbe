// Stand-in for Minecraft's FireworkRocketItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class FireworkRocketItem extends Item {
    public FireworkRocketItem(Properties properties) { super(properties); }
}
