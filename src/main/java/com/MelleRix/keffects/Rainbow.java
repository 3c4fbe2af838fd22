/*
 * Plays wool fragments in seven colours, red through purple, above a player killed by another
 * player when the killer's pdEffects entry on the plugin equals "rainbow". Each colour gets a
 * small burst at one shared point, and the constructor registers the listener.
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
 * Plays the "rainbow" kill effect: wool fragments in the colours of the rainbow one block above the victim.
 */
public class Rainbow implements Listener {

    /**
     * Owning plugin, used both to register this listener and to look up the killer's chosen
     * effect.
     */
    public Core plugin;
    public int Heigth = 0;

    /**
     * Every instance registers separately, so building two would play the rainbow twice per death.
     */
    public Rainbow(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player d = event.getEntity();
        // A null killer means no player caused the death, so nothing is shown.
        if (d.getKiller() != null) {
            Player p = d.getKiller();
            // A killer with no entry is skipped, and equals is never called on null.
            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("rainbow")) {
                    // The victim's world, x and z, with y raised by one block; yaw and pitch stay
                    // at zero.
                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());
                    // Only two fragments per colour, so the seven calls give fourteen in all,
                    // fewer than the ten-per-call bursts of the single-item effects.
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.RED_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.ORANGE_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.YELLOW_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.LIME_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.LIGHT_BLUE_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.BLUE_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    // Purple is the last colour; adding one more call adds two more fragments at
                    // the same point.
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.PURPLE_WOOL, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                }
            }
        }
    }
}
