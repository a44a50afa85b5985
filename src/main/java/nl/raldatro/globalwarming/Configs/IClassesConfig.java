/*
 * Extends the minigame library's classes config by registering a null default for config.kits,
 * copying defaults into the file and saving it.
 */
package nl.raldatro.globalwarming.Configs;

import com.comze_instancelabs.minigamesapi.config.ClassesConfig;

import org.bukkit.plugin.java.JavaPlugin;

public class IClassesConfig extends ClassesConfig {

    public IClassesConfig(JavaPlugin plugin, boolean is_arcade_join) {
        super(plugin, is_arcade_join);

        getConfig().addDefault("config.kits", null);

        getConfig().options().copyDefaults(true);

        saveConfig();
    }
}
