/*
 * Runs the plugin with MySQL storage switched on and reads the currentEffects table directly over
 * JDBC to see what each quit, kick and stop wrote, keyed by the player's UUID string.
 */
package com.MelleRix.killeffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

/** MySQL storage, against the MariaDB that the README's test command starts with config.yml's settings. */
class MySQLTest extends ServerHarness {

    /**
     * Collects every playerEffect row for one UUID; more than one element would mean duplicate
     * rows.
     */
    List<String> rows(Connection db, String uuid) throws SQLException {
        List<String> effects = new ArrayList<>();
        try (PreparedStatement select = db.prepareStatement("SELECT playerEffect FROM currentEffects WHERE uuid = ?")) {
            select.setString(1, uuid);
            try (ResultSet result = select.executeQuery()) {
                while (result.next()) {
                    effects.add(result.getString(1));
                }
            }
        }
        return effects;
    }

    @Test
    void theTableIsCreatedOnEnableAndKeepsOneRowPerPlayerUpsertedOnQuitKickAndDisable() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mysql://localhost:3306/killeffects", "killeffects", "killeffects");
                Statement statement = db.createStatement()) {
            // Dropping the table first means any table seen later was made by the plugin on start.
            statement.execute("DROP TABLE IF EXISTS currentEffects");
            config("MySQL:\n  enabled: true\n");
            start();
            run("join Steve", "join Alex", "op Steve");
            String steve = Bukkit.getPlayer("Steve").getUniqueId().toString();
            // Right after joining, Steve has no row yet.
            assertEquals(List.of(), rows(db, steve));

            run("Steve /ke heart", "quit Steve");
            assertEquals(List.of("heart"), rows(db, steve));
            assertEquals("[Steve] Your kill effect has been loaded.\n", run("join Steve"));
            run("Steve /ke cloud", "kick Steve");
            // Each save replaces the single row, so the list keeps exactly one value: heart, then
            // cloud, then note.
            assertEquals(List.of("cloud"), rows(db, steve));
            run("join Steve", "Steve /ke note", "stop");
            assertEquals(List.of("note"), rows(db, steve));

            // A second start reads the row back on join, and the kill shows the stored note.
            start();
            assertTrue(run("join Steve", "join Alex").startsWith("[Steve] Your kill effect has been loaded.\n"));
            assertEquals("[Steve] sees NOTE x10\n[Alex] sees NOTE x10\n", run("kill Alex Steve"));
        }
    }

    @Test
    void withoutAConnectionFromTheStartStopStillTriesToSaveEveryone() throws Exception {
        // Port 1 makes the connection fail from the start; stop still logs an upload attempt for
        // each online player.
        config("MySQL:\n  enabled: true\n  port: '1'\n");
        start();
        String stop = run("join Steve", "join Alex", "stop");
        assertTrue(stop.contains("[console] Steve is uploading") && stop.contains("[console] Alex is uploading"), stop);
    }
}
