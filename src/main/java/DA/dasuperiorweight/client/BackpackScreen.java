package DA.dasuperiorweight.client;

import DA.dasuperiorweight.backpack.BackpackMenu;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BackpackScreen extends AbstractContainerScreen<BackpackMenu> {

    private static final ResourceLocation BG = new ResourceLocation("minecraft", "textures/gui/container/generic_54.png");
    private final int bpRows;

    public BackpackScreen(BackpackMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Rows round up so a partial row still gets space: 27 slots gives 3 rows, 10 gives 2, 0
        // gives 0. The height then works out to bpRows * 18 + 114, e.g. 168 for 3 rows, which puts
        // the inventory label at 74.
        this.bpRows = (int) Math.ceil(menu.getBpSlots() / 9.0);
        // Variable height: backpack rows + player inv (3 rows) + hotbar + padding
        this.f_97727_ = 17 + bpRows * 18 + 14 + 54 + 4 + 18 + 7;
        // Player inventory label sits 94px above the bottom edge
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mx, int my) {
        // Resets the shader tint to white so a color left by earlier drawing does not tint the
        // chest texture.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        int x = this.f_97735_, y = this.f_97736_;

        // Top section: backpack rows (from vanilla chest texture top)
        int topH = 17 + bpRows * 18;
        g.m_280218_(BG, x, y, 0, 0, this.f_97726_, topH);

        // Bottom section: player inventory + hotbar (from vanilla texture at y=126)
        int srcY = 126;
        // The bottom strip is whatever height remains after the rows, always 97 px by the formula
        // above, copied from texture y 126.
        int bottomH = this.f_97727_ - topH;
        g.m_280218_(BG, x, y + topH, 0, srcY, this.f_97726_, bottomH);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        this.m_280273_(g);
        super.m_88315_(g, mx, my, partial);
        this.m_280072_(g, mx, my);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mx, int my) {
        // Color title by tier
        int color = this.f_97732_.getTier().getColor();
        // The title is drawn in the tier's color exactly as getColor returns it.
        g.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, color, false);
        // Player inventory label
        g.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }
}
