// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: a task that the server's scheduler runs every period ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private boolean cancelled;

    /** Runs first after delay ticks (0 is the next tick), then every period ticks, until cancel(). */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Bukkit.getServer().schedule(this, plugin, delay, period);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
