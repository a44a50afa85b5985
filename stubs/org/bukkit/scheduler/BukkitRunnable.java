package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/** Stand-in for Bukkit's BukkitRunnable: a task that the server's scheduler runs after some ticks. */
public abstract class BukkitRunnable implements Runnable {

    public void runTask(Plugin plugin) {
        Bukkit.schedule(this, 1);
    }

    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.schedule(this, delay);
    }
}
