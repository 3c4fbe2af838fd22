// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: who types a command.
package org.bukkit.command;

public interface CommandSender {

    String getName();

    void sendMessage(String message);

    boolean hasPermission(String name);
}
