package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import de.slikey.effectlib.util.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Plays the "pentagon" kill effect: a flat pentagon of flames, radius 2, at the victim's feet.
 */
public class Pentagon implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public Pentagon(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();
            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("pentagon")) {
                    Location loc = d.getLocation();
                    // Each of the five edges runs from one corner towards the next in 10 points.
                    for (int corner = 0; corner < 5; corner++) {
                        double from = corner * 2 * Math.PI / 5;
                        double to = (corner + 1) * 2 * Math.PI / 5;
                        for (int i = 0; i < 10; i++) {
                            double f = i / 10.0;
                            double x = 2 * ((1 - f) * Math.cos(from) + f * Math.cos(to));
                            double z = 2 * ((1 - f) * Math.sin(from) + f * Math.sin(to));
                            // loc is moved to the point and back, so it stays at the death spot.
                            loc.add(x, 0, z);
                            ParticleEffect.FLAME.display(0, 0, 0, 0, 1, loc, 100d);
                            loc.subtract(x, 0, z);
                        }
                    }
                }
            }
        }
    }
}
