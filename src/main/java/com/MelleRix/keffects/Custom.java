/*
 * Shows one or two particle bursts at a slain player's body, with types and amounts taken from the
 * plugin config, when the killer's effect is "custom". The config is read anew on every death with
 * a player killer, so changes to the loaded config apply from the next kill.
 */
package com.MelleRix.keffects;

import com.MelleRix.killeffects.Core;

import de.slikey.effectlib.util.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Custom implements Listener {

    public Core plugin;

    public Custom(Core plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    public int Heigth = 0;

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        Player p = e.getEntity();
        if(p.getKiller() == null){return;}
        Player Killer = p.getKiller();
        // Read before the effect check, so every kill with a player killer reads them; getInt
        // gives whole numbers, used as the spread on all three axes.
        int Particle1Offset = plugin.getConfig().getInt("Particle1Offset");
        int Particle2Offset = plugin.getConfig().getInt("Particle2Offset");
        if(plugin.pdEffects.get(Killer) == null){return;}
        if(plugin.pdEffects.get(Killer).equals("custom"))
        {
            // so the particleEffects wont just be on the players foot add a block higher then the players foot
            Location loc = new Location(p.getLocation().getWorld(), p.getLocation().getX(), p.getLocation().getY()+1, p.getLocation().getZ());

            // The config string must exactly name a ParticleEffect constant; otherwise valueOf
            // throws and nothing is shown for this death.
            ParticleEffect customeffect = ParticleEffect.valueOf(plugin.getConfig().getString("CustomEffect.Particle1"));
            customeffect.display(Particle1Offset, Particle1Offset, Particle1Offset, 0.1f, plugin.getConfig().getInt("CustomEffect.Particle1Amount"), loc, 20);

            // The second particle is read and shown only when this flag is true, with its own
            // type, amount and spread, but at the same point, with speed 0.1 and a 20-block range.
            if(plugin.getConfig().getBoolean("CustomEffect.SecondParticleEnabled")){
                //Layer1
                ParticleEffect custom2ParticleEffect = ParticleEffect.valueOf(plugin.getConfig().getString("CustomEffect.Particle2"));
                custom2ParticleEffect.display(Particle2Offset, Particle2Offset, Particle2Offset, 0.1f, plugin.getConfig().getInt("CustomEffect.Particle2Amount"), loc, 20);
            }
        }
    }
}
