package com.comze_instancelabs.minigamesapi.util;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** Replacement for MinigamesAPI's Util: the teleport the plug-in calls. */
public class Util {
    public static void teleportPlayerFixed(Player player, Location location) {
        player.teleport(location);
    }
}
