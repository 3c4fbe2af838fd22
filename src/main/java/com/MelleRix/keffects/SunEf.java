/*
 * Becomes active when constructed, because the constructor hands it to the plugin manager; on a
 * player death it checks the killer's stored keyword in the plugin's pdEffects map and shows the
 * sun burst only for "sun".
 */
package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import de.slikey.effectlib.util.ParticleEffect;
import de.slikey.effectlib.util.ParticleEffect.ItemData;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Plays the "sun" kill effect: flames and sunflower fragments one block above the victim.
 */
public class SunEf implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public SunEf(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();
            // A killer without an entry yields null here and is skipped before equals is called.
            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("sun")) {
                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());
                    // Each call spreads its particles 0.3 on every axis at speed 0.1, 10 of them,
                    // visible within a range of 20; both kinds share one centre.
                    ParticleEffect.FLAME.display(0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.SUNFLOWER, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);
                }
            }
        }
    }
}
