// Stand-in for EffectLib's effects, own code written from the plug-in's calls: start() draws the effect's
// shape at its location once every period ticks, for a fixed number of iterations.
package de.slikey.effectlib;

import de.slikey.effectlib.util.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class Effect {

    /** Players this far from a point see its particle. */
    protected static final double RANGE = 32;

    private final EffectManager effectManager;
    private final int iterations;
    private final int period;
    private Location location;

    protected Effect(EffectManager effectManager, int iterations, int period) {
        this.effectManager = effectManager;
        this.iterations = iterations;
        this.period = period;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void start() {
        new BukkitRunnable() {
            int step;

            @Override
            public void run() {
                draw(step);
                if (++step >= iterations) {
                    cancel();
                }
            }
        }.runTaskTimer(effectManager.getOwningPlugin(), 0, period);
    }

    /** Draws the shape of the given iteration. */
    protected abstract void draw(int step);

    /** Shows one particle at the effect's location moved by x, y and z. */
    protected void point(ParticleEffect particle, double x, double y, double z) {
        Location at = new Location(location.getWorld(), location.getX() + x, location.getY() + y, location.getZ() + z);
        particle.display(0, 0, 0, 0, 1, at, RANGE);
    }
}
