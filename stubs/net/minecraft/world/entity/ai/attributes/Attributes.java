// Stand-in for Minecraft's Attributes (host class).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** ATTACK_SPEED */
    public static final Attribute f_22283_ = new Attribute("attack_speed", 4.0);
}
