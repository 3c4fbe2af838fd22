/*
 * Shows a lightning strike one block above a player killed by someone whose chosen kill effect is
 * "lightning", read from the plugin's shared pdEffects lookup by killer; the constructor registers
 * the instance for death events.
 */
package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Lightning implements Listener
{
    public Core plugin;
    public int Heigth = 0;

    public Lightning(Core instance)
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
                if (plugin.pdEffects.get(p).equals("lightning"))
                {
                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());

                    // strikeLightningEffect draws the bolt without doing damage, so the body and
                    // nearby players are not hurt.
                    loc1.getWorld().strikeLightningEffect(loc1);
                }
            }
        }
    }
}
