// Stand-in for Minecraft's Options (host class): the client setting the HUD reads.
package net.minecraft.client;

public class Options {
    /** hideGui */
    public boolean f_92062_;
}
