/*
 * Plays heart particles above a player killed by another player when the killer's pdEffects entry
 * on the plugin equals "heart". Constructing the object registers it for death events.
 */
package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import de.slikey.effectlib.util.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Plays the "heart" kill effect: hearts one block above the victim.
 */
public class Heart implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public Heart(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        // Deaths from mobs, falls and the like have no killing player and are skipped.
        if (d.getKiller() != null) {
            Player p = d.getKiller();
            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("heart")) {
                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());
                    // Ten hearts spread 0.3 on each axis at speed 0.1, visible within 20 blocks.
                    ParticleEffect.HEART.display(0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);
                }
            }
        }
    }
}
