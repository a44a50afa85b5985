package com.comze_instancelabs.minigamesapi;

import com.comze_instancelabs.minigamesapi.util.Cuboid;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Replacement for MinigamesAPI's PluginInstance: a plug-in's arenas, the players in them, and
 * arenas.yml, with each arena's world, boundaries and spawns.
 */
public class PluginInstance {
    public HashMap<String, Arena> global_players = new HashMap<>();
    protected ArrayList<Arena> arenas = new ArrayList<>();
    protected FileConfiguration arenasConfig = new FileConfiguration();

    public PluginInstance(JavaPlugin plugin) {
        arenasConfig.load(new File(plugin.getDataFolder(), "arenas.yml"));
    }

    public FileConfiguration getArenasConfig() {
        return arenasConfig;
    }

    public ArrayList<Arena> getArenas() {
        return arenas;
    }

    public void addArena(Arena arena) {
        arena.pli = this;
        arenas.add(arena);

        FileConfiguration section = arenasConfig.getConfigurationSection("arenas." + arena.getName());
        if (section == null) {
            return;
        }
        World world = Bukkit.getWorld(section.getString("world"));
        if (section.getString("boundaries.low") != null) {
            arena.boundaries = new Cuboid(location(world, section.getString("boundaries.low")), location(world, section.getString("boundaries.high")));
        }
        if (section.get("spawns") != null) {
            for (Object spawn : (List<?>) section.get("spawns")) {
                arena.spawns.add(location(world, spawn.toString()));
            }
        }
    }

    protected static Location location(World world, String xyz) {
        String[] parts = xyz.split(",");
        return new Location(world, Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]));
    }
}
