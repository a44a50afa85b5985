package com.comze_instancelabs.minigamesapi;

import com.comze_instancelabs.minigamesapi.util.Cuboid;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Replacement for MinigamesAPI's Arena: players join it, it starts (INGAME), stops when at most
 * one player is left (RESTARTING), and its reset puts the map back (JOIN).
 */
public class Arena {
    protected String name;
    protected ArenaState state = ArenaState.JOIN;
    protected ArrayList<String> players = new ArrayList<>();
    protected ArrayList<Location> spawns = new ArrayList<>();
    protected Cuboid boundaries;
    protected SmartReset smartReset = new SmartReset();
    protected PluginInstance pli;

    public Arena(JavaPlugin plugin, String name, ArenaType type) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArenaState getArenaState() {
        return state;
    }

    public ArrayList<String> getAllPlayers() {
        return players;
    }

    public ArrayList<Location> getSpawns() {
        return spawns;
    }

    public Cuboid getBoundaries() {
        return boundaries;
    }

    public SmartReset getSmartReset() {
        return smartReset;
    }

    public ArcadeInstance getArcadeInstance() {
        return null;
    }

    public void joinPlayerLobby(String playername) {
        players.add(playername);
        pli.global_players.put(playername, this);
    }

    public void start(boolean tp) {
        started();
    }

    public void started() {
        state = ArenaState.INGAME;
    }

    /** Takes the player out; a running game with at most one player left stops */
    public void leavePlayer(String playername, boolean fullLeave, boolean endOfGame) {
        players.remove(playername);
        pli.global_players.remove(playername);
        if (state == ArenaState.INGAME && players.size() <= 1) {
            stop();
        }
    }

    public void stop() {
        state = ArenaState.RESTARTING;
        pli.global_players.values().removeIf(arena -> arena == this);
        players.clear();
    }

    public void reset() {
        smartReset.reset();
        state = ArenaState.JOIN;
    }
}
