// Stand-in for Forge's RegisterGuiOverlaysEvent (host class): overlays in drawing order, starting
// with the game's own; a mod's ids take the mod's namespace.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final String namespace;
    private final List<ResourceLocation> order = new ArrayList<>();
    private final Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();

    public RegisterGuiOverlaysEvent(String namespace) {
        this.namespace = namespace;
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) order.add(overlay.id());
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        int at = order.indexOf(other);
        if (at < 0) throw new IllegalArgumentException("No overlay " + other);
        ResourceLocation key = new ResourceLocation(namespace, id);
        order.add(at + 1, key);
        overlays.put(key, overlay);
    }

    /** The registered overlays in drawing order, for the GUI. */
    public Map<ResourceLocation, IGuiOverlay> getOrderedOverlays() {
        Map<ResourceLocation, IGuiOverlay> ordered = new LinkedHashMap<>();
        for (ResourceLocation id : order) if (overlays.containsKey(id)) ordered.put(id, overlays.get(id));
        return ordered;
    }
}
