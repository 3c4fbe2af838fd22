/*
 * Draws a widening ring of fireworks sparks and flames around a player killed by someone whose
 * chosen kill effect is "nuke". The handler starts a task that draws one ring per server tick and
 * cancels itself once the radius passes 10.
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

public class Nuke implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public Nuke(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();
            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("nuke")) {
                    new BukkitRunnable() {
                        double t = Math.PI / 4;
                        // Captured once, so every ring is centred where the victim died; each
                        // point is added and then subtracted again, which keeps the centre fixed.
                        Location loc = d.getLocation();

                        public void run() {
                            // t is both the ring radius and the input to the height curve: from
                            // π/4 it grows 0.1π per tick, so the first ring has radius about 1.10
                            // and the 30th, about 10.21, is the last.
                            t = t + 0.1 * Math.PI;
                            for (double theta = 0; theta <= 2 * Math.PI; theta = theta + Math.PI / 32) {
                                double x = t * Math.cos(theta);
                                // Every point of a ring shares this height, e.g. t ≈ 1.10 gives
                                // 2·0.896·0.891 + 1.5 ≈ 3.10 blocks up.
                                double y = 2 * Math.exp(-0.1 * t) * Math.sin(t) + 1.5;
                                double z = t * Math.sin(theta);
                                loc.add(x, y, z);
                                ParticleEffect.FIREWORKS_SPARK.display(0, 0, 0, 0, 1, loc, 100d);
                                loc.subtract(x, y, z);

                                // With this extra π/64 each pass advances 3π/64, giving 43 sparks
                                // per ring, each followed by a flame.
                                theta = theta + Math.PI / 64;


                                x = t * Math.cos(theta);
                                y = 2 * Math.exp(-0.1 * t) * Math.sin(t) + 1.5;
                                z = t * Math.sin(theta);
                                loc.add(x, y, z);
                                ParticleEffect.FLAME.display(0, 0, 0, 0, 1, loc, 100d);
                                loc.subtract(x, y, z);
                            }

                            if (t > 10) {
                                this.cancel();
                            }

                        }
                    }.runTaskTimer(plugin, 0, 1);
                }

            }
        }
    }
}
