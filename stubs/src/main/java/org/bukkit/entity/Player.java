// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: an online player, who stands at the
// world spawn and whose messages, menus, sounds and particles the stand-in server prints.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements HumanEntity, CommandSender {

    private final String name;
    private final Location spawn;
    private Player killer;
    private InventoryView view;
    private final Map<String, Integer> seen = new LinkedHashMap<>();

    public Player(String name, Location spawn) {
        this.name = name;
        this.spawn = spawn;
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        // Always the offline-mode UUID derived from the name; an online-mode server gives the
        // account's UUID instead.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String node) {
        return Bukkit.getServer().hasPermission(name, node);
    }

    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(inventory);
        StringJoiner slots = new StringJoiner(", ");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                String shown = item.hasItemMeta() ? ChatColor.stripColor(item.getItemMeta().getDisplayName()) : "";
                slots.add(slot + " " + shown + " (" + item.getType() + ")");
            }
        }
        Bukkit.getServer().print("[" + name + "] opens \"" + ChatColor.stripColor(inventory.getTitle()) + "\": " + slots);
        return view;
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    public void closeInventory() {
        view = null;
        Bukkit.getServer().print("[" + name + "] closes the inventory");
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().print("[" + name + "] hears " + sound + " volume " + volume + " pitch " + pitch);
    }

    /**
     * Always a copy of the spawn point; Bukkit gives the player's current position.
     */
    public Location getLocation() {
        return new Location(spawn.getWorld(), spawn.getX(), spawn.getY(), spawn.getZ());
    }

    public Location getEyeLocation() {
        return getLocation().add(0, 1.62, 0);
    }

    public World getWorld() {
        return spawn.getWorld();
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    /**
     * Ignores location, offsets and extra and only tallies count by kind; Bukkit sends the
     * particles to the player's client.
     */
    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ, double extra, T data) {
        String kind = data instanceof ItemStack ? particle + " " + ((ItemStack) data).getType() : particle.name();
        seen.merge(kind, count, Integer::sum);
    }

    /** The particles shown since the last call, summed by kind, as the stand-in server prints them; null if none. */
    public String takeSeen() {
        if (seen.isEmpty()) {
            return null;
        }
        StringJoiner kinds = new StringJoiner(", ");
        seen.forEach((kind, count) -> kinds.add(kind + " x" + count));
        seen.clear();
        return kinds.toString();
    }
}
