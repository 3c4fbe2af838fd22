/*
 * Plays a one-shot burst of item-crack particles at a slain player's body when the killer's chosen
 * effect is "blackfriday". The constructor registers the listener, and each death is checked
 * against the killer's entry in plugin.pdEffects.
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

public class BlackFriday implements Listener {

    public Core plugin;

    public BlackFriday(Core plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public int Heigth = 0;

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        Player p = e.getEntity();
        if(p.getKiller() == null){return;}
        Player Killer = p.getKiller();
        // A killer with no entry returns here, so the equals check below is never made on null.
        if(plugin.pdEffects.get(Killer) == null){return;}
        if(plugin.pdEffects.get(Killer).equals("blackfriday"))
        {
            // so the particleEffects wont just be on the players foot add a block higher then the players foot
            Location loc = new Location(p.getLocation().getWorld(), p.getLocation().getX(), p.getLocation().getY()+1, p.getLocation().getZ());

            ParticleEffect.ItemData data = new ParticleEffect.ItemData(Material.BLACK_WOOL, (byte) 0);
            // Ten black wool fragments spread up to 0.3 blocks on each axis at speed 0.1, shown to
            // players within 20 blocks.
            ParticleEffect.ITEM_CRACK.display(data, 0.3f, 0.3f, 0.3f, 0.1f, 10, loc, 20);

            //Layer1
            ParticleEffect.ItemData voidflower = new ParticleEffect.ItemData(Material.LEGACY_DOUBLE_PLANT, (byte) 0);
            // A second burst at the same point, with the same spread, count and range, layers
            // another item texture over the wool.
            ParticleEffect.ITEM_CRACK.display(voidflower, 0.3f, 0.3f, 0.3f, 0.1f, 10, loc, 20);

        }
    }
}
