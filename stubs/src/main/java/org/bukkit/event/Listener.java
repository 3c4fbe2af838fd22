// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: a holder of @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
