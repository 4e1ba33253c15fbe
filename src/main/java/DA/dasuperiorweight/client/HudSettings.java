/*
 * Keeps the HUD position and display style in static fields and persists them as pretty-printed
 * JSON under the keys hudX, hudY and style. Drag mode is not persisted, and setPosition changes
 * the position without saving. The file is written when drag mode is switched off, when the style
 * is toggled, or when save is called directly. load runs during client setup and replaces the
 * defaults with the file's values when the file exists.
 */
package DA.dasuperiorweight.client;

import DA.dasuperiorweight.Dasuperiorweight;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

/**
 * Client-side HUD position and style settings.
 * Saved to config/dasuperiorweight_hud.json.
 */
public class HudSettings {

    public enum DisplayStyle {
        CLASSIC,  // "⚖ 10.2 kg (100%)"
        BAR       // lbs + visual progress bar
    }

    private static int hudX = 10;
    private static int hudY = 10;
    private static DisplayStyle style = DisplayStyle.CLASSIC;

    // temporary drag mode (not saved)
    private static boolean dragging = false;

    public static int getHudX() { return hudX; }
    public static int getHudY() { return hudY; }
    public static DisplayStyle getStyle() { return style; }
    public static boolean isDragging() { return dragging; }

    /**
     * No save here: while dragging, this runs every frame, and the final position is saved when
     * dragging is switched off.
     */
    public static void setPosition(int x, int y) {
        hudX = x;
        hudY = y;
    }

    public static void toggleStyle() {
        style = (style == DisplayStyle.CLASSIC) ? DisplayStyle.BAR : DisplayStyle.CLASSIC;
        save();
    }

    public static void toggleDragging() {
        dragging = !dragging;
        // Saving only when leaving drag mode writes the file once per drag instead of once per
        // frame.
        if (!dragging) save();
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path configPath() {
        return Minecraft.m_91087_().f_91069_.toPath()
            .resolve("config").resolve("dasuperiorweight_hud.json");
    }

    public static void save() {
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty("hudX", hudX);
            obj.addProperty("hudY", hudY);
            obj.addProperty("style", style.name());
            // Parent directories are created first so the write does not fail when the config
            // folder is missing. Any IOException is only logged, and the in-memory values stay as
            // they are.
            Files.createDirectories(configPath().getParent());
            Files.writeString(configPath(), GSON.toJson(obj));
        } catch (IOException e) {
            Dasuperiorweight.LOGGER.warn("[DASuperiorWeight] Could not save HUD settings", e);
        }
    }

    public static void load() {
        Path path = configPath();
        // With no file, the current values are kept.
        if (!Files.exists(path)) return;
        try {
            JsonObject obj = JsonParser.parseString(Files.readString(path)).getAsJsonObject();
            hudX = obj.has("hudX") ? obj.get("hudX").getAsInt() : 10;
            hudY = obj.has("hudY") ? obj.get("hudY").getAsInt() : 10;
            // A style string that is not a DisplayStyle constant throws, and the catch below
            // handles it. By then hudX and hudY have already been replaced, so only the style
            // keeps its earlier value.
            style = obj.has("style") ? DisplayStyle.valueOf(obj.get("style").getAsString())
                    : DisplayStyle.CLASSIC;
        } catch (Exception e) {
            Dasuperiorweight.LOGGER.warn("[DASuperiorWeight] Could not load HUD settings", e);
        }
    }
}
