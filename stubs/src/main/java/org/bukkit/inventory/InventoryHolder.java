// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: what owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
