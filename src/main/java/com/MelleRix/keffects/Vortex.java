/*
 * Starts a vortex particle effect one block above a player killed by someone whose chosen kill
 * effect is "vortex". The constructor builds the effect manager before registering for death
 * events, so the manager exists before any death can arrive.
 */
package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import de.slikey.effectlib.EffectManager;
import de.slikey.effectlib.effect.VortexEffect;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Vortex implements Listener {

    public Core plugin;
    public int Heigth = 0;
    // One manager tied to this plugin serves every death, and each vortex is built on it.
    public EffectManager em;

    public Vortex(Core instance) {
        plugin = instance;
        em = new EffectManager(plugin);
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();
            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("vortex")) {

                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());


                    // No shape settings are changed, so the vortex keeps VortexEffect's defaults;
                    // only its location is set before start.
                    final VortexEffect effect = new VortexEffect(em);
                    effect.setLocation(loc1);
                    
                    effect.start();
                }
            }
        }
    }
}
