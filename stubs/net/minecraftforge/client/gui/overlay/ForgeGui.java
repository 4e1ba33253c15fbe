// Stand-in for Forge's ForgeGui (host class): the in-game GUI that draws the overlays.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
