// Stand-in for Mojang's Window (host class): the window size in pixels and the GUI scale.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width;
    private final int height;
    private final int guiScale;

    public Window(int width, int height, int guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    /** getScreenWidth */
    public int m_85443_() { return width; }
    /** getScreenHeight */
    public int m_85444_() { return height; }
    /** getGuiScaledWidth */
    public int m_85445_() { return width / guiScale; }
    /** getGuiScaledHeight */
    public int m_85446_() { return height / guiScale; }
}
