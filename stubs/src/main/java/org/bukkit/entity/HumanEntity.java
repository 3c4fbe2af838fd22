// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: who clicks in an inventory.
package org.bukkit.entity;

public interface HumanEntity {

    String getName();
}
