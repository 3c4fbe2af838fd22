// Stand-in for EffectLib's DragonEffect, own code: arcs of flame thrown out around the location, turning.
package de.slikey.effectlib.effect;

import de.slikey.effectlib.Effect;
import de.slikey.effectlib.EffectManager;
import de.slikey.effectlib.util.ParticleEffect;

public class DragonEffect extends Effect {

    public DragonEffect(EffectManager effectManager) {
        // Fixed here; EffectLib's effects let callers set iterations and period as public fields.
        super(effectManager, 30, 2);
    }

    @Override
    protected void draw(int step) {
        for (int arc = 0; arc < 4; arc++) {
            double angle = arc * Math.PI / 2 + step * Math.PI / 15;
            for (int i = 1; i <= 8; i++) {
                double distance = i * 0.4;
                point(ParticleEffect.FLAME, distance * Math.cos(angle), distance - distance * distance / 3.2,
                        distance * Math.sin(angle));
            }
        }
    }
}
