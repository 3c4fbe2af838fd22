/*
 * Plays a burst of flower and sapling fragments over a player killed by someone whose chosen kill
 * effect is "flower". The constructor registers the instance for death events, so building it once
 * is enough and building it twice would play the burst twice. The handler reads the killer's entry
 * from the plugin's shared pdEffects lookup and draws eighteen small item bursts one block above
 * the victim.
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

public class Flower implements Listener {

    public Core plugin;
    public int Heigth = 0;

    public Flower(Core instance) {
        plugin = instance;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        // The victim; getKiller is null for deaths not caused by a player, and then nothing is
        // shown.
        Player d = event.getEntity();
        if (d.getKiller() != null) {
            Player p = d.getKiller();

            // A killer with no entry gets no effect; checking null first keeps equals from being
            // called on a missing entry.
            if (plugin.pdEffects.get(p) != null) {
                if (plugin.pdEffects.get(p).equals("flower")) {

                    // A new Location with Y raised by one, so the particles appear above the feet
                    // and the victim's own location is left unchanged.
                    Location loc1 = new Location(d.getLocation().getWorld(), d.getLocation().getX(), d.getLocation().getY() + 1, d.getLocation().getZ());

                    // Each call sends two fragments of one item, spread up to 0.3 blocks per axis
                    // at speed 0.1 and seen by players within 20 blocks. Repeats set the mix: of
                    // the 36 fragments, dandelion yellow gives 8, chorus flower, sunflower, rose
                    // red and dark oak sapling 6 each, and acacia and spruce sapling 2 each.
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.CHORUS_FLOWER, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.SUNFLOWER, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.ROSE_RED, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.ACACIA_SAPLING, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.SPRUCE_SAPLING, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.DANDELION_YELLOW, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.SUNFLOWER, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.ROSE_RED, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.DARK_OAK_SAPLING, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);

                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.ROSE_RED, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.DARK_OAK_SAPLING, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.DANDELION_YELLOW, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.SUNFLOWER, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.DANDELION_YELLOW, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.CHORUS_FLOWER, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.DANDELION_YELLOW, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.DARK_OAK_SAPLING, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);
                    ParticleEffect.ITEM_CRACK.display(new ItemData(Material.CHORUS_FLOWER, (byte) 0), 0.3F, 0.3F, 0.3F, 0.1F, 2, loc1, 20d);


                }
            }
        }
    }
}
