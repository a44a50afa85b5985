package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the Minecraft server: worlds, online players, plug-ins and a scheduler by tick. */
public class Bukkit {
    protected static HashMap<String, World> worlds;
    protected static HashMap<String, Player> players;
    protected static PluginManager pluginManager;
    protected static TreeMap<Long, ArrayList<Runnable>> tasks;
    protected static long currentTick;

    static {
        reset();
    }

    /** Starts the server afresh: no worlds, players, plug-ins or tasks */
    public static void reset() {
        worlds = new HashMap<>();
        players = new HashMap<>();
        pluginManager = new PluginManager();
        tasks = new TreeMap<>();
        currentTick = 0;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    public static World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static void addPlayer(Player player) {
        players.put(player.getName(), player);
    }

    public static void schedule(Runnable task, long ticks) {
        tasks.computeIfAbsent(currentTick + Math.max(1, ticks), tick -> new ArrayList<>()).add(task);
    }

    /**
     * Ticks pass only through this call, unlike a live server, which ticks on its own; each call
     * runs the new tick's tasks in the order they were scheduled.
     */
    public static void tick() {
        currentTick++;
        ArrayList<Runnable> due = tasks.remove(currentTick);
        if (due != null) {
            due.forEach(Runnable::run);
        }
    }
}
