package nl.raldatro.globalwarming.Listeners;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.ArenaState;

import nl.raldatro.globalwarming.Main;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMoveListener implements Listener {

    Main plugin;

    public PlayerMoveListener(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerMove( PlayerMoveEvent evt ){
        // Get all arenas from MinigamesApi
        for(
            Arena arena : plugin.getArenas()
        )
        {
            // Only INGAME arenas track blocks, so walking in the lobby does not start melting.
            // Only the block directly under the feet counts, so nothing is added mid-jump. Repeat
            // steps are filtered by addBlockToFase1.
            if( arena.getArenaState().equals(ArenaState.INGAME) ){
                // Check if the player is playing this game
                if(arena.getAllPlayers().contains(evt.getPlayer().getName())) {

                    // Get the block  below the player
                    Block block = evt.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN);

                    // Check if the block is of type 1
                    if( block.getType() == Main.fase1BlockId ){
                        // Add block to the internal list for updating
                        plugin.getBlockHolder().addBlockToFase1(block, arena);
                    }
                }
            }
        }
    }
}
