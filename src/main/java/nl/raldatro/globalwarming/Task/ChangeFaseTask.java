/*
 * Advances an arena's block phases in a self-rescheduling chain while the arena is in game. Each
 * run upgrades the shared block holder's blocks for that arena, then schedules a fresh task
 * Main.changeFaseTaskTicks ticks later.
 */
package nl.raldatro.globalwarming.Task;

import com.comze_instancelabs.minigamesapi.ArenaState;

import nl.raldatro.globalwarming.Classes.BlockHolder;
import nl.raldatro.globalwarming.IArena;
import nl.raldatro.globalwarming.Main;

import org.bukkit.scheduler.BukkitRunnable;

public class ChangeFaseTask extends BukkitRunnable {
    protected Main plugin;
    protected IArena iArena;
    protected BlockHolder blockHolder;

    public ChangeFaseTask(Main plugin, IArena iArena) {
        this.plugin = plugin;
        this.iArena = iArena;
        this.blockHolder = plugin.getBlockHolder();
    }

    @Override
    public void run() {
        // Leaving INGAME clears the arena's blocks and skips rescheduling, which ends the chain.
        if(!iArena.getArenaState().equals(ArenaState.INGAME)) {
            blockHolder.reset(iArena);
            return;
        }
        blockHolder.upgradeBlocks(iArena);
        // A new instance is needed because a BukkitRunnable can be scheduled only once.
        new ChangeFaseTask(plugin, iArena).runTaskLater(plugin, Main.changeFaseTaskTicks);
    }
}
