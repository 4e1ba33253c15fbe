// Stand-in for Minecraft's ExperienceBottleItem (host class): the item kind the weight rules test for.
package net.minecraft.world.item;

public class ExperienceBottleItem extends Item {
    public ExperienceBottleItem(Properties properties) { super(properties); }
}
