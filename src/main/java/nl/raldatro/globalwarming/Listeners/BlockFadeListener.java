/*
 * Cancels block fade events, such as snow or ice melting, for any block that lies inside any
 * arena's boundaries.
 */
package nl.raldatro.globalwarming.Listeners;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.util.Cuboid;

import nl.raldatro.globalwarming.Main;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFadeEvent;

public class BlockFadeListener implements Listener {

    protected Main plugin;

    public BlockFadeListener(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onBlockFade(BlockFadeEvent evt){
        Block block = evt.getBlock();

        // The loop does not stop at the first match. Arenas whose boundaries are null are skipped,
        // so they never cancel an event.
        for (Arena arena : plugin.getArenas()) {
            Cuboid arenaBoundaries = arena.getBoundaries();

            // Check if the block fade event is inside the arena
            if (arenaBoundaries != null && block.getLocation() != null && arenaBoundaries.containsLoc(block.getLocation())) {
                // Cancel the event
                evt.setCancelled(true);
            }
        }
    }
}
