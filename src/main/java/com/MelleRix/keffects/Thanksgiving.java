/*
 * Sends cooked chicken and pumpkin pie fragments over a player killed by someone whose chosen kill
 * effect is "thanksgiving". The constructor registers the instance for death events, and the
 * handler returns silently when there is no player killer or the killer's pdEffects entry is
 * missing or different.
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

public class Thanksgiving implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public Thanksgiving(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();

            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("thanksgiving")) {
                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());


                    // Ten fragments of each item, spread 0.3 blocks per axis at speed 0.1 around
                    // the point one block above the victim, seen within 20 blocks.
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.COOKED_CHICKEN, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.PUMPKIN_PIE, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);



                }
            }
        }
    }
}
