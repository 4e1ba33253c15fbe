// Stand-in for Minecraft's GuiGraphics (host class): prints each draw call with its text or
// texture, coordinates (moved by the pose) and colour.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    /** pose */
    public PoseStack m_280168_() { return pose; }

    private int x(int x) { return x + (int) pose.last()[0]; }
    private int y(int y) { return y + (int) pose.last()[1]; }

    /** drawString */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text \"%s\" %d %d #%08x%s%n", text, x(x), y(y), color, shadow ? " shadow" : "");
        return x + font.m_92895_(text);
    }

    /** drawString */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d #%08x%n", x(x1), y(y1), x(x2), y(y2), color);
    }

    /** blit */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        System.out.printf("blit %s %d %d uv %d %d size %d %d%n", texture, x(x), y(y), u, v, width, height);
    }
}
