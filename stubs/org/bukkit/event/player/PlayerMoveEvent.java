package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's PlayerMoveEvent: called while the player is still at the old place. */
public class PlayerMoveEvent extends Event {
    protected Player player;

    public PlayerMoveEvent(Player player, Location from, Location to) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
