/*
 * Declares the two HUD key mappings, H and J by default, under one shared category. ClientSetup
 * registers both of them.
 */
package DA.dasuperiorweight.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

/**
 * Custom keybinds for the weight HUD.
 * Defaults: H = toggle drag mode, J = toggle display style.
 */
public class KeyBindings {

    public static final String CATEGORY = "key.categories.dasuperiorweight";

    /**
     * The IN_GAME conflict context means this key competes only with other in-game bindings, not
     * with keys used inside screens.
     */
    public static final KeyMapping TOGGLE_HUD_DRAG = new KeyMapping(
        "key.dasuperiorweight.hud_drag",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_H,
        CATEGORY
    );

    public static final KeyMapping TOGGLE_HUD_STYLE = new KeyMapping(
        "key.dasuperiorweight.hud_style",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_J,
        CATEGORY
    );
}
