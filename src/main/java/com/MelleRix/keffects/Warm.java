/*
 * Sends blue wool, red glass-pane and yellow wool fragments plus flames over a player killed by
 * someone whose chosen kill effect is "warm". The constructor registers the instance for death
 * events, and the killer's entry is read from the plugin's shared pdEffects lookup.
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

public class Warm implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public Warm(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();

            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("warm")) {

                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());

 
                    // Five fragments of each item, fifteen in all, spread 0.3 blocks per axis at
                    // speed 0.1 and shown within 20 blocks.
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.BLUE_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 5, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.RED_STAINED_GLASS_PANE, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 5, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.YELLOW_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 5, loc1, 20d);
                    // Three flame particles finish the burst at the same point and spread.
                    ParticleEffect.FLAME.display(0.3F, 0.3F, 0.3F, 0.1F, 3, loc1, 20d);



                }
            }
        }
    }
}
