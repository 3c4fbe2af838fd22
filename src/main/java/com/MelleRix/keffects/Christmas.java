/*
 * Plays a one-shot burst of four item-crack particle layers at a slain player's body when the
 * killer's chosen effect is "christmas". The constructor registers the listener, and each death is
 * dropped unless it has a player killer with an entry in plugin.pdEffects.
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

public class Christmas implements Listener {

    public Core plugin;

    public Christmas(Core plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public int Heigth = 0;

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        Player p = e.getEntity();
        if(p.getKiller() == null){return;}
        Player Killer = p.getKiller();
        // Checked before equals, so a killer without an entry never reaches a call on null.
        if(plugin.pdEffects.get(Killer) == null){return;}
        if(plugin.pdEffects.get(Killer).equals("christmas"))
        {
            // so the particleEffects wont just be on the players foot add a block higher then the players foot
            Location loc = new Location(p.getLocation().getWorld(), p.getLocation().getX(), p.getLocation().getY()+1, p.getLocation().getZ());

            ParticleEffect.ItemData data = new ParticleEffect.ItemData(Material.SNOW_BLOCK, (byte) 0);
            // Ten snow block fragments within 0.3 blocks on each axis at speed 0.1, seen by
            // players within 20 blocks; each layer below repeats these values with another
            // material.
            ParticleEffect.ITEM_CRACK.display(data, 0.3f, 0.3f, 0.3f, 0.1f, 10, loc, 20);

            //Layer1
            ParticleEffect.ItemData present = new ParticleEffect.ItemData(Material.RED_WOOL, (byte) 0);
            ParticleEffect.ITEM_CRACK.display(present, 0.3f, 0.3f, 0.3f, 0.1f, 10, loc, 20);

            //Layer2
            ParticleEffect.ItemData grain = new ParticleEffect.ItemData(Material.WHEAT, (byte) 0);
            ParticleEffect.ITEM_CRACK.display(grain, 0.3f, 0.3f, 0.3f, 0.1f, 10, loc, 20);

            //Layer3
            ParticleEffect.ItemData apple = new ParticleEffect.ItemData(Material.APPLE, (byte) 0);
            // All four layers share one point and are sent in one handler call, so they overlap as
            // a single mixed burst.
            ParticleEffect.ITEM_CRACK.display(apple, 0.3f, 0.3f, 0.3f, 0.1f, 10, loc, 20);

        }
    }
}
