/*
 * The constructor registers the instance for death events. A death triggers the effect only when
 * the victim had a player killer and that killer's entry in the plugin's shared pdEffects lookup
 * equals the key exactly; a missing entry is skipped before equals is called, and a case
 * difference in the entry means nothing is shown.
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
 * Plays the "stpatrick" kill effect: lime wool, lime glass-pane and sunflower fragments one
 * block above the victim.
 */
public class StPatricksDay implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public StPatricksDay(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();
            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("stpatrick")) {

                    // A new Location with Y plus one, so the victim's own location is left as it
                    // is.
                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());

                    // Each of the three calls sends ten fragments spread 0.3 blocks per axis at
                    // speed 0.1, thirty in all, seen within 20 blocks.
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.LIME_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.LIME_STAINED_GLASS_PANE, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.SUNFLOWER, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 10, loc1, 20d);


                }
            }
        }
    }
}
