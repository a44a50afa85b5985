package org.bukkit;

/** Stand-in for Bukkit's block materials: only those the plug-in's default config names. */
public enum Material {
    AIR, SNOW_BLOCK, STAINED_GLASS, PACKED_ICE, ICE
}
