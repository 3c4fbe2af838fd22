// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: the particles that EffectLib's stand-in shows.
package org.bukkit;

public enum Particle {
    CLOUD, DRIP_LAVA, DRIP_WATER, ENCHANTMENT_TABLE, EXPLOSION_LARGE, FIREWORKS_SPARK, FLAME,
    HEART, ITEM_CRACK, LAVA, NOTE, PORTAL, REDSTONE, SMOKE_LARGE, SMOKE_NORMAL, SNOWBALL,
    SNOW_SHOVEL, SPELL_MOB, VILLAGER_ANGRY, VILLAGER_HAPPY, WATER_SPLASH, WATER_WAKE;
}
