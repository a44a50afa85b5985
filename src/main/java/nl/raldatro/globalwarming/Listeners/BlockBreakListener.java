/*
 * Cancels any block break by a player whose name is a key in the library's global player map,
 * which this code treats as being in an arena.
 */
package nl.raldatro.globalwarming.Listeners;

import nl.raldatro.globalwarming.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {
    protected Main plugin;

    public BlockBreakListener(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onBlockBreakListener(BlockBreakEvent evt){
        if( plugin.getPluginInstance().global_players.containsKey(evt.getPlayer().getName()) ){
            // Player is in an arena, so don't let them break blocks
            evt.setCancelled(true);
        }
    }
}
