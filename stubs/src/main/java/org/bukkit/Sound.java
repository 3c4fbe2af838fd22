// Stand-in for the Bukkit API (Minecraft 1.13), not the real server: the sounds that config.yml names.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_BASS, ENTITY_EXPERIENCE_ORB_PICKUP;
}
