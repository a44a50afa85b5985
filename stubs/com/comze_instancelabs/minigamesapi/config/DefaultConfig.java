package com.comze_instancelabs.minigamesapi.config;

import org.bukkit.plugin.java.JavaPlugin;

/** Replacement for MinigamesAPI's DefaultConfig, which adds none of the library's settings. */
public class DefaultConfig {
    public DefaultConfig(JavaPlugin plugin, boolean is_arcade_join) {
    }
}
