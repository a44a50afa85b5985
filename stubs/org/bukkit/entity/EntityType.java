package org.bukkit.entity;

/** Stand-in for Bukkit's entity types: players and one other kind. */
public enum EntityType {
    PLAYER, ZOMBIE
}
