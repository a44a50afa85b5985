package org.bukkit.event;

/** Stand-in for Bukkit's events: every event here can be cancelled. */
public abstract class Event {
    protected boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
