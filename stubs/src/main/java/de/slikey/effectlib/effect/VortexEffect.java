// Stand-in for EffectLib's VortexEffect, own code: a spiral of flames rising and widening, one turn after another.
package de.slikey.effectlib.effect;

import de.slikey.effectlib.Effect;
import de.slikey.effectlib.EffectManager;
import de.slikey.effectlib.util.ParticleEffect;

public class VortexEffect extends Effect {

    public VortexEffect(EffectManager effectManager) {
        super(effectManager, 40, 1);
    }

    @Override
    protected void draw(int step) {
        double radius = 0.5 + step * 0.03;
        for (int helix = 0; helix < 3; helix++) {
            double angle = step * Math.PI / 8 + helix * 2 * Math.PI / 3;
            point(ParticleEffect.FLAME, radius * Math.cos(angle), step * 0.1, radius * Math.sin(angle));
        }
    }
}
