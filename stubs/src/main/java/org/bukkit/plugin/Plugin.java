// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
