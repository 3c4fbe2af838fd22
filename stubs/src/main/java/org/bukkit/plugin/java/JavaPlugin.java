// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: the base of a plug-in's main class; its config is
// plugins/<name>/config.yml with the jar's config.yml as defaults, there as soon as the constructor has run.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private static String nextName;
    private static File nextDataFolder;

    private final String name = nextName;
    private final File dataFolder = nextDataFolder;
    private FileConfiguration config;

    /** Called by the server's loader before it builds a plug-in's main class. */
    public static void prepare(String name, File dataFolder) {
        nextName = name;
        nextDataFolder = dataFolder;
    }

    @Override
    public String getName() {
        return name;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration();
        try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            config.load(new File(dataFolder, "config.yml"), defaults);
        } catch (IOException e) {
            System.err.println("Cannot load config.yml of " + name + ": " + e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            System.err.println("Could not save config.yml of " + name + ": " + e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
