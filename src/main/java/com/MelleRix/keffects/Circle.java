package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import de.slikey.effectlib.util.ParticleEffect;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * When the killer's effect is "circle", calls flameCircle with radius 0 to 4, one step every 2
 * ticks.
 */
public class Circle implements Listener {

    public Core plugin;

    public Circle(Core plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public int Heigth = 0;

    /**
     * State is keyed by the victim, so animations for different victims do not share a counter.
     */
    private HashMap<Player, Integer>  curColor = new HashMap<>();
    private HashMap<Player, Integer>  rRadius = new HashMap<>();


    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        Player p = e.getEntity();
        if(p.getKiller() == null){return;}
        Player Killer = p.getKiller();

        if(plugin.pdEffects.get(Killer) == null){return;}
        if(plugin.pdEffects.get(Killer).equals("circle")) {
            curColor.put(p, 1);
            rRadius.put(p, 0);
            // Starts with no delay and repeats every 2 ticks, so the five steps take about 10
            // ticks.
            new BukkitRunnable() {
                @Override
                public void run() {
                    // Runs with radius 0, 1, 2, 3 and 4; the sixth run sees 5, drops the victim's
                    // entries and cancels; a run that finds them gone (another run for the same victim
                    // dropped them) ends too.
                    if(rRadius.getOrDefault(p, 5) != 5){
                        flameCircle(rRadius.get(p), p);
                        rRadius.put(p, rRadius.get(p) + 1);
                        return;
                    }
                    rRadius.remove(p);
                    curColor.remove(p);
                    cancel();
                }
            }.runTaskTimer(plugin, 0L, 2L);
        }

    }

    /**
     * Each call emits 100 cloud and 100 smoke particles around the player's feet and a ring of
     * flames of the given radius at three heights, visible within 100 blocks.
     */
    void flameCircle(int radius, Player player){
        Location loc = player.getEyeLocation();

        ParticleEffect.CLOUD.display(0.3F, 0.3F, 0.3F, 0.1F, 100, player.getLocation(), 100);
        ParticleEffect.SMOKE_NORMAL.display(0.3F, 0.3F, 0.3F, 0.1F, 100, player.getLocation(), 100);

        // Uses 10 points per block of radius, so radius 3 gives 30 points 12 degrees apart; radius
        // 0 makes this Infinity in double math without throwing, and the loop then runs zero
        // times.
        double increment = (2 * Math.PI) / (radius * 10);
        for(int i = 0;i < radius * 10;i++){
            double angle = i * increment;
            double x = (radius * Math.cos(angle));
            double z = (radius * Math.sin(angle));
            loc.add(x, 0, z);

            Location loc2 = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ());
            Location loc3 = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY()+1, player.getLocation().getZ());
            Location loc4 = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY()+2, player.getLocation().getZ());


            loc2.add(x, 0, z);
            loc3.add(x, 0, z);
            loc4.add(x, 0, z);

            // One flame a point, on the ring at the feet and one and two blocks above them.
            ParticleEffect.FLAME.display(0, 0, 0, 0, 1, loc2, 100);
            ParticleEffect.FLAME.display(0, 0, 0, 0, 1, loc3, 100);
            ParticleEffect.FLAME.display(0, 0, 0, 0, 1, loc4, 100);


            // loc is the same object on every pass, so the offset is removed to return it to eye
            // level.
            loc.subtract(x, 0, z);
            loc2.subtract(x, 0, z);
            loc3.subtract(x, 0, z);
            loc4.subtract(x, 0, z);

        }

    }

}
