// Stand-in for Minecraft's KeyMapping (host class, with Forge's constructor): a named key that
// counts its clicks while its context is active; only registered mappings get clicks.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private final KeyConflictContext context;
    private final InputConstants.Key key;
    private int clickCount;

    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.context = context;
        this.key = type.m_84895_(keyCode);
    }

    /** Called when the mapping is registered with the game's options. */
    public static void register(KeyMapping mapping) { REGISTERED.add(mapping); }

    /** click: one press of the key for every registered mapping bound to it */
    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : REGISTERED) {
            if (mapping.key.equals(key) && mapping.context.isActive()) mapping.clickCount++;
        }
    }

    /** consumeClick */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
