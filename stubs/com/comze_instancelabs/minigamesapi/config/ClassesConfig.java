package com.comze_instancelabs.minigamesapi.config;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/** Replacement for MinigamesAPI's ClassesConfig: classes.yml in the plug-in's data folder. */
public class ClassesConfig {
    protected File file;
    protected FileConfiguration config = new FileConfiguration();

    public ClassesConfig(JavaPlugin plugin, boolean is_arcade_join) {
        file = new File(plugin.getDataFolder(), "classes.yml");
        config.load(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        config.save(file);
    }
}
