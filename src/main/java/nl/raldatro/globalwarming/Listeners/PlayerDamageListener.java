package nl.raldatro.globalwarming.Listeners;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.PluginInstance;

import nl.raldatro.globalwarming.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * This player specific damage listener catches damage that would
 * kill a player in an arena
 */
public class PlayerDamageListener implements Listener {

    protected Main plugin;

    public PlayerDamageListener(Main plugin)
    {
        this.plugin = plugin;
    }

    /**
     * Listener to undo lethal damage and remove the player from the arena instead
     * @param evt
     */
    @EventHandler
    public void onPlayerDamage(EntityDamageEvent evt)
    {
        // Check if player is in this game
        // Otherwise ignore this
        if (!plugin.getPluginInstance().global_players.containsKey(evt.getEntity().getName())){
            return;
        }

        // Check if the entity is a player
        if (!(evt.getEntity() instanceof Player)){
            return;
        }

        // Health 3.0 and damage 2.5 leave 0.5, below 1, so the player is removed from the arena
        // and healed instead of dying.
        Player player = (Player) evt.getEntity();

        // Check if the health after damage is lower than 1
        if( (player.getHealth() - evt.getDamage() < 1) ){
            // Undo the player kill
            // and leave the player from the arena
            leaveArena(plugin.getPluginInstance(), player);

            // Set health to default
            player.setHealth(20.0);

            // Cancel event
            evt.setCancelled(true);
        }
    }

    /**
     * Does nothing for players not in global_players. Otherwise it leaves the arcade first, if
     * there is one, then the arena.
     */
    public void leaveArena(PluginInstance pli, Player player){
        if (!pli.global_players.containsKey(player.getName())){
            return;
        }

        Arena arena = pli.global_players.get(player.getName());
        if (arena.getArcadeInstance() != null) {
            arena.getArcadeInstance().leaveArcade(player.getName(), true);
        }
        arena.leavePlayer(player.getName(), false, false);
    }
}
