/*
 * Exercises the plugin end to end through run, whose returned text gives each line with its hearer
 * in brackets, such as "[Steve]" or "[console]". Each test calls start first, some after writing a
 * config of their own. Commands led by a player name are typed by that player, bare ones come from
 * the console, and "kill A B" makes A die at B's hand. The saved helper reads the config back so
 * storage can be checked after quits, kicks and stops.
 */
package com.MelleRix.killeffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** The start, the menu, the commands and the file storage, as players and the console use them. */
class CoreTest extends ServerHarness {

    /**
     * NO_PERMISSION lacks the speaker prefix, so callers prepend "[Steve] " or "[Alex] "; the
     * sound and close lines are the ones Steve gets from a menu click.
     */
    static final String NO_PERMISSION = "You do not have permission to use this effect!\n";
    static final String SELECT_SOUND = "[Steve] hears ENTITY_EXPERIENCE_ORB_PICKUP volume 1.0 pitch 1.0\n";
    static final String NO_ICON_SOUND = "[Steve] hears BLOCK_NOTE_BLOCK_BASS volume 1.0 pitch 1.0\n";
    static final String CLOSES = "[Steve] closes the inventory\n";

    /**
     * Parses the whole config text as YAML and returns the player's entry under Data, or null when
     * Data is absent or holds no such name.
     */
    @SuppressWarnings("unchecked")
    String saved(String name) throws IOException {
        Map<String, Object> data = (Map<String, Object>) new Yaml().<Map<String, Object>>load(config()).get("Data");
        return data == null ? null : (String) data.get(name);
    }

    @Test
    void startWritesEveryDefaultAndReloadLoadsOnlinePlayersEffects() throws IOException {
        start();
        try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            // Compared as parsed YAML, so only keys and values must match the bundled config.yml,
            // not layout or comments.
            assertEquals(new Yaml().<Object>load(defaults), new Yaml().<Object>load(config()));
        }
        run("join Steve", "join Alex", "op Steve", "Steve /ke heart");
        // After reload only Steve, the one player with an entry, gets the loaded message, and both
        // players see his heart burst when he kills Alex.
        assertEquals("[Steve] Your kill effect has been loaded.\n[Steve] sees HEART x10\n[Alex] sees HEART x10\n",
                run("reload", "kill Alex Steve"));
    }

    @Test
    void keOpensPageOneAndKe2PageTwoEachWithItsPermission() {
        start();
        String noGui = "[Steve] You do not have permission to open this menu!\n";
        // Without killeffects.gui both pages are refused with the same message.
        assertEquals(noGui + noGui, run("join Steve", "Steve /ke", "Steve /ke 2"));
        run("perm Steve killeffects.gui");
        String one = run("Steve /ke");
        // The menu is listed as slot, name and material, from slot 0 to slot 53, with glass panes
        // as filler.
        assertTrue(one.startsWith("[Steve] opens \"Kill Effects\": 0 - (BLACK_STAINED_GLASS_PANE), "), one);
        assertTrue(one.contains(", 4 Clear effect (BARRIER), ") && one.contains(", 9 Flame (BLAZE_POWDER), ")
                && one.contains(", 43 Emerald (EMERALD), 44 Blood Helix (REDSTONE_TORCH), "), one);
        assertTrue(one.endsWith(", 53 Next page (ARROW)\n"), one);
        // killeffects.gui alone does not open page two; that also needs killeffects.gui2.
        assertEquals(noGui, run("Steve /ke 2"));
        run("perm Steve killeffects.gui2");
        String two = run("Steve /ke 2");
        assertTrue(two.contains(", 9 Nuke (TNT_MINECART), ") && two.contains(", 22 Easter (EGG), ")
                && two.contains(", 26 Valentine's Day (POPPY), 45 Previous page (FEATHER), "), two);
        // Page two's icons stop at slot 26, and the next listed entry is the previous-page button
        // at 45.
        assertFalse(two.contains(", 27 "), two);
    }

    @Test
    void clickingAnIconSelectsItsKeywordAndNextAndBackSwitchPages() {
        start();
        run("join Steve", "join Alex", "perm Steve killeffects.gui", "perm Steve killeffects.emerald", "Steve /ke");
        // A permitted click announces the choice, plays the pickup sound and closes the menu; the
        // kill below proves the keyword was stored.
        assertEquals("[Steve] [KillEffects] Emerald is now your kill effect.\n" + SELECT_SOUND + CLOSES, run("click Steve 43"));
        assertEquals("[Steve] sees ITEM_CRACK EMERALD x10\n[Alex] sees ITEM_CRACK EMERALD x10\n", run("kill Alex Steve"));
        run("Steve /ke");
        // Slot 53 on page one opens page two, which repeats the filler row and the clear button at
        // 4.
        assertTrue(run("click Steve 53").startsWith("[Steve] opens \"Kill Effects\": 0 - (BLACK_STAINED_GLASS_PANE), "
                + "1 - (BLACK_STAINED_GLASS_PANE), 2 - (BLACK_STAINED_GLASS_PANE), 3 - (BLACK_STAINED_GLASS_PANE), "
                + "4 Clear effect (BARRIER), 5 - (BLACK_STAINED_GLASS_PANE), 6 - (BLACK_STAINED_GLASS_PANE), "
                + "7 - (BLACK_STAINED_GLASS_PANE), 8 - (BLACK_STAINED_GLASS_PANE), 9 Nuke (TNT_MINECART)"));
        assertTrue(run("click Steve 45").contains(", 9 Flame (BLAZE_POWDER), "));
    }

    @Test
    void deniedFillerEmptyAndClearClicksAndEveryClickIsCancelled() {
        start();
        run("join Steve", "perm Steve killeffects.gui", "perm Steve killeffects.gui2", "Steve /ke 2");
        // Steve can open page two but lacks the Nuke permission, so slot 9 refuses with the bass
        // sound and still closes the menu.
        assertEquals("[Steve] " + NO_PERMISSION + NO_ICON_SOUND + CLOSES, run("click Steve 9"));
        run("Steve /ke 2");
        // Filler panes react with nothing; empty slots give only the bass sound.
        assertEquals("", run("click Steve 0"));
        assertEquals(NO_ICON_SOUND, run("click Steve 30"));
        Player steve = Bukkit.getPlayer("Steve");
        // Fires click events directly so their cancelled flag can be read for a filler, an empty
        // and a button slot.
        for (int slot : new int[] {0, 30, 45}) {
            InventoryClickEvent click = new InventoryClickEvent(steve, steve.getOpenInventory(), slot);
            server.getPluginManager().callEvent(click);
            assertTrue(click.isCancelled(), "slot " + slot);
        }
        // Clearing from the menu works here with only the two gui permissions, unlike /ke clear,
        // which needs killeffects.clear.
        assertEquals("[Steve] Your kill effect has been cleared.\n" + SELECT_SOUND + CLOSES, run("click Steve 4"));
    }

    @Test
    void keEffectAndKeHolidaySelectForOneselfWithTheKeywordsPermission() {
        start();
        // Choosing by command needs killeffects.<keyword>, ignores case, and answers an unknown
        // keyword with nothing.
        assertEquals("[Steve] " + NO_PERMISSION, run("join Steve", "join Alex", "Steve /ke gold"));
        run("perm Steve killeffects.gold", "perm Steve killeffects.stpatrick");
        assertEquals("[Steve] [KillEffects] Gold is now your kill effect.\n", run("Steve /ke Gold"));
        assertEquals("[Steve] sees ITEM_CRACK GOLD_INGOT x10\n[Alex] sees ITEM_CRACK GOLD_INGOT x10\n", run("kill Alex Steve"));
        assertEquals("[Steve] [KillEffects] Saint Patrick's Day is now your kill effect.\n", run("Steve /ke stpatrick"));
        assertEquals("", run("Steve /ke unknown"));
    }

    @Test
    void everyKeywordIsNamedFromItsConfigKeyForOneselfAndForOthers() {
        start();
        run("join Steve", "op Steve");
        // Steve is op, so every keyword is allowed; each is tried by Steve himself and by the
        // console naming Steve, and the message must carry the prefix and a display name rather
        // than null.
        for (String keyword : EffectsTest.KEYWORDS) {
            for (String command : new String[] {"Steve /ke " + keyword, "ke " + keyword + " Steve"}) {
                String said = run(command);
                assertTrue(said.startsWith("[Steve] [KillEffects] ") && !said.contains("null"), command + ": " + said);
            }
        }
        assertEquals("[Steve] [KillEffects] Blood Helix is now your kill effect.\n", run("Steve /ke BLOODHELIX"));
        assertEquals("[Steve] [KillEffects] Mother's Day is now your kill effect.\n", run("ke mother Steve"));
    }

    @Test
    void keClearStoresTheClearMarkerThatPlaysNothing() throws IOException {
        start();
        run("join Steve", "join Alex", "perm Steve killeffects.flame", "Steve /ke flame");
        // /ke clear has its own permission, killeffects.clear, even for a player holding an
        // effect's permission.
        assertEquals("[Steve] " + NO_PERMISSION, run("Steve /ke clear"));
        run("perm Steve killeffects.clear");
        assertEquals("[Steve] Your kill effect has been cleared.\n", run("Steve /ke clear"));
        // After clearing, a kill shows nothing and quitting writes the marker instead of leaving
        // the entry out.
        assertEquals("", run("kill Alex Steve", "quit Steve"));
        assertEquals("%&#@$", saved("Steve"));
    }

    @Test
    void keReloadRereadsConfigYml() throws IOException {
        start();
        assertEquals("[Steve] You do not have permission to reload the config!\n", run("join Steve", "Steve /ke reload"));
        // The message is changed in the file on disk before the reload, so the new answer can only
        // come from rereading it.
        Files.writeString(configFile().toPath(), config().replace("The config has been reloaded.", "Fresh from disk."));
        run("perm Steve killeffects.reload");
        assertEquals("[Steve] Fresh from disk.\n", run("Steve /ke reload"));
    }

    @Test
    void openClearAndSelectForAnotherPlayerFromTheConsoleOrWithThePermission() {
        start();
        run("join Steve", "join Alex");
        // The console must name an online player; Bob never joined.
        assertEquals("[console] 'Bob' is not online!\n", run("ke open Bob"));
        String opened = run("ke open Steve");
        assertTrue(opened.startsWith("[Steve] opens \"Kill Effects\": ") && opened.endsWith("\n[console] Opening GUI for 'Steve'\n"));
        // The console selects for Steve although Steve holds no keyword permission.
        assertEquals("[Steve] [KillEffects] Christmas is now your kill effect.\n", run("ke christmas Steve"));
        assertEquals("[Steve] [KillEffects] Gold is now your kill effect.\n", run("ke gold Steve"));
        assertEquals("[Steve] sees ITEM_CRACK GOLD_INGOT x10\n[Alex] sees ITEM_CRACK GOLD_INGOT x10\n", run("kill Alex Steve"));
        assertEquals("[Steve] Your kill effect has been cleared.\n[console] Reset killeffects for 'Steve'\n", run("ke clear Steve"));
        // Without killeffects.effects.others Alex may not open, clear or select for someone else,
        // holiday keywords included.
        assertEquals(("[Alex] " + NO_PERMISSION).repeat(4),
                run("Alex /ke open Steve", "Alex /ke clear Steve", "Alex /ke flame Steve", "Alex /ke easter Steve"));
        run("perm Alex killeffects.effects.others");
        assertEquals("[Alex] 'Bob' is not online!\n", run("Alex /ke flame Bob"));
        assertEquals("[Steve] [KillEffects] Flame is now your kill effect.\n", run("Alex /ke flame Steve"));
    }

    @Test
    void wrongUseAnswersWithTheErrorOrTheUsage() {
        start();
        run("join Steve");
        // The console's two-argument form with an unknown keyword is rejected as invalid; a player
        // giving three arguments gets the format hint and the usage line.
        assertEquals("[console] /ke foo Steve is not a valid command\n", run("ke foo Steve"));
        assertEquals("[Steve] Please use the format /ke <particle>\n[Steve] /ke <particle>\n", run("Steve /ke a b c"));
        assertEquals("[console] This command can only be used as player.\n".repeat(2), run("ke", "ke flame"));
    }

    @Test
    void fileStorageWritesOnQuitKickAndDisableAndReadsBackOnJoin() throws IOException {
        start();
        // Quit and kick both write the entry and then drop it from pdEffects, as the empty map
        // afterwards shows.
        run("join Steve", "join Alex", "op Steve", "op Alex", "Steve /ke heart", "Alex /ke note", "quit Steve", "kick Alex");
        assertEquals("heart", saved("Steve"));
        assertEquals("note", saved("Alex"));
        assertTrue(((Core) server.getPlugin("KillEffects")).pdEffects.isEmpty());
        assertEquals("[Steve] Your kill effect has been loaded.\n", run("join Steve"));
        run("Steve /ke cloud", "stop");
        assertEquals("cloud", saved("Steve"));
    }

    @Test
    void noLoginMessageWhenDisabledAndJoinKeepsAnEntryAlreadySet() throws IOException {
        config("Settings:\n  LoginMessageEnabled: false\nData:\n  Steve: flame\n");
        start();
        // With LoginMessageEnabled false the effect still loads from Data, silently.
        assertEquals("", run("join Steve"));
        Core core = (Core) server.getPlugin("KillEffects");
        Player steve = Bukkit.getPlayer("Steve");
        assertEquals("flame", core.pdEffects.get(steve));
        core.pdEffects.put(steve, "heart");
        // A second join event with an entry already present leaves it as it is instead of
        // reloading it from Data.
        server.getPluginManager().callEvent(new PlayerJoinEvent(steve));
        assertEquals("heart", core.pdEffects.get(steve));
    }
}
