/*
 * Shows a cloud of potion-swirl particles at a player killed by someone whose chosen kill effect
 * is "potion"; the constructor registers it for death events.
 */
package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import de.slikey.effectlib.util.ParticleEffect;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Potion1 implements Listener
{
    public Core plugin;
    public int Heigth = 0;

    public Potion1(Core instance)
    {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event)
    {
        Player d = event.getEntity();
        if (d.getKiller() != null)
        {
            Player p = d.getKiller();

            if (plugin.pdEffects.get(p) != null)
            {
                if (plugin.pdEffects.get(p).equals("potion"))
                {
                    // Drawn at the victim's own location, not one block up: 100 particles spread
                    // 0.4 blocks per axis at speed 1, visible within 100 blocks.
                    ParticleEffect.SPELL_MOB.display(0.4F, 0.4F, 0.4F, 1f, 100, d.getLocation(), 100d);
                }
            }
        }
    }
}
