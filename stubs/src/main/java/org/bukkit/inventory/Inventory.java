// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: a chest inventory with a title.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return index >= 0 && index < items.length ? items[index] : null;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }
}
