/*
 * Drives the dial end to end through Game: each test feeds typed commands to a fresh Game and
 * checks the text it prints. Each run gets a new world and a new player. The registry, the client
 * and the networking maps are static, so they carry over between runs. The expected readings rest
 * on a flat world with stone below y=0 and air above, and the player standing at 0.5, 0, 0.5.
 */
package zentevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import net.minecraft.class_7923;
import standin.Game;

class MidnightDangerDialTest {
    /** Runs the commands through the launcher with a new world and a new player, and returns what it printed. */
    static String run(String... commands) throws Exception {
        // The commands are joined by newlines, so one argument may carry several lines; the
        // autoflushing UTF-8 stream leaves all output in bytes once run returns.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new Game(new PrintStream(bytes, true, StandardCharsets.UTF_8))
                .run(new BufferedReader(new StringReader(String.join("\n", commands))));
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /**
     * Puts count hostile mobs at 1, 0, 1, next to the player.
     */
    static String mobs(int count) {
        return "mob 1 0 1\n".repeat(count);
    }

    @Test
    void startRegistersTheDialAndListsItInItsTab() throws Exception {
        // A max count of 1 means the dial was registered to stack to one, and tab prints the id of
        // each registered item the tab listener adds.
        assertEquals(1, class_7923.field_41178.get(Game.DIAL).maxCount);
        assertEquals("midnight-danger-dial-jlam3u6r:zentevel\n", run("tab"));
    }

    @Test
    void useGivesTheReading() throws Exception {
        // Two near mobs and near lava are mixed with an animal, a mob 16 blocks away on x and lava
        // at two far corners; the whole mix is expected to read 6.
        String out = run(mobs(2), "animal 2 0 2", "mob 16 0 0", "block 2 0 2 lava", "block -14 -1 15 lava",
                "block 15 10 -14 lava", "use");
        assertTrue(out.contains("[action bar] {field_1064}The Midnight Danger Dial reads: {field_1054}6 o'clock\n"), out);
        assertTrue(out.contains("Danger Level: 6/12"), out);
    }

    @Test
    void sneakUseOpensTheConfigScreenWithTheToggles() throws Exception {
        String out = run("sneak-use", "screen");
        // The title is centred at 160, half of the 320-wide window; the 200-wide toggles start at
        // x 60, since (320 - 200) / 2 = 60, and the 80-wide Done at 120.
        assertFalse(out.contains("Danger Level"), out);
        assertTrue(out.contains("[button] Hostiles: ON at 60,90 size 200x20\n[button] Lava: ON at 60,114 size 200x20\n"
                + "[button] Dangerous Falls: ON at 60,138 size 200x20\n[button] Done at 120,168 size 80x20\n"
                + "[text] Midnight Danger Dial Config centred at 160,60\n"), out);
    }

    @Test
    void doneSendsTheTogglesForThatPlayerAlone() throws Exception {
        // Done closes the screen, so the next screen command prints "no screen is open" and use
        // reads 1 with lava no longer counted; Hostiles clicked and then left with esc is expected
        // to keep no change.
        String out = run("block 2 0 2 lava", "sneak-use", "click Lava", "screen", "click Done", "screen", "use",
                "sneak-use", "click Hostiles", "esc", "sneak-use", "screen");
        assertTrue(out.contains("Lava: OFF"), out);
        assertTrue(out.contains("no screen is open\n[action bar] {field_1064}The Midnight Danger Dial reads: {field_1060}1 o'clock"), out);
        assertTrue(out.endsWith("[button] Hostiles: ON at 60,90 size 200x20\n[button] Lava: OFF at 60,114 size 200x20\n"
                + "[button] Dangerous Falls: ON at 60,138 size 200x20\n[button] Done at 120,168 size 80x20\n"
                + "[text] Midnight Danger Dial Config centred at 160,60\n"), out);
        // A new run has a new player with a new random id, and the same lava reads 2 again, so the
        // OFF setting did not reach it.
        assertTrue(run("block 2 0 2 lava", "use").contains("2 o'clock"));
    }

    @Test
    void tooltipShowsTheScaleOnlyWhenAdvanced() throws Exception {
        // The first line is the name from en_us.json, and the last is the glint line.
        String basic = run("tooltip");
        assertTrue(basic.startsWith("Midnight Danger Dial\n") && basic.endsWith("[glint] true\n"), basic);
        assertFalse(basic.contains("Danger Scale"), basic);
        assertTrue(run("tooltip advanced").endsWith("{field_1064}Danger Scale: 1 (safe) to 12 (extreme)\n[glint] true\n"));
    }

    @Test
    void fallDepthUnderThePlayer() throws Exception {
        // The player's floor at 0, -1, 0 stays stone, and these clear y -2 to -4 beneath it; three
        // air blocks read 1, four read 2 and six read 9.
        String air = "block 0 -2 0 air\nblock 0 -3 0 air\nblock 0 -4 0 air\n";
        assertTrue(run(air, "use").contains("reads: {field_1060}1 o'clock"));
        assertTrue(run(air, "block 0 -5 0 air", "use").contains("reads: {field_1060}2 o'clock"));
        assertTrue(run(air, "block 0 -5 0 air\nblock 0 -6 0 air\nblock 0 -7 0 air", "use")
                .contains("reads: {field_1065}9 o'clock"));
    }

    @Test
    void readingIsClampedAndBanded() throws Exception {
        // The edges below show that level - 1 mobs read level, so twelve mobs would give 13, yet
        // the reading is expected to stop at 12.
        assertTrue(run(mobs(12), "use").contains("Danger Level: 12/12"));
        // Pairs a level with the formatting expected at it, taken at the ends of each band: the
        // formatting changes between 3 and 4, between 6 and 7, and between 9 and 10.
        Object[][] edges = {{3, "field_1060"}, {4, "field_1054"}, {6, "field_1054"}, {7, "field_1065"},
                {9, "field_1065"}, {10, "field_1061"}};
        for (Object[] edge : edges) {
            int level = (int) edge[0];
            // Level 4 uses three mobs and expects {field_1054}4 o'clock.
            assertTrue(run(mobs(level - 1), "use").contains("{" + edge[1] + "}" + level + " o'clock"), "level " + level);
        }
    }
}
