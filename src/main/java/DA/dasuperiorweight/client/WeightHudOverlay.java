/*
 * Draws the weight readout each frame from ClientWeightData, at the position held by HudSettings.
 * render returns early when there is no player, when m_91066_.f_92062_ is set, or when the synced
 * HUD flag is off. In drag mode it also moves the stored position to the mouse. The chosen style
 * then draws either a kg text line or a lbs line with a 130-pixel progress bar and threshold
 * markers. Both use a tier color and may add a backpack capacity line.
 */
package DA.dasuperiorweight.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * HUD overlay showing current weight.
 * Supports multiple display styles via HudSettings.
 *
 * Colors:
 * - Green: below orange threshold
 * - Orange: below red threshold
 * - Red: at or above red threshold
 */
public class WeightHudOverlay implements IGuiOverlay {

    // 1 kg ≈ 2.205 lbs
    private static final double KG_TO_LBS = 2.20462;

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenW, int screenH) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        if (!ClientWeightData.isHudEnabled()) return;

        Font font = mc.f_91062_;
        double weight = ClientWeightData.getTotalWeight();
        // The tier value 0, 1 or 2 picks both the text color and the bar fill color.
        int tier = ClientWeightData.getWeightTier();
        int x = HudSettings.getHudX();
        int y = HudSettings.getHudY();

        // drag mode indicator
        if (HudSettings.isDragging()) {
            graphics.m_280056_(font, "§e[Drag Mode — H to lock]", x, y - 12, 0xFFFF00, true);

            // update position from mouse while dragging
            double mouseX = mc.f_91067_.m_91589_() * screenW / mc.m_91268_().m_85443_();
            double mouseY = mc.f_91067_.m_91594_() * screenH / mc.m_91268_().m_85444_();
            // Raw mouse coordinates are scaled by screenW over m_85443_ (and the same way for y),
            // e.g. 960 * 480 / 1920 = 240, then truncated. x and y were read above, so the new
            // position only shows from the next frame.
            HudSettings.setPosition((int) mouseX, (int) mouseY);
        }

        int color = getColor(tier);

        // There is no default, so a style without a case here would draw nothing.
        switch (HudSettings.getStyle()) {
            case CLASSIC -> renderClassic(graphics, font, x, y, weight, color);
            case BAR -> renderBar(graphics, font, x, y, weight, tier, screenW);
        }
    }

    //"⚖ 1.0 kg (50%)"
    private void renderClassic(GuiGraphics g, Font font, int x, int y, double weight, int color) {
        double pct = ClientWeightData.getPercentage();
        // For example, a weight of 10.24 at 51.2% gives "⚖ 10.2 kg (51%)"; %.0f rounds the
        // percentage.
        String text = String.format("⚖ %.1f kg (%.0f%%)", weight, pct);
        int textW = font.m_92895_(text);
        // Translucent backing box padded 4 pixels on the left, top and bottom and 6 pixels on the
        // right of the text.
        g.m_280509_(x - 4, y - 4, x + textW + 6, y + font.f_92710_ + 4, 0x88000000);
        g.m_280056_(font, text, x, y, color, true);

        // show backpack bonus if equipped
        double bpBonus = ClientWeightData.getBackpackBonus();
        // Drawn only for a positive bonus, one line height plus 2 below the text, which puts it
        // outside the backing box.
        if (bpBonus > 0) {
            String bpText = String.format("§7🎒 +%.0f kg capacity", bpBonus);
            g.m_280056_(font, bpText, x, y + font.f_92710_ + 2, 0xAAAAAA, true);
        }
    }

    // Bar style: "⚖ 2.2 lbs (50%)" + progress bar
    private void renderBar(GuiGraphics g, Font font, int x, int y, double weight, int tier, int screenW) {
        // For example, 10 kg becomes 22.0 lbs. The percentage is still computed from the kg
        // values.
        double lbs = weight * KG_TO_LBS;
        double pct = ClientWeightData.getPercentage();
        String text = String.format("⚖ %.1f lbs (%.0f%%)", lbs, pct);

        int barWidth = 130;
        int barHeight = 7;
        int textW = font.m_92895_(text);
        // The box takes whichever is wider, the text plus 8 or the bar plus 6, so it is at least
        // 136 wide.
        int boxW = Math.max(textW + 8, barWidth + 6);
        int totalH = font.f_92710_ + barHeight + 10;

        // backpack bonus line
        double bpBonus = ClientWeightData.getBackpackBonus();
        // Grows the box by one line plus 2 pixels so the backpack line drawn at the end stays
        // inside it.
        if (bpBonus > 0) totalH += font.f_92710_ + 2;

        // background
        g.m_280509_(x - 4, y - 4, x + boxW + 4, y + totalH, 0x88000000);

        // weight text
        int color = getColor(tier);
        g.m_280056_(font, text, x, y, color, true);

        // progress bar
        int barY = y + font.f_92710_ + 3;
        // The dark track is drawn first so the fill covers it from the left.
        g.m_280509_(x, barY, x + barWidth, barY + barHeight, 0xFF333333); // background

        double ratio = Math.min(ClientWeightData.getBarRatio(), 1.0);
        // The ratio is clamped to 1 so an overload never draws past the bar. For example, a ratio
        // of 0.5 gives 65 pixels, and a fill under 1 pixel is skipped.
        int fillW = (int) (barWidth * ratio);
        if (fillW > 0) {
            int barColor = getBarColor(tier);
            // getBarColor returns no alpha byte, so full opacity is OR-ed in here.
            g.m_280509_(x, barY, x + fillW, barY + barHeight, 0xFF000000 | barColor); // fill
        }

        // bar border
        g.m_280509_(x - 1, barY - 1, x + barWidth + 1, barY, 0xFF555555); // top
        // Together with the strip above, these 1-pixel edges sit just outside the track, so the
        // fill never covers them.
        g.m_280509_(x - 1, barY + barHeight, x + barWidth + 1, barY + barHeight + 1, 0xFF555555); // bottom
        g.m_280509_(x - 1, barY - 1, x, barY + barHeight + 1, 0xFF555555); // left
        g.m_280509_(x + barWidth, barY - 1, x + barWidth + 1, barY + barHeight + 1, 0xFF555555); // right

        // threshold markers on bar
        double orangeRatio = ClientWeightData.getOrangeThreshold() / ClientWeightData.getMaxBar();
        double redRatio = ClientWeightData.getRedThreshold() / ClientWeightData.getMaxBar();

        // A marker is drawn only when its threshold is no higher than maxBar. With the defaults,
        // 234/600 = 0.39 places it at x + 50, and 456/600 = 0.76 places it at x + 98.
        if (orangeRatio <= 1.0) {
            int mx = x + (int) (barWidth * orangeRatio);
            g.m_280509_(mx, barY - 2, mx + 1, barY + barHeight + 2, 0xFFFFAA00);
        }
        if (redRatio <= 1.0) {
            int mx = x + (int) (barWidth * redRatio);
            g.m_280509_(mx, barY - 2, mx + 1, barY + barHeight + 2, 0xFFFF3333);
        }

        // backpack bonus
        if (bpBonus > 0) {
            // Placed 3 pixels below the bar, inside the height added to totalH earlier.
            int bpY = barY + barHeight + 3;
            String bpText = String.format("🎒 +%.0f kg", bpBonus);
            // The 0x88 high byte gives this line partial alpha.
            g.m_280056_(font, bpText, x, bpY, 0x88AAAAAA, true);
        }
    }

    /**
     * Returns ARGB with full alpha, used for text. Any tier other than 1 or 2 falls through to
     * green.
     */
    private static int getColor(int tier) {
        return switch (tier) {
            case 2 -> 0xFFFF2222; // red
            case 1 -> 0xFFFF8800; // orange
            default -> 0xFF55FF55; // green
        };
    }

    /**
     * Same hues as getColor but as plain RGB, so the caller must add the alpha byte.
     */
    private static int getBarColor(int tier) {
        return switch (tier) {
            case 2 -> 0xFF2222; // red
            case 1 -> 0xFF8800; // orange
            default -> 0x55FF55; // green
        };
    }
}
