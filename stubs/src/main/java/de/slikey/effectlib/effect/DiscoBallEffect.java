// Stand-in for EffectLib's DiscoBallEffect, own code: a small sphere with coloured rays hanging from it,
// turning.
package de.slikey.effectlib.effect;

import de.slikey.effectlib.Effect;
import de.slikey.effectlib.EffectManager;
import de.slikey.effectlib.util.ParticleEffect;

public class DiscoBallEffect extends Effect {

    public DiscoBallEffect(EffectManager effectManager) {
        super(effectManager, 20, 3);
    }

    @Override
    protected void draw(int step) {
        for (int i = 0; i < 20; i++) {
            // points spread evenly over a sphere of radius 0.6
            double y = 1 - (i + 0.5) / 10;
            double ring = Math.sqrt(1 - y * y);
            double angle = i * Math.PI * (3 - Math.sqrt(5)) + step * 0.3;
            point(ParticleEffect.SPELL_MOB, 0.6 * ring * Math.cos(angle), 0.6 * y, 0.6 * ring * Math.sin(angle));
        }
        for (int ray = 0; ray < 5; ray++) {
            double angle = ray * 2 * Math.PI / 5 + step * 0.3;
            for (int i = 1; i <= 6; i++) {
                double out = 0.6 + i * 0.3;
                point(ParticleEffect.REDSTONE, out * Math.cos(angle), -i * 0.6, out * Math.sin(angle));
            }
        }
    }
}
