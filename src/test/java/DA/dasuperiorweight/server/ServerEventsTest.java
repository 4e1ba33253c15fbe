/*
 * Checks the server-side weight rules through the console host: how inventory and worn armor sum,
 * the tier effects each sync applies, sparing creative and exempt players, chat and sound alerts,
 * login messages, and the jump, fall and mining penalties. Each run uses a new game folder where
 * Steve first gets LOAD, 25.8 kg, so thresholds 20 40 make him orange and 10 20 red.
 */
package DA.dasuperiorweight.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Console;

class ServerEventsTest {
    @TempDir Path game;

    /** 25.8 kg by the default category rules. */
    private static final String[] LOAD = {
        "join Steve", "give Steve minecraft:stone 10", "give Steve minecraft:iron_block 2", "give Steve minecraft:iron_sword",
        "give Steve minecraft:bread 3", "give Steve minecraft:potion", "give Steve minecraft:arrow 16", "give Steve minecraft:stick"
    };

    private int runs;

    /** Each run starts a new game, so no settings carry over. */
    private String run(String... lines) throws Exception {
        String[] all = new String[LOAD.length + lines.length];
        System.arraycopy(LOAD, 0, all, 0, LOAD.length);
        System.arraycopy(lines, 0, all, LOAD.length, lines.length);
        return Console.run(game.resolve(String.valueOf(runs++)), all);
    }

    private static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), "missing <" + part + "> in\n" + out);
    }

    @Test
    void inventoryWeightFollowsTheCategoryRulesOverridesAndMultipliers() throws Exception {
        // A 2 kg stone override adds 10 for 35.8, and the chestplate adds 3.0 for 38.8, which
        // drops back to 35.8 with armorslotweight off. The multipliers give 35.8 × 2 × 1.5 =
        // 107.4.
        String out = run("/weight show Steve", "/weight item minecraft:stone 2", "/weight show Steve",
                "wear Steve minecraft:iron_chestplate", "/weight show Steve", "/weight toggle armorslotweight", "/weight show Steve",
                "/weight multiplier Steve 2", "/weight dimension \"minecraft:overworld\" 1.5", "/weight show Steve");
        // Worn armor counts once, and not at all while armorslotweight is off.
        has(out, "Raw weight:       §f25.8 kg", "Raw weight:       §f35.8 kg", "Raw weight:       §f38.8 kg",
                "armorslotweight → §cOFF\n§6═══ Steve ═══\n§e  Raw weight:       §f35.8 kg", "Effective weight:  §f107.4 kg");
    }

    @Test
    void tierEffectsApplyOnEachSyncIntervalAndEachToggleSwitchesItsOwnOff() throws Exception {
        // A sync applies slowness with 39 ticks left, which counts down to 30 nine ticks later. In
        // water the red amplifier is 5, against 3 on land. Once light, the slowness keeps counting
        // down to 29 while attack speed is back to 4.0.
        String out = run("/weight thresholds 20 40", "tick", "status Steve", "tick 9", "status Steve",
                "/weight thresholds 10 20", "set Steve sprint on", "set Steve water on", "tick", "status Steve",
                "/weight thresholds 200 400", "tick 10", "status Steve");
        has(out, "effect slowness amplifier 1 ticks 39\nfood exhaustion 0.2\nsprinting false\nattack speed 3.4",
                "effect slowness amplifier 1 ticks 30\nfood exhaustion 0.2\n",
                "effect slowness amplifier 5 ticks 39\nfood exhaustion 0.8\nsprinting false\nattack speed 2.4",
                "effect slowness amplifier 5 ticks 29\nfood exhaustion 0.8\nsprinting false\nattack speed 4.0");
        out = run("/weight thresholds 10 20", "/weight toggle slowness", "/weight toggle exhaustion", "/weight toggle sprintblock",
                "/weight toggle swimpenalty", "/weight toggle attackpenalty", "set Steve sprint on", "set Steve water on",
                "tick", "status Steve");
        has(out, "slot 6 minecraft:stick 1\nfood exhaustion 0.0\nsprinting true\nattack speed 4.0");
    }

    @Test
    void creativeAndExemptPlayersAreSparedWhileTheBypassIsOn() throws Exception {
        // After creative or exemption the status has no slowness line, and jump and break speed
        // stay at base. With creativebypass off, creative gives no relief.
        String out = run("/weight thresholds 10 20", "tick", "set Steve creative on", "tick 10", "status Steve", "jump Steve");
        has(out, "slot 6 minecraft:stick 1\nfood exhaustion 0.6\nsprinting false\nattack speed 4.0\nvertical speed 0.42");
        out = run("/weight thresholds 10 20", "tick", "/weight exempt Steve", "tick 10", "status Steve", "mine Steve 1");
        has(out, "slot 6 minecraft:stick 1\nfood exhaustion 0.6\nsprinting false\nattack speed 4.0\nbreak speed 1.0");
        out = run("/weight thresholds 10 20", "/weight toggle creativebypass", "set Steve creative on", "tick", "status Steve");
        has(out, "effect slowness amplifier 3 ticks 39");
    }

    @Test
    void tierChangesRaiseChatAndSoundAlertsEachUnderItsToggle() throws Exception {
        // The first tick sets the tier without an alert. Red plays a sound and warns once. Light
        // with soundalerts off only chats, and orange with chatalerts off only plays a sound.
        String out = run("/weight thresholds 20 40", "tick", "/weight thresholds 10 20", "tick 10",
                "/weight toggle soundalerts", "/weight thresholds 200 400", "tick 10",
                "/weight toggle chatalerts", "/weight toggle soundalerts", "/weight thresholds 20 40", "tick 10");
        has(out, "[sound] minecraft:sound.f_11668_ 0.5 0.5\n[chat Steve] §c⚠ You are dangerously overloaded!",
                "soundalerts → §cOFF\n§a[Weight] Thresholds: orange=200.0 kg, red=400.0 kg\n[chat Steve] §a✓ Your load feels manageable again.\n",
                "[sound] minecraft:sound.f_12209_ 0.8 0.6\n");
        assertFalse(out.contains("You feel the weight"), out);
        assertEquals(1, out.split("§c⚠ You are dangerously overloaded!").length - 1, out);
        // Alex at 30 kg and Steve both turn orange, yet only one sound line is expected.
        out = run("join Alex", "give Alex minecraft:stone 30", "tick", "/weight thresholds 20 40", "tick 10");
        has(out, "[chat Alex] §6⚠ You feel the weight slowing you down...");
        assertEquals(1, out.split("\\[sound]").length - 1, out);
    }

    @Test
    void loginSendsTheMessageAndARejoinStartsWithoutAnAlert() throws Exception {
        // Each login states the tier, LOADED and then HEAVY. Neither a rejoin nor an untick'd
        // threshold change may raise an alert.
        String out = run("/weight thresholds 20 40", "tick", "leave Steve", "join Steve", "tick 10",
                "/weight thresholds 0 0", "leave Steve", "join Steve", "/weight toggle loginmessage", "leave Steve", "join Steve");
        has(out, "[chat Steve] §7[Weight] Carrying §f25.8 kg §7(§6LOADED§7)", "[chat Steve] §7[Weight] Carrying §f25.8 kg §7(§cHEAVY§7)",
                "loginmessage → §cOFF\nSteve left the game\nSteve joined the game\n");
        assertFalse(out.contains("[sound]") || out.contains("⚠") || out.contains("✓"), out);
    }

    @Test
    void jumpFallAndMiningPenaltiesByTier() throws Exception {
        // Jump 0.42 becomes 0.42 × 0.85 = 0.357 when orange and 0.42 × 0.6 = 0.252 when red; the
        // three toggles restore the base values.
        String out = run("jump Steve", "fall Steve 5", "mine Steve 1", "/weight thresholds 20 40", "jump Steve", "fall Steve 5",
                "mine Steve 1", "/weight thresholds 10 20", "jump Steve", "fall Steve 5", "mine Steve 1",
                "/weight toggle jumppenalty", "/weight toggle falldamageboost", "/weight toggle miningpenalty",
                "jump Steve", "fall Steve 5", "mine Steve 1");
        has(out, "vertical speed 0.42\ndamage multiplier 1.0\nbreak speed 1.0\n",
                "vertical speed 0.357\ndamage multiplier 1.3\nbreak speed 0.8\n",
                "vertical speed 0.252\ndamage multiplier 1.8\nbreak speed 0.5\n",
                "miningpenalty → §cOFF\nvertical speed 0.42\ndamage multiplier 1.0\nbreak speed 1.0\n");
        out = run("/weight thresholds 10 20", "set Steve creative on", "fall Steve 5", "set Steve creative off",
                "/weight exempt Steve", "jump Steve", "fall Steve 5");
        has(out, "damage multiplier 1.0\n", "vertical speed 0.42\ndamage multiplier 1.0\n");
    }

    @Test
    void everyWeightChangeIsSyncedToThePlayersAtOnce() throws Exception {
        // No tick runs, yet the HUD follows each change: 25.8 of 258 is 10%, and 25.8 and 35.8 of
        // 600 round to 4% and 6%.
        String out = run("/weight maxbar 258", "hud", "/weight reset", "hud", "give Steve minecraft:stone 10", "/weight reload", "hud");
        has(out, "text \"⚖ 25.8 kg (10%)\"", "text \"⚖ 25.8 kg (4%)\"", "text \"⚖ 35.8 kg (6%)\"");
    }
}
