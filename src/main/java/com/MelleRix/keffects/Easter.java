/*
 * Draws a burst of egg and multicoloured wool crack particles where a player died, but only when
 * the killer's selected effect is "easter". Creating the object registers it, and from then on the
 * server calls onPlayerDeath for each player death. The handler reads the killer's selection from
 * the plugin's pdEffects lookup and returns at the first check that fails. All display calls share
 * one location, spread, speed and range and run one after another in the handler, so the burst
 * appears at once. Other effect listeners read the same lookup, and each reacts only to its own
 * key.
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

/**
 * Keeps the Core instance so the handler can read pdEffects on every event.
 */
public class Easter implements Listener {
    
    /**
     * Owning plugin. The constructor registers against it straight away, so it must be non-null
     * when the object is built.
     */
    public Core plugin;
    public int Heigth = 0;
    
    /**
     * Registering inside the constructor means building the object is what turns the effect on. A
     * second instance built with the same plugin adds a second handler, and each matching death
     * would then draw the burst twice.
     */
    public Easter(Core plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    
    /**
     * No priority is given, so this runs at the default priority once per player death.
     */
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        Player p = e.getEntity();
        // getKiller is null when no player caused the death, such as a fall or a mob, and then
        // nothing is drawn.
        if (p.getKiller() != null) {
            final Player killer = p.getKiller();
            // A killer with no entry gives null. This check must come before equals, or the
            // handler would throw for players who never picked an effect.
            if (plugin.pdEffects.get(killer) != null) {
                // The key is matched exactly and with case, so any other selection, including one
                // handled by a sibling listener, ends here.
                if (!(plugin.pdEffects.get(killer)).equals("easter")) {
                    return;
                }
                // Centre point one block above the victim's recorded position, in the same world.
                // A death at y 64.0 puts the burst at y 65.0. Yaw and pitch stay at zero, since
                // only position matters here.
                final Location EF = new Location(p.getLocation().getWorld(), p.getLocation().getX(),
                        p.getLocation().getY() + 1.0, p.getLocation().getZ());
                // Egg cracks come first: 10 particles spread up to 0.3 on each axis, speed 0.1,
                // shown to players within 20 blocks. After the item data, EffectLib's display
                // takes offset x, y and z, speed, amount, centre and range.
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.EGG, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 10, EF, 20);
                // Wool cracks follow at two per call over 56 calls, adding 112 particles to the 10
                // eggs for 122 in all. Colours cycle in a fixed order through four shrinking
                // rounds of 16, 15, 13 and 12 colours.
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.WHITE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.RED_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIME_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.PINK_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIGHT_BLUE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.YELLOW_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.ORANGE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.BLUE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.BLACK_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.PURPLE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.MAGENTA_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.GRAY_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.CYAN_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.BROWN_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.GREEN_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIGHT_GRAY_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                // The second round keeps the same order but drops brown, so brown adds only 2
                // particles in total.
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.WHITE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.RED_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIME_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.PINK_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIGHT_BLUE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.YELLOW_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.ORANGE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.BLUE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.BLACK_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.PURPLE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.MAGENTA_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.GRAY_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.CYAN_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.GREEN_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIGHT_GRAY_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                // The third round also drops red and green, which leaves them at 4 particles each.
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.WHITE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIME_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.PINK_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIGHT_BLUE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.YELLOW_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.ORANGE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.BLUE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.BLACK_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.PURPLE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.MAGENTA_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.GRAY_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.CYAN_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIGHT_GRAY_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                // The last round also drops light gray, which ends at 6 particles. The 12 colours
                // present in every round, white through cyan, end at 8 each. Adding, removing or
                // reordering a line shifts this mix.
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.WHITE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIME_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.PINK_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.LIGHT_BLUE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.YELLOW_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.ORANGE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.BLUE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.BLACK_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.PURPLE_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.MAGENTA_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.GRAY_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
                // This is the final call. Nothing is scheduled, so the whole burst appears in the
                // tick of the death.
                ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.CYAN_WOOL, (byte) 0), 0.3f, 0.3f, 0.3f, 0.1f, 2, EF, 20);
            }
        }
    }
}
