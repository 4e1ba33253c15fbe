// Stand-in for Minecraft's SplashPotionItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class SplashPotionItem extends PotionItem {
    public SplashPotionItem(Properties properties) { super(properties); }
}
