/*
 * Exercises each /weight subcommand through the console host, checking its printed feedback and
 * the server_settings.json saved under the world folder. Every run in a test shares one game
 * folder, so the next run reads what the last one saved. The restart and hand-edit tests depend on
 * that.
 */
package DA.dasuperiorweight.command;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Console;

class WeightCommandTest {
    @TempDir Path game;

    private String run(String... lines) throws Exception { return Console.run(game, lines); }

    /**
     * Reads the file as the last finished run left it.
     */
    private String settings() throws IOException { return Files.readString(game.resolve("world/server_settings.json")); }

    private static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), "missing <" + part + "> in\n" + out);
    }

    @Test
    void thresholdsAndMaxBar() throws Exception {
        has(run("/weight thresholds 100 200", "/weight maxbar 300", "/weight show"),
                "Orange threshold: §f100.0 kg", "Red threshold:    §f200.0 kg", "Max bar:          §f300.0");
    }

    @Test
    void itemOverrideNeedsARegisteredItemButRemoveDoesNot() throws Exception {
        // Any registered item is accepted, the mod's own backpack included. The unknown id is
        // rejected and not saved, so the list counts 2. A file holding only that id still lets
        // remove delete it, and the empty section then vanishes.
        String out = run("/weight item minecraft:iron_block 9", "/weight item dasuperiorweight:iron_backpack 4",
                "/weight item minecraft:nothing 3", "/weight show");
        has(out, "Item Overrides (2)", "minecraft:iron_block = 9.0 kg", "dasuperiorweight:iron_backpack = 4.0 kg",
                "error: §c[Weight] Unknown item: minecraft:nothing");
        assertFalse(settings().contains("minecraft:nothing"));
        Files.writeString(game.resolve("world/server_settings.json"), "{\"itemOverrides\": {\"minecraft:nothing\": 3.0}}");
        out = run("/weight item minecraft:nothing remove", "/weight show");
        has(out, "Override removed: minecraft:nothing");
        assertFalse(out.contains("Item Overrides"), out);
    }

    @Test
    void bonusAndMultiplierForOnlinePlayersWithinRange() throws Exception {
        // The first bonus fails because Steve has not joined yet, and 20 is over the multiplier's
        // bound of 10. A bonus of 20 lifts orange from 234 to 254, while the 2.0x multiplier
        // leaves the threshold alone.
        String out = run("/weight bonus Steve 20", "join Steve", "/weight bonus Steve 20", "/weight multiplier Steve 20",
                "/weight multiplier Steve 2", "/weight show Steve", "/weight bonus Steve remove",
                "/weight multiplier Steve remove", "/weight show Steve");
        has(out, "error: No player was found", "error: Double must not be more than 10.0, found 20.0",
                "Multiplier:       §f2.0x", "Bonus:            §f20.0 kg", "Effective orange:  §f254.0 kg",
                "Bonus removed for Steve", "Multiplier removed for Steve", "Multiplier:       §f1.0x\n");
    }

    @Test
    void toggleFlipsAFeatureAndListsTheKnownOnes() throws Exception {
        // Two toggles turn slowness off and back on, and the suggestions list all 17 features in a
        // fixed order.
        String out = run("/weight toggle slowness", "/weight toggle slowness", "/weight toggle bogus", "suggest /weight toggle ");
        has(out, "slowness → §cOFF", "slowness → §aON", "error: §c[Weight] Unknown feature: bogus",
                "§7Available: slowness, exhaustion,",
                "suggestions: slowness, exhaustion, jumppenalty, sprintblock, miningpenalty, falldamageboost, swimpenalty, "
                        + "attackpenalty, soundalerts, chatalerts, loginmessage, backpackbonus, backpackweight, hud, "
                        + "deathpenalty, creativebypass, armorslotweight\n");
    }

    @Test
    void exemptFlipsBothWays() throws Exception {
        String out = run("join Steve", "/weight exempt Steve", "/weight show Steve", "/weight exempt Steve", "/weight show Steve");
        has(out, "Steve is now §aexempt", "Exempt:           §ftrue", "Steve is now §cnot exempt", "Exempt:           §ffalse");
    }

    @Test
    void dimensionMultiplierNeedsQuotesForAColon() throws Exception {
        // An unquoted string argument stops at the colon, so only the quoted id works. In the
        // nether, 10 stone weigh 15.0 kg at 1.5x, and 10.0 again once the multiplier is removed.
        String out = run("/weight dimension minecraft:the_nether 1.5", "/weight dimension \"minecraft:the_nether\" 1.5",
                "/weight show", "join Steve", "set Steve dimension minecraft:the_nether", "give Steve minecraft:stone 10",
                "/weight show Steve", "/weight dimension \"minecraft:the_nether\" remove", "/weight show Steve");
        has(out, "error: Expected whitespace", "Dimension minecraft:the_nether = 1.5x weight", "minecraft:the_nether = 1.5x\n",
                "Effective weight:  §f15.0 kg", "Dimension multiplier removed", "Effective weight:  §f10.0 kg");
    }

    @Test
    void categoryDefaultsByNameInAnyCase() throws Exception {
        // The category name is matched in any case and stored in lower case.
        String out = run("/weight category ARMOR 4", "/weight category bogus 4", "suggest /weight category ", "/weight show");
        has(out, "Category armor default = 4.0 kg", "error: §c[Weight] Unknown category: bogus",
                "suggestions: metalblock, armor, tool, block, other, food, potion, projectile", "armor=4.0");
    }

    @Test
    void effectRatesByName() throws Exception {
        // The two rates are saved under the effect name plus Orange and Red.
        String out = run("/weight rate JUMP 0.2 0.5", "/weight rate bogus 0.2 0.5", "suggest /weight rate ");
        has(out, "jump rates: orange=0.2 red=0.5", "error: §c[Weight] Unknown effect: bogus",
                "suggestions: exhaustion, jump, mining, falldamage, attack, swim");
        has(settings(), "\"jumpOrange\": 0.2", "\"jumpRed\": 0.5");
    }

    @Test
    void syncIntervalWithinOneToTwoHundred() throws Exception {
        // The argument bounds refuse 0 and 201; 20 ticks shows as 1.0 s.
        String out = run("/weight syncinterval 0", "/weight syncinterval 201", "/weight syncinterval 20", "/weight show");
        has(out, "error: Integer must not be less than 1", "error: Integer must not be more than 200",
                "Sync interval = 20 ticks (1.0s)", "Sync interval:    §f20 ticks");
    }

    @Test
    void leaderboardRanksTheHeaviestFirst() throws Exception {
        // With nobody online a notice prints; otherwise Alex at 10.0 kg ranks above Steve at 0.0.
        String out = run("/weight leaderboard", "join Steve", "join Alex", "give Alex minecraft:stone 10", "/weight leaderboard");
        has(out, "§7[Weight] No players online.", "§c #1 §fAlex §7— §f10.0 kg\n§6 #2 §fSteve §7— §f0.0 kg");
    }

    @Test
    void showPrintsOptionalSectionsOnlyWhenFilled() throws Exception {
        // On a fresh game none of the optional sections print; one exempt player adds that
        // section.
        String out = run("/weight show");
        assertFalse(out.contains("Dimension Multipliers") || out.contains("Item Overrides") || out.contains("Exempt Players"), out);
        out = run("join Steve", "/weight exempt Steve", "/weight show", "/weight show Steve");
        has(out, "Exempt Players (1)", "§6═══ Steve ═══", "Raw weight:       §f0.0 kg",
                "Dimension:        §fminecraft:overworld (1.0x)", "Backpack bonus:   §f+0.0 kg", "Effective red:     §f456.0 kg");
    }

    @Test
    void reloadReadsTheFileAndResetRestoresDefaults() throws Exception {
        Path file = game.resolve("world/server_settings.json");
        // SequenceInputStream reads this stream only after the first stream's two commands are
        // used up. Its first read() then rewrites the saved orange 100.0 to 111.0 and hands over
        // the remaining four commands. The replace needs the exact text the thresholds command
        // saved, or the 111.0 check fails.
        InputStream edit = new InputStream() {
            private InputStream rest;

            @Override
            public int read() throws IOException {
                if (rest == null) {
                    Files.writeString(file, Files.readString(file).replace("\"orange\": 100.0", "\"orange\": 111.0"));
                    rest = new ByteArrayInputStream("/weight reload\n/weight show\n/weight reset\n/weight show\n".getBytes(StandardCharsets.UTF_8));
                }
                return rest.read();
            }
        };
        String out = Console.run(game, new SequenceInputStream(
                new ByteArrayInputStream("/weight thresholds 100 200\n/weight toggle hud\n".getBytes(StandardCharsets.UTF_8)), edit));
        // Reload keeps 111.0 and hud off; reset restores 234.0 and hud on, both in the output and
        // in the file.
        has(out, "Settings reloaded and synced.", "Orange threshold: §f111.0 kg", "hud: §cOFF",
                "ALL settings reset to defaults!", "Orange threshold: §f234.0 kg", "hud: §aON");
        has(settings(), "\"orange\": 234.0", "\"hud\": true");
    }

    @Test
    void settingsSurviveARestart() throws Exception {
        // Both runs share the folder, so the second start reads the saved thresholds, toggle and
        // exemption.
        run("/weight thresholds 100 200", "/weight toggle slowness", "join Steve", "/weight exempt Steve");
        has(settings(), "\"orange\": 100.0", "\"slowness\": false");
        String out = run("join Steve", "/weight show", "/weight show Steve");
        has(out, "Orange threshold: §f100.0 kg", "slowness: §cOFF", "Exempt:           §ftrue");
    }

    @Test
    void onlyTheConsoleMayUseWeight() throws Exception {
        String out = run("join Steve", "as Steve /weight toggle hud", "as Steve /weight show", "/weight toggle hud");
        has(out, "error: Unknown command", "hud → §cOFF");
        assertFalse(out.contains("hud → §aON") || out.contains("Global Settings"), out);
    }

    @Test
    void aHandEditedFileFallsBackKeyByKeyAndABrokenOneChangesNothing() throws Exception {
        // Keys fall back one by one. Orange 50 is kept while red stays 456, a sync interval of 0
        // becomes 1, the malformed slowness stays ON, and hud false and armor 4 are kept beside
        // the default tool 2.0.
        Path file = game.resolve("world/server_settings.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"thresholds\": {\"orange\": 50}, \"effects\": {\"syncIntervalTicks\": 0,"
                + " \"toggles\": {\"slowness\": {}, \"hud\": false}, \"categoryDefaults\": {\"armor\": 4}}}");
        String out = run("/weight show", "join Steve", "tick 2");
        has(out, "Orange threshold: §f50.0 kg", "Red threshold:    §f456.0 kg", "Sync interval:    §f1 ticks",
                "slowness: §aON", "hud: §cOFF", "armor=4.0 tool=2.0");
        // An array where an object belongs still lets the thresholds load, but text that is not
        // JSON leaves all defaults.
        Files.writeString(file, "{\"thresholds\": {\"orange\": 70}, \"itemOverrides\": [1]}");
        has(run("/weight show"), "Orange threshold: §f70.0 kg", "Red threshold:    §f456.0 kg");
        Files.writeString(file, "not json");
        has(run("/weight show"), "Orange threshold: §f234.0 kg");
    }
}
