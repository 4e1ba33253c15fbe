// Stand-in for Minecraft's TooltipFlag (host class): whether advanced tooltips are shown.
package net.minecraft.world.item;

public interface TooltipFlag {
    /** NORMAL */
    TooltipFlag f_256752_ = () -> false;

    boolean m_7050_();
}
