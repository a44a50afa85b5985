package nl.raldatro.globalwarming.Listeners;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.util.Cuboid;

import nl.raldatro.globalwarming.Main;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPhysicsEvent;

public class BlockPhysicsListener implements Listener {

    protected Main plugin;

    public BlockPhysicsListener(Main plugin){
        this.plugin = plugin;
    }

    /**
     * Cancels block physics events inside an arena
     * @param evt
     */
    @EventHandler
    public void blockPhysicsListener(BlockPhysicsEvent evt){
        Block block = evt.getBlock();

        // Applies in every arena state, also when no game runs. Without it, neighbour updates
        // triggered by BlockHolder's phase changes would run inside the arena.
        for (Arena arena : plugin.getArenas()) {
            Cuboid arenaBoundaries = arena.getBoundaries();

            // Check if the block physics event is inside the arena
            if (arenaBoundaries != null && block.getLocation() != null && arenaBoundaries.containsLoc(block.getLocation())) {
                // Cancel the event
                evt.setCancelled(true);
            }
        }
    }
}
