package com.MelleRix.killeffects;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in in the stand-in server, in a temporary server folder, loaded from the plugin.yml on the class path. */
abstract class ServerHarness {

    @TempDir
    File folder;
    Server server;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    void start() {
        server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
        server.load(ServerHarness.class::getClassLoader);
    }

    /** Feeds console lines and returns what the server printed for them. */
    String run(String... lines) {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    File configFile() {
        return new File(folder, "plugins/KillEffects/config.yml");
    }

    String config() throws IOException {
        return Files.readString(configFile().toPath());
    }

    /** Writes config.yml before the plug-in starts; the jar's defaults fill in the rest. */
    void config(String yaml) throws IOException {
        configFile().getParentFile().mkdirs();
        Files.writeString(configFile().toPath(), yaml);
    }

    @AfterEach
    void stop() {
        if (server != null) {
            server.console("stop");
        }
    }
}
