// Stand-in for Forge's Dist (host enum): which side the code runs on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
