/*
 * Sends hearts with red glass-pane and red wool fragments over a player killed by someone whose
 * chosen kill effect is "valentinesday". The constructor registers the instance for death events,
 * and the killer's entry in the plugin's shared pdEffects lookup must equal that key exactly.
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

public class ValentinesDay implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public ValentinesDay(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();

            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("valentinesday")) {

                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());


                    // Ten hearts, then ten fragments of each red item, all spread 0.3 blocks per
                    // axis one block above the victim and seen within 20 blocks.
                    ParticleEffect.HEART.display(0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.RED_STAINED_GLASS_PANE, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.RED_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);



                }
            }
        }
    }
}
