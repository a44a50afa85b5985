/*
 * Scheduled task that, when Bukkit runs it, calls reset on the arena it was given.
 */
package nl.raldatro.globalwarming.Task;

import nl.raldatro.globalwarming.IArena;

import org.bukkit.scheduler.BukkitRunnable;

public class ResetMapTask extends BukkitRunnable {
    protected IArena arena;

    public ResetMapTask(IArena arena) {
        this.arena = arena;
    }

    @Override
    public void run() {
        this.arena.reset();
    }
}
