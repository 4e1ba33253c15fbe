/*
 * Checks client output as the console host prints it: the HUD's fill and text calls, the HUD keys
 * and their saved config, tier sounds, the backpack screen layout and the worn backpack model. All
 * runs in a test share one game folder, so a later run reads files an earlier one wrote.
 */
package DA.dasuperiorweight.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Console;

class ClientTest {
    @TempDir Path game;

    private String run(String... lines) throws Exception { return Console.run(game, lines); }

    private static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), "missing <" + part + "> in\n" + out);
    }

    @Test
    void hudDrawsTheSyncedWeightInTheTierColour() throws Exception {
        // 151.5 kg against a 303 bar is 50%. The text is green at the defaults, orange past 100
        // and red past 100 200 being lowered to 50 100. Hiding the GUI or turning hud off leaves
        // only the overlay line.
        String out = run("join Steve", "give Steve minecraft:iron_block 30", "give Steve dasuperiorweight:leather_backpack",
                "/weight maxbar 303", "hud", "/weight thresholds 100 200", "hud", "/weight thresholds 50 100", "hud",
                "gui hide", "hud", "gui show", "/weight toggle hud", "hud");
        has(out, "overlay dasuperiorweight:weight_hud\nfill 6 6 112 23 #88000000\ntext \"⚖ 151.5 kg (50%)\" 10 10 #ff55ff55 shadow\n"
                        + "text \"§7🎒 +50 kg capacity\" 10 21 #00aaaaaa shadow\n",
                "text \"⚖ 151.5 kg (50%)\" 10 10 #ffff8800", "text \"⚖ 151.5 kg (50%)\" 10 10 #ffff2222");
        assertTrue(out.endsWith("#ffff2222 shadow\ntext \"§7🎒 +50 kg capacity\" 10 21 #00aaaaaa shadow\n"
                + "overlay dasuperiorweight:weight_hud\n§e[Weight] hud → §cOFF\noverlay dasuperiorweight:weight_hud\n"), out);
    }

    @Test
    void hudKeysSwitchTheStyleAndDragTheHud() throws Exception {
        // 40 iron blocks show in BAR style as 440.9 lbs, 40% of 500. That fills 52 of the bar's
        // 130 pixels to x 62, and the markers sit near 10 + 130 × 234/500 ≈ 70 and 10 + 130 ×
        // 456/500 ≈ 128.
        String out = run("join Steve", "give Steve minecraft:iron_block 40", "/weight maxbar 500", "key J", "hud",
                "key H", "mouse 400 200", "hud", "hud", "key H", "mouse 10 10", "hud");
        has(out, "fill 6 6 150 36 #88000000\ntext \"⚖ 440.9 lbs (40%)\" 10 10 #ff55ff55 shadow\nfill 10 22 140 29 #ff333333\n"
                        + "fill 10 22 62 29 #ff55ff55\n",
                "fill 70 20 71 31 #ffffaa00\nfill 128 20 129 31 #ffff3333\n",
                "text \"§e[Drag Mode — H to lock]\" 10 -2 #00ffff00 shadow",
                "text \"§e[Drag Mode — H to lock]\" 200 88 #00ffff00 shadow\nfill 196 96");
        // The last overlay comes after H locks the HUD, so mouse 10 10 must leave it at 200 100,
        // half of 400 200.
        String last = out.substring(out.lastIndexOf("overlay"));
        has(last, "text \"⚖ 440.9 lbs (40%)\" 200 100");
        assertFalse(last.contains("Drag Mode"), last);
    }

    @Test
    void hudStyleAndPositionAreKeptInTheConfigFile() throws Exception {
        // The saved position is half the mouse position, 50 30; a hand-written FANCY style is read
        // back and shows kg.
        run("join Steve", "key J", "key H", "mouse 100 60", "hud", "key H");
        Path file = game.resolve("config/dasuperiorweight_hud.json");
        has(Files.readString(file), "\"hudX\": 50", "\"hudY\": 30", "\"style\": \"BAR\"");
        has(run("join Steve", "hud"), "text \"⚖ 0.0 lbs (0%)\" 50 30");
        Files.writeString(file, "{\"hudX\": 70, \"hudY\": 80, \"style\": \"FANCY\"}");
        has(run("join Steve", "hud"), "text \"⚖ 0.0 kg (0%)\" 70 80");
    }

    @Test
    void tierChangesPlayTheirSoundOnTheLocalClient() throws Exception {
        // 30 stone starts light, and each threshold change after that must play one sound until
        // soundalerts is off.
        String out = run("join Steve", "give Steve minecraft:stone 30", "tick", "/weight thresholds 20 40", "tick 10",
                "/weight thresholds 10 20", "tick 10", "/weight thresholds 100 200", "tick 10",
                "/weight toggle soundalerts", "/weight thresholds 10 20", "tick 10");
        has(out, "[sound] minecraft:sound.f_12209_ 0.8 0.6\n", "[sound] minecraft:sound.f_11668_ 0.5 0.5\n",
                "[sound] minecraft:sound.f_11871_ 0.6 1.4\n");
        assertFalse(out.substring(out.indexOf("soundalerts → §cOFF")).contains("[sound]"), out);
    }

    @Test
    void backpackScreenIsSizedByItsRows() throws Exception {
        String out = run("join Steve", "give Steve dasuperiorweight:leather_backpack", "use Steve", "screen");
        // One row makes the top blit 17 + 18 = 35 high; centring 176 × 132 in 427 × 240 gives x
        // 125 and y 54.
        has(out, "screen BackpackScreen Leather Backpack\nfill 0 0 427 240 #c0101010\n"
                + "blit minecraft:textures/gui/container/generic_54.png 125 54 uv 0 0 size 176 35\n"
                + "blit minecraft:textures/gui/container/generic_54.png 125 89 uv 0 126 size 176 97\n"
                + "text \"Leather Backpack\" 133 60 #00a0522d\ntext \"Inventory\" 133 92 #00404040\n");
    }

    @Test
    void wornBackpackShowsTheHighestTier() throws Exception {
        // Only the second render, with backpacks carried, may print the body, strap and flap
        // parts.
        String out = run("join Steve", "render", "give Steve dasuperiorweight:leather_backpack",
                "give Steve dasuperiorweight:diamond_backpack", "render");
        has(out, "player Steve model default layers 1\nplayer Steve model default layers 1\npart body box -4.0,0.0,0.0 8.0x10.0x4.0 "
                + "uv 0,0 at 0.0000,0.1125,0.1125 scale 0.90 into entity dasuperiorweight:textures/entity/backpack.png "
                + "light 15728880 overlay 655360 colour 0.33 1.00 1.00 1.00\npart strap_left", "part strap_right", "part flap");
    }
}
