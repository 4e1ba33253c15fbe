/*
 * Drives backpacks through the console host: opening the menu and client screen, shift-click
 * moves, keeping contents, the tooltip, weight and threshold bonuses, and the creative tab.
 * Leather, iron and diamond backpacks hold 9, 18 and 27 slots, so their menus have 45, 54 and 63
 * slots with the player's 36 after them.
 */
package DA.dasuperiorweight.backpack;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Console;

/** Menu slots: backpack 0..n-1, then the main inventory, then the hotbar (an iron backpack's hotbar starts at 45). */
class BackpackTest {
    @TempDir Path game;

    private int runs;

    /**
     * Prepends the join so Steve is online for every line, and runs++ gives each call its own
     * fresh game folder.
     */
    private String run(String... lines) throws Exception {
        String[] all = new String[lines.length + 1];
        all[0] = "join Steve";
        System.arraycopy(lines, 0, all, 1, lines.length);
        return Console.run(game.resolve(String.valueOf(runs++)), all);
    }

    private static void has(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), "missing <" + part + "> in\n" + out);
    }

    @Test
    void usingABackpackOpensItsMenuAndTheClientScreen() throws Exception {
        String out = run("give Steve dasuperiorweight:iron_backpack", "use Steve", "screen");
        has(out, "menu Iron Backpack (54 slots)", "screen BackpackScreen Iron Backpack");
        // 2304 stone is 36 stacks of 64, which fills every main and hotbar slot, so the backpack
        // is used from the offhand; afterwards a plain use must open no menu.
        out = run("give Steve minecraft:stone 2304", "give Steve dasuperiorweight:leather_backpack", "use Steve offhand", "screen",
                "close Steve", "use Steve");
        has(out, "menu Leather Backpack (45 slots)", "screen BackpackScreen Leather Backpack", "closed\n");
        assertFalse(out.contains("closed\nmenu"), out);
    }

    @Test
    void quickMoveStoresAndTakesOutButNeverNestsBackpacks() throws Exception {
        // Menu slots 45 to 48 are the hotbar's iron backpack, 64 stone, leather backpack and 10
        // stone. The stone goes in, but both backpacks report moved empty, and quickmove 0 returns
        // the 64 stone to hotbar slot 8 while the 10 stay stored.
        String out = run("give Steve dasuperiorweight:iron_backpack", "give Steve minecraft:stone 64",
                "give Steve dasuperiorweight:leather_backpack", "give Steve minecraft:stone 10", "use Steve",
                "quickmove Steve 46", "quickmove Steve 48", "quickmove Steve 47", "quickmove Steve 45",
                "quickmove Steve 0", "status Steve");
        has(out, "moved minecraft:stone x64\nmoved minecraft:stone x10\nmoved empty\nmoved empty\nmoved minecraft:stone x64\n",
                "slot 0 dasuperiorweight:iron_backpack 1\nslot 2 dasuperiorweight:leather_backpack 1\nslot 8 minecraft:stone 64\nfood");
    }

    @Test
    void contentsStayWithTheBackpackAfterClosing() throws Exception {
        String out = run("give Steve dasuperiorweight:iron_backpack", "give Steve minecraft:stone 5", "use Steve",
                "quickmove Steve 46", "close Steve", "use Steve", "quickmove Steve 0", "status Steve");
        has(out, "moved minecraft:stone x5\nclosed\nmenu Iron Backpack (54 slots)\nmoved minecraft:stone x5\n",
                "slot 8 minecraft:stone 5");
    }

    @Test
    void tooltipShowsSlotsBonusStacksAndContentWeight() throws Exception {
        // The diamond hotbar starts at 27 + 27 = 54, so 55 and 56 are the stone and the stick,
        // stored together as 3.5 kg.
        String out = run("give Steve dasuperiorweight:diamond_backpack", "give Steve minecraft:stone 3", "give Steve minecraft:stick",
                "tooltip Steve", "use Steve", "quickmove Steve 55", "quickmove Steve 56", "tooltip Steve");
        has(out, "dasuperiorweight:diamond_backpack\n  §7Slots: §f27\n  §7Carry bonus: §a+250.0 kg\nmenu",
                "  §7Stored: §e2 stacks\n  §7Content weight: §63.5 kg\n");
    }

    @Test
    void backpacksAddTheirContentsAndRaiseTheThresholdsUnderTheirToggles() throws Exception {
        // Two leather backpacks add +100.0 kg, which raises orange from 234 to 334. With
        // backpackweight off, the 10 stored stone drop out of 13.0, leaving 3.0. With
        // backpackbonus off, the bonus is +0.0.
        String out = run("give Steve dasuperiorweight:leather_backpack 2", "give Steve minecraft:stone 10", "use Steve",
                "quickmove Steve 38", "/weight show Steve", "/weight toggle backpackweight", "/weight toggle backpackbonus",
                "/weight show Steve");
        has(out, "Raw weight:       §f13.0 kg", "Backpack bonus:   §f+100.0 kg", "Effective orange:  §f334.0 kg",
                "Effective red:     §f556.0 kg", "Raw weight:       §f3.0 kg", "Backpack bonus:   §f+0.0 kg",
                "Effective orange:  §f234.0 kg");
        // One of each tier sums to +420.0 kg, which is 50 for leather, 250 for diamond and so 120
        // for iron.
        out = run("give Steve dasuperiorweight:leather_backpack", "give Steve dasuperiorweight:iron_backpack",
                "give Steve dasuperiorweight:diamond_backpack", "/weight show Steve");
        has(out, "Raw weight:       §f6.0 kg", "Backpack bonus:   §f+420.0 kg");
    }

    @Test
    void creativeTabListsTheThreeBackpacks() throws Exception {
        has(run("tab"), "tab DASuperiorWeight icon dasuperiorweight:leather_backpack items dasuperiorweight:leather_backpack, "
                + "dasuperiorweight:iron_backpack, dasuperiorweight:diamond_backpack\n");
    }
}
