/*
 * Draws an animated red double helix over a slain player's body when the killer's chosen effect is
 * "bloodhelix". The death handler starts a repeating task that runs at once and then every 3
 * ticks, turning the helix a step each run and cancelling itself after roughly 25 runs.
 */
package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import de.slikey.effectlib.util.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BloodHelix implements Listener {

    public Core plugin;

    public BloodHelix(Core plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public int Heigth = 0;

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        Player p = e.getEntity();
        if(p.getKiller() == null){return;}
        Player Killer = p.getKiller();
        if(plugin.pdEffects.get(Killer) == null){return;}
        if(plugin.pdEffects.get(Killer).equals("bloodhelix")) {

            new BukkitRunnable() {
                double phi = 0;
                // Read once when the task is built; each point is added to it and then taken off
                // again, so it stays the base for every run.
                Location location = p.getLocation();

                @Override
                public void run() {
                    phi += Math.PI / 8;
                    for (double t = 0; t <= 2 * Math.PI; t += Math.PI / 16) {
                        for (double i = 0; i <= 1; i += 1) {
                            // The radius 0.2·(2π − t) shrinks from about 1.26 at t = 0 to 0 at t =
                            // 2π while y climbs to about 3.14, giving a narrowing spiral; i = 1
                            // adds π to put a second strand opposite the first.
                            double x = 0.4 * (2 * Math.PI - t) * 0.5 * Math.cos(t + phi + i * Math.PI);
                            double y = 0.5 * t;
                            double z = 0.4 * (2 * Math.PI - t) * 0.5 * Math.sin(t + phi + i * Math.PI);
                            location.add(x, y, z);
                            ParticleEffect.REDSTONE.display(0, 0, 0, 0, 1, location, 100);
                            // Without this the offsets would pile up and each later point would
                            // drift further from the base.
                            location.subtract(x, y, z);
                        }
                    }
                    // phi rises by π/8 a run, so it passes 3π on roughly the 25th run and the task
                    // stops.
                    if (phi > 3 * Math.PI) cancel();
                }
            }.runTaskTimer(plugin, 0, 3);
        }
    }
}
