/*
 * Shows light blue wool crack particles and hearts one block above a player killed by another
 * player whose pdEffects entry is "father". A death with no killer, no entry or any other entry
 * leaves the handler without drawing.
 */
package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import de.slikey.effectlib.util.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class FathersDay implements Listener {
    public Core plugin;
    
    public int Heigth = 0;
    
    public FathersDay(Core plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        if (p.getKiller() != null) {
            final Player killer = p.getKiller();
            if (plugin.pdEffects.get(killer) != null) {
                // The key is "father", not the class name, so the value stored in pdEffects must
                // use that exact spelling.
                if (!(plugin.pdEffects.get(killer)).equals("father")) {
                    return;
                }
                final Location EF = new Location(p.getLocation().getWorld(), p.getLocation().getX(),
                        p.getLocation().getY() + 1.0, p.getLocation().getZ());
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIGHT_BLUE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 10, EF, 20);
                // The hearts use the same 0.3 spread, 0.1 speed, count of 10 and 20-block range as
                // the wool burst, centred on the same point.
                ParticleEffect.HEART.display(0.3f, 0.3f, 0.3f, 0.1f, 10, EF, 20);
            }
        }
    }
}
