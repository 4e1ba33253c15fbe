// Stand-in for Minecraft's Minecraft (host class): the local client, with its player, level,
// options, font, mouse, window, game folder and open screen.
package net.minecraft.client;

import java.io.File;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    /** player */
    public AbstractClientPlayer f_91074_;
    /** level */
    public Level f_91073_;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** mouseHandler */
    public final MouseHandler f_91067_ = new MouseHandler();
    /** gameDirectory */
    public final File f_91069_;
    /** screen */
    public Screen f_91080_;
    private final Window window;

    public Minecraft(File gameDirectory, Window window) {
        this.f_91069_ = gameDirectory;
        this.window = window;
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() { return instance; }

    /** Whether the player is the one this client plays: same UUID as the local player. */
    public boolean isLocalPlayer(Player player) {
        return f_91074_ != null && f_91074_.m_20148_().equals(player.m_20148_());
    }

    /** getWindow */
    public Window m_91268_() { return window; }

    /** setScreen: a new screen is sized to the scaled window */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }
}
