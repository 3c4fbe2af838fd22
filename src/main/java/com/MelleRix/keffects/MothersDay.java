/*
 * Sends pink wool fragments and hearts over a player killed by someone whose chosen kill effect is
 * "mother". The constructor registers the instance, and the handler does nothing unless the victim
 * had a player killer whose pdEffects entry equals the key exactly.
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

public class MothersDay implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public MothersDay(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();
            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("mother")) {

                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());

                    // Ten fragments and then ten hearts, both spread 0.3 blocks per axis around
                    // the point one block above the victim and seen within 20 blocks.
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.PINK_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);
                    ParticleEffect.HEART.display(0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);

                }
            }
        }
    }
}
