/*
 * Holds server-wide weight settings in static state: orange and red thresholds, a bar maximum, and
 * per-player bonus and multiplier maps keyed by UUID string. A bonus raises both thresholds by
 * adding to them, while a multiplier scales the raw weight. save writes the thresholds,
 * WeightCalculator's item overrides, both player maps and WeightEffectsConfig's JSON into one
 * file. load refills the same stores from that file, and reset restores built-in defaults, so all
 * three classes change together.
 */
package DA.dasuperiorweight.weight;

import DA.dasuperiorweight.Dasuperiorweight;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;

/**
 * Stores server-wide dynamic settings: thresholds, item overrides,
 * and per-player weight bonuses/multipliers.
 */
public class ServerWeightManager {

    /**
     * Pretty printing writes the settings file indented across lines instead of as one long line.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // ── Thresholds ──
    private static double orangeThreshold = 234.0;
    /**
     * The defaults 234, 456 and 600 are repeated in load and reset, so changing one here without
     * the others makes a missing key or a reset fall back to a different value.
     */
    private static double redThreshold = 456.0;
    private static double maxBar = 600.0;

    // ── Per-player data (UUID string -> value) ──
    private static final Map<String, Double> playerBonuses = new ConcurrentHashMap<>();
    /**
     * An absent key means bonus 0 and multiplier 1. ConcurrentHashMap rejects null keys, so a null
     * uuid passed to any getter or setter below throws NullPointerException.
     */
    private static final Map<String, Double> playerMultipliers = new ConcurrentHashMap<>();

    // ── Accessors ──

    public static double getOrangeThreshold() { return orangeThreshold; }
    public static double getRedThreshold() { return redThreshold; }
    public static double getMaxBar() { return maxBar; }

    /**
     * No ordering is enforced between orange, red and maxBar.
     */
    public static void setThresholds(double orange, double red) {
        orangeThreshold = orange;
        redThreshold = red;
    }

    public static void setMaxBar(double value) {
        maxBar = value;
    }

    /**
     * An unknown UUID yields 0.0, so players without an entry get the plain thresholds.
     */
    public static double getBonus(String uuid) {
        return playerBonuses.getOrDefault(uuid, 0.0);
    }

    /**
     * An unknown UUID yields 1.0, which leaves raw weight unchanged.
     */
    public static double getMultiplier(String uuid) {
        return playerMultipliers.getOrDefault(uuid, 1.0);
    }

    public static void setBonus(String uuid, double kg) {
        playerBonuses.put(uuid, kg);
    }

    public static void setMultiplier(String uuid, double m) {
        playerMultipliers.put(uuid, m);
    }

    public static void removeBonus(String uuid) {
        playerBonuses.remove(uuid);
    }

    public static void removeMultiplier(String uuid) {
        playerMultipliers.remove(uuid);
    }

    /**
     * These views are backed by the live maps, so later puts and removes show through, but writes
     * through the view throw UnsupportedOperationException.
     */
    public static Map<String, Double> getAllBonuses() {
        return Collections.unmodifiableMap(playerBonuses);
    }

    public static Map<String, Double> getAllMultipliers() {
        return Collections.unmodifiableMap(playerMultipliers);
    }

    // ── Effective thresholds (with bonus) ──

    public static double getEffectiveOrange(String uuid) {
        // Example: orange 234 and a bonus of 50 give 284; a negative bonus lowers the threshold.
        return orangeThreshold + getBonus(uuid);
    }

    public static double getEffectiveRed(String uuid) {
        return redThreshold + getBonus(uuid);
    }

    /**
     * Example: raw 100 kg with multiplier 0.8 gives 80 kg. The bonus moves the thresholds and the
     * multiplier moves the weight, so the two never combine in one value.
     */
    public static double getEffectiveWeight(String uuid, double rawWeight) {
        return rawWeight * getMultiplier(uuid);
    }

    // ═══════════════════════════════════════════
    //  File I/O
    // ═══════════════════════════════════════════

    private static Path settingsPath(MinecraftServer server) {
        // The file sits in the path that server.m_129843_ returns for LevelResource.f_78182_.
        return server.m_129843_(LevelResource.f_78182_)
                .resolve("server_settings.json");
    }

    /**
     * Builds the whole JSON tree in memory, then writes it with a single Files.writeString, which
     * creates or truncates the file. An IOException is logged and swallowed, and the in-memory
     * state stays as it was.
     */
    public static void save(MinecraftServer server) {
        try {
            JsonObject root = new JsonObject();

            JsonObject thresholds = new JsonObject();
            thresholds.addProperty("orange", orangeThreshold);
            thresholds.addProperty("red", redThreshold);
            thresholds.addProperty("maxBar", maxBar);
            root.add("thresholds", thresholds);

            JsonObject items = new JsonObject();
            // Iteration over the ConcurrentHashMap is weakly consistent, so overrides changed
            // during the save may or may not appear in the file.
            for (Map.Entry<String, Double> e : WeightCalculator.getItemOverrides().entrySet()) {
                items.addProperty(e.getKey(), e.getValue());
            }
            root.add("itemOverrides", items);

            JsonObject bonuses = new JsonObject();
            for (Map.Entry<String, Double> e : playerBonuses.entrySet()) {
                bonuses.addProperty(e.getKey(), e.getValue());
            }
            root.add("playerBonuses", bonuses);

            JsonObject multipliers = new JsonObject();
            for (Map.Entry<String, Double> e : playerMultipliers.entrySet()) {
                multipliers.addProperty(e.getKey(), e.getValue());
            }
            root.add("playerMultipliers", multipliers);

            root.add("effects", WeightEffectsConfig.toJson());

            Files.writeString(settingsPath(server), GSON.toJson(root));
        } catch (IOException ex) {
            Dasuperiorweight.LOGGER.error("[DASuperiorWeight] Failed to save settings", ex);
        }
    }

    /**
     * A missing file leaves current values untouched instead of resetting them. Any exception,
     * such as malformed JSON or a non-numeric value, is logged and stops the load partway:
     * sections already applied keep their new values, and later ones keep their old or
     * just-cleared values.
     */
    public static void load(MinecraftServer server) {
        Path path = settingsPath(server);
        if (!Files.exists(path)) {
            Dasuperiorweight.LOGGER.info("[DASuperiorWeight] No settings file, using defaults.");
            return;
        }
        try {
            String json = Files.readString(path);
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();

            if (root.has("thresholds")) {
                JsonObject t = root.getAsJsonObject("thresholds");
                // Inside a present thresholds object, a missing key falls back to its default, but
                // a file with no thresholds section keeps the current values.
                orangeThreshold = t.has("orange") ? t.get("orange").getAsDouble() : 234.0;
                redThreshold = t.has("red") ? t.get("red").getAsDouble() : 456.0;
                maxBar = t.has("maxBar") ? t.get("maxBar").getAsDouble() : 600.0;
            }

            // Overrides and both player maps are cleared even when their section is absent, so an
            // absent section means none. Effects are only touched when their section is present.
            WeightCalculator.clearOverrides();
            if (root.has("itemOverrides")) {
                for (Map.Entry<String, JsonElement> e :
                        root.getAsJsonObject("itemOverrides").entrySet()) {
                    WeightCalculator.setItemOverride(e.getKey(), e.getValue().getAsDouble());
                }
            }

            playerBonuses.clear();
            if (root.has("playerBonuses")) {
                for (Map.Entry<String, JsonElement> e :
                        root.getAsJsonObject("playerBonuses").entrySet()) {
                    playerBonuses.put(e.getKey(), e.getValue().getAsDouble());
                }
            }

            playerMultipliers.clear();
            if (root.has("playerMultipliers")) {
                for (Map.Entry<String, JsonElement> e :
                        root.getAsJsonObject("playerMultipliers").entrySet()) {
                    playerMultipliers.put(e.getKey(), e.getValue().getAsDouble());
                }
            }

            if (root.has("effects")) {
                WeightEffectsConfig.fromJson(root.getAsJsonObject("effects"));
            }

            Dasuperiorweight.LOGGER.info("[DASuperiorWeight] Settings loaded.");
        } catch (Exception ex) {
            Dasuperiorweight.LOGGER.error("[DASuperiorWeight] Failed to load settings", ex);
        }
    }

    /**
     * Only memory is reset; the file keeps its old contents until save runs.
     */
    public static void reset() {
        orangeThreshold = 234.0;
        redThreshold = 456.0;
        maxBar = 600.0;
        playerBonuses.clear();
        playerMultipliers.clear();
        WeightCalculator.clearOverrides();
        WeightEffectsConfig.reset();
    }
}
