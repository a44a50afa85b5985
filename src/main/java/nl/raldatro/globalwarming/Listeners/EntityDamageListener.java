package nl.raldatro.globalwarming.Listeners;

import nl.raldatro.globalwarming.Main;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageListener implements Listener {
    protected Main plugin;

    public EntityDamageListener(Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void OnPlayerDamageListener(EntityDamageByEntityEvent evt){
        // Both checks require the victim to be a player. Player-versus-player hits are cancelled
        // if either side is in an arena; damage to other entities is untouched.
        if( plugin.getPluginInstance().global_players.containsKey(evt.getEntity().getName()) && evt.getEntity().getType().equals(EntityType.PLAYER) ){
            // Damaged player is in an arena, so cancel the damage
            evt.setCancelled(true);
        }

        if( plugin.getPluginInstance().global_players.containsKey(evt.getDamager().getName()) && evt.getEntity().getType().equals(EntityType.PLAYER) ){
            // Damager is in an arena, so they can't hurt other players
            evt.setCancelled(true);
        }
    }
}
