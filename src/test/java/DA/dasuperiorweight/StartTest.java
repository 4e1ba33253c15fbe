/*
 * Boots a fresh game through the console host and checks what a new player meets: the console-only
 * /weight command, the login message, the three backpacks with the leather menu and screen, and
 * the saved settings file. The defaults expected are orange 234.0 kg, red 456.0 kg and a 600.0
 * bar.
 */
package DA.dasuperiorweight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Console;

class StartTest {
    @TempDir Path game;

    @Test
    void bootRegistersTheModAndItsCommandRunsFromTheConsoleOnly() throws Exception {
        String out = Console.run(game, "/weight show", "join Steve", "as Steve /weight show",
                "give Steve dasuperiorweight:leather_backpack", "give Steve dasuperiorweight:iron_backpack",
                "give Steve dasuperiorweight:diamond_backpack", "status Steve", "use Steve", "screen");
        assertTrue(out.startsWith("§6═══ DASuperiorWeight — Global Settings ═══\n§e  Orange threshold: §f234.0 kg\n"
                + "§e  Red threshold:    §f456.0 kg\n§e  Max bar:          §f600.0\n"), out);
        // Every feature toggle prints one ON or OFF line, so adding or removing a feature changes
        // this count of 17.
        assertEquals(17, out.lines().filter(l -> l.matches("§7  \\w+: §.(ON|OFF)")).count(), out);
        assertTrue(out.contains("[chat Steve] §7[Weight] Carrying §f0.0 kg §7(§aLIGHT§7)"), out);
        // Steve's own /weight show must be refused, because only the console may run the command.
        assertTrue(out.contains("\nerror: Unknown command"), out);
        assertTrue(out.contains("slot 0 dasuperiorweight:leather_backpack 1\nslot 1 dasuperiorweight:iron_backpack 1\n"
                + "slot 2 dasuperiorweight:diamond_backpack 1\n"), out);
        assertTrue(out.contains("menu Leather Backpack (45 slots)\nscreen BackpackScreen Leather Backpack"), out);
        assertTrue(Files.exists(game.resolve("world/server_settings.json")));
    }
}
