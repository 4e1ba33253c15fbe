// Stand-in for Minecraft's Font (host class): every character 6 px wide (formatting codes take
// none) and 9 px high.
package net.minecraft.client.gui;

public class Font {
    /** lineHeight */
    public final int f_92710_ = 9;

    /** width */
    public int m_92895_(String text) {
        String plain = text.replaceAll("§.", "");
        return plain.codePointCount(0, plain.length()) * 6;
    }
}
