// Stand-in for Minecraft's MouseHandler (host class): the mouse position in window pixels.
package net.minecraft.client;

public class MouseHandler {
    /** xpos */
    public double f_91507_;
    /** ypos */
    public double f_91508_;

    /** xpos */
    public double m_91589_() { return f_91507_; }
    /** ypos */
    public double m_91594_() { return f_91508_; }
}
