/*
 * Scatters fish item crack particles and water wake particles one block above a player killed by
 * another player whose pdEffects entry is "fish". Any other death passes through without effect.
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

public class Fish implements Listener
{
    public Core plugin;
    
    public int Heigth = 0;
    
    public Fish(Core plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        if (p.getKiller() != null) {
            final Player killer = p.getKiller();
            if (plugin.pdEffects.get(killer) != null) {
                // The null check comes before equals, so killers without a selection return
                // quietly instead of throwing.
                if (!plugin.pdEffects.get(killer).equals("fish")) {
                    return;
                }
                final Location EF = new Location(p.getLocation().getWorld(), p.getLocation().getX(),
                        p.getLocation().getY() + 1.0, p.getLocation().getZ());
                // Four fish kinds at 2 particles each give 8 item crack particles. Each call uses
                // 0.3 spread, speed 0.1 and a 20-block range.
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.TROPICAL_FISH, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.PUFFERFISH, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.COD, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.SALMON, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                // 10 wake particles share the fish centre and spread but use speed 0.05, half the
                // 0.1 used for the item cracks.
                ParticleEffect.WATER_WAKE.display(0.3f, 0.3f, 0.3f, 0.05f, 10, EF, 20);
            }
        }
    }
}
