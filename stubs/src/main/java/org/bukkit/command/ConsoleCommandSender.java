// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: the console, which holds every permission.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {

    @Override
    public String getName() {
        return "console";
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[console] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
