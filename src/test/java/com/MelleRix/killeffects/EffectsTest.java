/*
 * Checks what a kill shows to the killer, Steve, over the following 100 ticks, in the compact form
 * kill() builds, with his effect chosen by /ke or written into Data. The parameterized test pins
 * each listed keyword's particles, counts and timing; the other two cover a custom entry in Data
 * and deaths that must show nothing.
 */
package com.MelleRix.killeffects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** What the killer's effect shows at the victim, tick by tick until it ends. */
class EffectsTest extends ServerHarness {

    /**
     * The 53 keywords the table below covers, in the same order; CoreTest reuses this list to
     * check every keyword's display name.
     */
    static final String[] KEYWORDS = ("flame heart rainbow firework cloud lightning coin happy potion blood note flower chess tnt"
            + " treasure water lava ender warm cold pastel fish cookie snow smoke meat angry enchanted sun thunder coal iron gold"
            + " diamond emerald bloodhelix nuke circle vortex dna disco dragon pentagon halloween thanksgiving blackfriday father"
            + " mother stpatrick easter newyear christmas valentinesday").split(" ");

    /** Steve's view of a kill, lightning included, with a run of equal ticks written as N* once. */
    String kill() {
        // shown holds each consecutive distinct line once and times counts how often it came in a
        // row, so the two lists always have the same length.
        List<String> shown = new ArrayList<>();
        List<Integer> times = new ArrayList<>();
        for (String line : run("kill Alex Steve", "wait 100").split("\n")) {
            // Drops Steve's prefix and shortens the world's lightning line at 0.0 65.0 0.0 to the
            // word lightning, so thunder reads "lightning / CLOUD x10".
            line = line.replace("[Steve] sees ", "").replace("[world] lightning at 0.0 65.0 0.0", "lightning");
            // Alex's lines are left out so only Steve's view counts, and an empty run yields one
            // empty line, which is skipped.
            if (line.startsWith("[Alex] ") || line.isEmpty()) {
                continue;
            }
            // A line equal to the previous one extends that run: 24 identical REDSTONE x64 lines
            // for bloodhelix become one entry with count 24.
            if (!shown.isEmpty() && shown.get(shown.size() - 1).equals(line)) {
                times.set(times.size() - 1, times.get(times.size() - 1) + 1);
            } else {
                shown.add(line);
                times.add(1);
            }
        }
        List<String> runs = new ArrayList<>();
        for (int i = 0; i < shown.size(); i++) {
            // Runs of one are written bare and longer runs get the count and an asterisk, as in
            // 24* REDSTONE x64; runs are joined with " / ", so the circle's five different lines
            // give five parts.
            runs.add((times.get(i) > 1 ? times.get(i) + "* " : "") + shown.get(i));
        }
        return String.join(" / ", runs);
    }

    /**
     * Keyword and expected view are split on | because the expectations contain commas; ", " parts
     * share one line and " / " separates different lines in order.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "flame | FLAME x10",
            "heart | HEART x10",
            "rainbow | ITEM_CRACK RED_WOOL x2, ITEM_CRACK ORANGE_WOOL x2, ITEM_CRACK YELLOW_WOOL x2, ITEM_CRACK LIME_WOOL x2, ITEM_CRACK LIGHT_BLUE_WOOL x2, ITEM_CRACK BLUE_WOOL x2, ITEM_CRACK PURPLE_WOOL x2",
            "firework | FIREWORKS_SPARK x10",
            "cloud | CLOUD x10",
            "lightning | lightning",
            "coin | ITEM_CRACK GOLD_NUGGET x10",
            "happy | VILLAGER_HAPPY x10",
            "potion | SPELL_MOB x100",
            "blood | ITEM_CRACK REDSTONE_BLOCK x10, REDSTONE x10",
            "note | NOTE x10",
            "flower | ITEM_CRACK CHORUS_FLOWER x6, ITEM_CRACK SUNFLOWER x6, ITEM_CRACK ROSE_RED x6, ITEM_CRACK ACACIA_SAPLING x2, ITEM_CRACK SPRUCE_SAPLING x2, ITEM_CRACK DANDELION_YELLOW x8, ITEM_CRACK DARK_OAK_SAPLING x6",
            "chess | ITEM_CRACK BLACK_WOOL x10, ITEM_CRACK WHITE_WOOL x10",
            "tnt | EXPLOSION_LARGE x1, ITEM_CRACK TNT x10",
            "treasure | ITEM_CRACK CHEST x3, ITEM_CRACK GOLD_INGOT x3, ITEM_CRACK DIAMOND x3, ITEM_CRACK EMERALD x3",
            "water | WATER_SPLASH x10, DRIP_WATER x10",
            "lava | LAVA x10, DRIP_LAVA x10",
            "ender | PORTAL x12, ITEM_CRACK END_STONE x6",
            "warm | ITEM_CRACK BLUE_WOOL x5, ITEM_CRACK RED_STAINED_GLASS_PANE x5, ITEM_CRACK YELLOW_WOOL x5, FLAME x3",
            "cold | ITEM_CRACK ICE x10, SNOW_SHOVEL x10",
            "pastel | ITEM_CRACK WHITE_STAINED_GLASS_PANE x5, ITEM_CRACK RED_STAINED_GLASS_PANE x5, ITEM_CRACK PINK_STAINED_GLASS_PANE x5, REDSTONE x3",
            "fish | ITEM_CRACK TROPICAL_FISH x2, ITEM_CRACK PUFFERFISH x2, ITEM_CRACK COD x2, ITEM_CRACK SALMON x2, WATER_WAKE x10",
            "cookie | ITEM_CRACK COOKIE x10",
            "snow | SNOWBALL x10, ITEM_CRACK SNOW_BLOCK x10",
            "smoke | SMOKE_LARGE x10, SMOKE_NORMAL x10",
            "meat | ITEM_CRACK COOKED_BEEF x10, ITEM_CRACK COOKED_PORKCHOP x10, ITEM_CRACK COOKED_CHICKEN x10",
            "angry | VILLAGER_ANGRY x10",
            "enchanted | ENCHANTMENT_TABLE x10",
            "sun | FLAME x10, ITEM_CRACK SUNFLOWER x10",
            "thunder | lightning / CLOUD x10",
            "coal | ITEM_CRACK COAL x10",
            "iron | ITEM_CRACK IRON_INGOT x10",
            "gold | ITEM_CRACK GOLD_INGOT x10",
            "diamond | ITEM_CRACK DIAMOND x10",
            "emerald | ITEM_CRACK EMERALD x10",
            "bloodhelix | 24* REDSTONE x64",
            "nuke | 30* FIREWORKS_SPARK x43, FLAME x43",
            "circle | CLOUD x100, SMOKE_NORMAL x100 / CLOUD x100, SMOKE_NORMAL x100, FLAME x30 / CLOUD x100, SMOKE_NORMAL x100, FLAME x60 / CLOUD x100, SMOKE_NORMAL x100, FLAME x90 / CLOUD x100, SMOKE_NORMAL x100, FLAME x120",
            "vortex | 40* FLAME x3",
            "dna | 20* FLAME x16, REDSTONE x16, WATER_SPLASH x8",
            "disco | 20* SPELL_MOB x20, REDSTONE x30",
            "dragon | 30* FLAME x32",
            "pentagon | FLAME x50",
            "halloween | ITEM_CRACK PUMPKIN x10, ITEM_CRACK BLACK_WOOL x10",
            "thanksgiving | ITEM_CRACK COOKED_CHICKEN x10, ITEM_CRACK PUMPKIN_PIE x10",
            "blackfriday | ITEM_CRACK BLACK_WOOL x10, ITEM_CRACK LEGACY_DOUBLE_PLANT x10",
            "father | ITEM_CRACK LIGHT_BLUE_WOOL x10, HEART x10",
            "mother | ITEM_CRACK PINK_WOOL x10, HEART x10",
            "stpatrick | ITEM_CRACK LIME_WOOL x10, ITEM_CRACK LIME_STAINED_GLASS_PANE x10, ITEM_CRACK SUNFLOWER x10",
            "easter | ITEM_CRACK EGG x10, ITEM_CRACK WHITE_WOOL x8, ITEM_CRACK RED_WOOL x4, ITEM_CRACK LIME_WOOL x8, ITEM_CRACK PINK_WOOL x8, ITEM_CRACK LIGHT_BLUE_WOOL x8, ITEM_CRACK YELLOW_WOOL x8, ITEM_CRACK ORANGE_WOOL x8, ITEM_CRACK BLUE_WOOL x8, ITEM_CRACK BLACK_WOOL x8, ITEM_CRACK PURPLE_WOOL x8, ITEM_CRACK MAGENTA_WOOL x8, ITEM_CRACK GRAY_WOOL x8, ITEM_CRACK CYAN_WOOL x8, ITEM_CRACK BROWN_WOOL x2, ITEM_CRACK GREEN_WOOL x4, ITEM_CRACK LIGHT_GRAY_WOOL x6",
            "newyear | FIREWORKS_SPARK x10, ITEM_CRACK FIREWORK_ROCKET x10",
            "christmas | ITEM_CRACK SNOW_BLOCK x10, ITEM_CRACK RED_WOOL x10, ITEM_CRACK WHEAT x10, ITEM_CRACK APPLE x10",
            "valentinesday | HEART x10, ITEM_CRACK RED_STAINED_GLASS_PANE x10, ITEM_CRACK RED_WOOL x10"
    })
    void eachKeywordPlaysItsOwnEffect(String keyword, String shown) {
        start();
        // Steve is op, so every keyword is permitted without listing permissions.
        run("join Alex", "join Steve", "op Steve", "Steve /ke " + keyword);
        assertEquals(shown, kill());
    }

    @Test
    void storedCustomPlaysTheConfiguredParticles() throws IOException {
        // Only a Data entry is written; the custom keyword still plays FLAME x10 and HEART x5 once
        // Steve joins and kills Alex.
        config("Data:\n  Steve: custom\n");
        start();
        run("join Alex", "join Steve");
        assertEquals("FLAME x10, HEART x5", kill());
    }

    @Test
    void aDeathWithoutKillerOrByAKillerWithoutEntryShowsNothing() {
        start();
        // Steve's flame survives the quit and rejoin, yet neither his death without a killer nor
        // his death at the hands of Alex, who has no entry, shows anything.
        run("join Alex", "join Steve", "op Steve", "Steve /ke flame", "quit Steve", "join Steve");
        assertEquals("", run("kill Steve", "kill Steve Alex", "wait 100"));
    }
}
