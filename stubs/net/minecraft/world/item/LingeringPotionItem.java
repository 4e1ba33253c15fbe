// Stand-in for Minecraft's LingeringPotionItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class LingeringPotionItem extends PotionItem {
    public LingeringPotionItem(Properties properties) { super(properties); }
}
