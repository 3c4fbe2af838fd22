// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: what a server fires at its listeners.
package org.bukkit.event;

public abstract class Event {
}
