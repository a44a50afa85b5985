package com.comze_instancelabs.minigamesapi.util;

import org.bukkit.Location;
import org.bukkit.World;

/** Replacement for MinigamesAPI's Cuboid: the blocks between two corners, given in either order. */
public class Cuboid {
    protected Location lowLoc, highLoc;

    public Cuboid(Location first, Location second) {
        lowLoc = new Location(first.getWorld(), Math.min(first.getBlockX(), second.getBlockX()), Math.min(first.getBlockY(), second.getBlockY()), Math.min(first.getBlockZ(), second.getBlockZ()));
        highLoc = new Location(first.getWorld(), Math.max(first.getBlockX(), second.getBlockX()), Math.max(first.getBlockY(), second.getBlockY()), Math.max(first.getBlockZ(), second.getBlockZ()));
    }

    public Location getLowLoc() {
        return lowLoc;
    }

    public Location getHighLoc() {
        return highLoc;
    }

    public World getWorld() {
        return lowLoc.getWorld();
    }

    public boolean containsLoc(Location location) {
        return location.getWorld() == getWorld()
            && location.getBlockX() >= lowLoc.getBlockX() && location.getBlockX() <= highLoc.getBlockX()
            && location.getBlockY() >= lowLoc.getBlockY() && location.getBlockY() <= highLoc.getBlockY()
            && location.getBlockZ() >= lowLoc.getBlockZ() && location.getBlockZ() <= highLoc.getBlockZ();
    }
}
