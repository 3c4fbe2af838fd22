// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: the one world, where every player stands.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class World {

    private final Server server;
    private final String name;

    World(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Player> getPlayers() {
        return new ArrayList<>(server.getOnlinePlayers());
    }

    public void strikeLightningEffect(Location loc) {
        server.print("[" + name + "] lightning at " + loc.getX() + " " + loc.getY() + " " + loc.getZ());
    }
}
