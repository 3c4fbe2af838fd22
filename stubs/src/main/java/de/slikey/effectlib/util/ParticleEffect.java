// Stand-in for EffectLib's ParticleEffect, own code written from the plug-in's calls: each constant shows the
// Bukkit particle of the same name to every player in the center's world within range.
package de.slikey.effectlib.util;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public enum ParticleEffect {
    CLOUD, DRIP_LAVA, DRIP_WATER, ENCHANTMENT_TABLE, EXPLOSION_LARGE, FIREWORKS_SPARK, FLAME,
    HEART, ITEM_CRACK, LAVA, NOTE, PORTAL, REDSTONE, SMOKE_LARGE, SMOKE_NORMAL, SNOWBALL,
    SNOW_SHOVEL, SPELL_MOB, VILLAGER_ANGRY, VILLAGER_HAPPY, WATER_SPLASH, WATER_WAKE;

    /** What a particle carries: for ITEM_CRACK, the item that cracks. */
    public abstract static class ParticleData {
    }

    public static class ItemData extends ParticleData {

        private final Material material;

        /** The data byte is left over from before 1.13, where materials carry their variant. */
        public ItemData(Material material, byte data) {
            this.material = material;
        }
    }

    public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
        display(null, offsetX, offsetY, offsetZ, speed, amount, center, range);
    }

    public void display(ParticleData data, float offsetX, float offsetY, float offsetZ, float speed, int amount,
            Location center, double range) {
        ItemStack item = data instanceof ItemData ? new ItemStack(((ItemData) data).material) : null;
        for (Player player : center.getWorld().getPlayers()) {
            if (player.getLocation().distance(center) <= range) {
                player.spawnParticle(Particle.valueOf(name()), center, amount, offsetX, offsetY, offsetZ, speed, item);
            }
        }
    }
}
