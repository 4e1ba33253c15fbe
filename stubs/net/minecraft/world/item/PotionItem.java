// Stand-in for Minecraft's PotionItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class PotionItem extends Item {
    public PotionItem(Properties properties) { super(properties); }
}
