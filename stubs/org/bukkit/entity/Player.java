/*
 * Unlike Bukkit's Player, setHealth here accepts any value and teleport always succeeds.
 */
package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in for a logged-in player: health 20 and a location. */
public class Player extends Entity {
    protected double health = 20;
    protected Location location;

    public Player(String name, Location location) {
        super(name, EntityType.PLAYER);
        this.location = location;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        this.health = health;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }
}
