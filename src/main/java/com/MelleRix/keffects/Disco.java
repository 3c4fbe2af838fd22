package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import de.slikey.effectlib.EffectManager;
import de.slikey.effectlib.effect.DiscoBallEffect;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Starts an EffectLib disco ball above the victim when the killer's selected effect is "disco".
 */
public class Disco implements Listener {

    public Core plugin;
    // One manager tied to this plugin serves every death, and each effect below is built on it.
    public EffectManager em;

    public Disco(Core plugin) {
        this.plugin = plugin;
        this.em = new EffectManager(plugin);
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public int Heigth = 0;

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){

        Player p = e.getEntity();
        if(p.getKiller() == null){return;}
        Player Killer = p.getKiller();
        if(plugin.pdEffects.get(Killer) == null){return;}
        if(plugin.pdEffects.get(Killer).equals("disco"))
        {
            //the disco ball hangs five blocks above the players foot
            Location loc = new Location(p.getLocation().getWorld(), p.getLocation().getX(), p.getLocation().getY() + 5, p.getLocation().getZ());

            DiscoBallEffect effect = new DiscoBallEffect(em);
            // The location is set before start so the effect begins at the raised point.
            effect.setLocation(loc);
            effect.start();
        }
    }
}
