/*
 * Registers the plugin's default settings in its main config file once the parent default config
 * is built, then writes them to disk. The game section names a block material and an optional dye
 * colour for each of six phases. The gameplay section holds the timing values in milliseconds or
 * ticks. The keys named like doc1 hold text meant to be read by whoever edits the file. With
 * copyDefaults on, keys already present keep their values, so only missing keys are added when the
 * file is saved.
 */
package nl.raldatro.globalwarming.Configs;

import com.comze_instancelabs.minigamesapi.config.DefaultConfig;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class IDefaultConfig extends DefaultConfig
{
    public IDefaultConfig(JavaPlugin plugin, boolean is_arcade_join)
    {
        super(plugin, is_arcade_join);

        // These defaults go into the plugin's own config file, not the one held by the parent
        // config class.
        FileConfiguration config = plugin.getConfig();

        // Game settings
        config.addDefault("game.doc1", "# Below you will find all the configuration options related to the minigame");
        config.addDefault("game.doc2", "# Fase1 should be set to the block that it should be by default.");
        config.addDefault("game.doc3", "# So for a snowblock floor, set this to snowblocks");
        // String.valueOf on a Material gives its enum constant name, such as SNOW_BLOCK, so the
        // file stores a material name.
        config.addDefault("game.fase1.block", String.valueOf(Material.SNOW_BLOCK));
        config.addDefault("game.fase1.color",null);
        // Phase 2 is the only phase with a colour set by default, here white stained glass.
        config.addDefault("game.fase2.block", String.valueOf(Material.STAINED_GLASS));
        config.addDefault("game.fase2.color",String.valueOf(DyeColor.WHITE));
        config.addDefault("game.fase3.block", String.valueOf(Material.PACKED_ICE));
        config.addDefault("game.fase3.color",null);
        config.addDefault("game.fase4.block", String.valueOf(Material.ICE));
        config.addDefault("game.fase4.color",null);
        // With AIR at phase 5, a block reaching that phase is removed from the floor.
        config.addDefault("game.fase5.block", String.valueOf(Material.AIR));
        config.addDefault("game.fase5.color",null);
        // Phase 6 has no block by default.
        config.addDefault("game.fase6.block", null);
        config.addDefault("game.fase6.color",null);

        // Gameplay settings
        config.addDefault("gameplay.doc1", "# Below you will find all the gameplay related stuff, like after how many milliseconds should a block change");
        config.addDefault("gameplay.doc2", "# After how many *milliseconds* should a block continue to the next fase");
        // 1000 means a block moves to its next phase about one second after its last change.
        config.addDefault("gameplay.change_block_interval", 1000);
        config.addDefault("gameplay.doc3", "# After how many *ticks* should we check if a block has passed its 'change_block_interval'?");
        config.addDefault("gameplay.doc4", "# By default this is set to 2, but you may increase this to prevent lagg");
        config.addDefault("gameplay.change_fase_check_interval", 2);
        config.addDefault("gameplay.doc5", "# After how many *milliseconds* should a new random block be chosen?");
        config.addDefault("gameplay.do63", "# This is to spice up the game a bit and prevent campers");
        // This key spells its name with a hyphen between random and block, so anything reading it
        // must use that exact spelling.
        config.addDefault("gameplay.add_random-block_interval", 300);

        config.addDefault("config.classes_enable", false);
        config.addDefault("config.shop_enabled", false);

        // Without this, the defaults would only be used in memory and would not be written by the
        // save below.
        config.options().copyDefaults(true);

        plugin.saveConfig();
    }
}
