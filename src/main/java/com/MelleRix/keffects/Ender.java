/*
 * Draws portal particles and end stone crack particles one block above a dead player, but only
 * when the killer's pdEffects entry is "ender". Each failed check ends the handler without
 * drawing.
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

public class Ender implements Listener
{
    public Core plugin;
    
    public int Heigth = 0;
    
    public Ender(Core plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        if (p.getKiller() != null) {
            final Player killer = p.getKiller();
            if (plugin.pdEffects.get(killer) != null) {
                // The null check above must stay first, or a killer with no selection would make
                // equals throw.
                if (!plugin.pdEffects.get(killer).equals("ender")) {
                    return;
                }
                final Location EF = new Location(p.getLocation().getWorld(), p.getLocation().getX(), p.getLocation().getY() + 1.0, p.getLocation().getZ());
                // 12 portal particles are held tight at 0.1 spread, then 6 end stone cracks follow
                // at the wider 0.3 spread. Both are visible within 20 blocks.
                ParticleEffect.PORTAL.display(0.1f, 0.1f, 0.1f, 0.1f, 12, EF, 20.0);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.END_STONE, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 6, EF, 20);
            }
        }
    }
}
