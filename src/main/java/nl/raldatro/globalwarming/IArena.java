/*
 * Arena subclass that hooks game flow. When the game starts, each player is sent to a randomly
 * chosen spawn. Once the game is running, the phase-change task is started. When the game stops, a
 * map reset is scheduled five seconds later.
 */
package nl.raldatro.globalwarming;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.ArenaType;
import com.comze_instancelabs.minigamesapi.util.Util;

import java.util.Random;

import nl.raldatro.globalwarming.Task.ChangeFaseTask;
import nl.raldatro.globalwarming.Task.ResetMapTask;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class IArena extends Arena {

    Main plugin;

    public IArena(Main plugin, JavaPlugin plug, String arena_id) {
        // REGENERATION is passed as the arena type. The plugin argument is kept separately so the
        // tasks can be given it.
        super(plug, arena_id, ArenaType.REGENERATION);

        this.plugin = plugin;
    }

    @Override
    public void joinPlayerLobby(String playername){
        super.joinPlayerLobby(playername);
    }

    @Override
    public void start(boolean tp) {
        super.start(tp);

        Random random = new Random();

        // A spawn is chosen per player, so two players can land on the same spawn. At least one
        // spawn is needed, since nextInt(0) throws.
        for (String playerName : getAllPlayers()) {
            // Teleport all players to a random spawn
            Util.teleportPlayerFixed(Bukkit.getPlayer(playerName), this.getSpawns().get(random.nextInt(this.getSpawns().size())));
        }

    }

    @Override
    public void started(){
        super.started();

        // Start the ChangeFase task
        new ChangeFaseTask(plugin, this).runTask(plugin);
    }

    @Override
    public void stop() {
        super.stop();

        // Run this task to reset the arena after 5 seconds (in ticks)
        new ResetMapTask(this).runTaskLater(plugin, 5 * 20);
    }

    public void onEliminated(String playername){
    }

}
