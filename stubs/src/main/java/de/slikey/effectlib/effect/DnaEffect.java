// Stand-in for EffectLib's DnaEffect, own code: a turning double helix with rungs between its strands.
package de.slikey.effectlib.effect;

import de.slikey.effectlib.Effect;
import de.slikey.effectlib.EffectManager;
import de.slikey.effectlib.util.ParticleEffect;

public class DnaEffect extends Effect {

    public DnaEffect(EffectManager effectManager) {
        // Fixed here; EffectLib's effects let callers set iterations and period as public fields.
        super(effectManager, 20, 2);
    }

    @Override
    protected void draw(int step) {
        for (int i = 0; i < 16; i++) {
            double angle = i * Math.PI / 8 + step * Math.PI / 10;
            double x = Math.cos(angle);
            double z = Math.sin(angle);
            double y = i * 0.2;
            point(ParticleEffect.FLAME, x, y, z);
            point(ParticleEffect.REDSTONE, -x, y, -z);
            if (i % 4 == 0) {
                point(ParticleEffect.WATER_SPLASH, x / 2, y, z / 2);
                point(ParticleEffect.WATER_SPLASH, -x / 2, y, -z / 2);
            }
        }
    }
}
