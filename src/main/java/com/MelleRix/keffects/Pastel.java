/*
 * Sends red, pink and white glass-pane fragments plus redstone particles over a player killed by
 * someone whose chosen kill effect is "pastel". The constructor registers the instance for death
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

public class Pastel implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public Pastel(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();

            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("pastel")) {

                    // Raised one block on a new Location so the victim's own location is not
                    // changed.
                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());

                    // Five fragments of each pane colour, fifteen in all, spread 0.3 blocks per
                    // axis at speed 0.1 and shown to players within 20 blocks.
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.WHITE_STAINED_GLASS_PANE, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 5, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.RED_STAINED_GLASS_PANE, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 5, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.PINK_STAINED_GLASS_PANE, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 5, loc1, 20d);
                    // Three redstone particles; this call passes speed 1 where the fragments use
                    // 0.1.
                    ParticleEffect.REDSTONE.display(0.3F, 0.3F, 0.3F, 1f, 3, loc1, 20d);



                }
            }
        }
    }
}
