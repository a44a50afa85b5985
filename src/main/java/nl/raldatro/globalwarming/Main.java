/*
 * Enables the plug-in: it builds its two configs, copies six melting phases and three timing
 * settings from config.yml into static fields, makes one IArena for each key under arenas in the
 * arenas config, creates the BlockHolder and registers six event listeners. Phase 1 has only a
 * block Material, while phases 2 to 6 also have a DyeColor. The phase and timing fields are
 * static, so a second enable overwrites them for every reader. The three getters return state that
 * exists only once onEnable has run.
 */
package nl.raldatro.globalwarming;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.PluginInstance;

import java.util.ArrayList;

import nl.raldatro.globalwarming.Classes.BlockHolder;
import nl.raldatro.globalwarming.Configs.IClassesConfig;
import nl.raldatro.globalwarming.Configs.IDefaultConfig;
import nl.raldatro.globalwarming.Listeners.BlockBreakListener;
import nl.raldatro.globalwarming.Listeners.BlockFadeListener;
import nl.raldatro.globalwarming.Listeners.BlockPhysicsListener;
import nl.raldatro.globalwarming.Listeners.EntityDamageListener;
import nl.raldatro.globalwarming.Listeners.PlayerDamageListener;
import nl.raldatro.globalwarming.Listeners.PlayerMoveListener;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    // The block and colour of each phase, null where unset
    public static Material fase1BlockId, fase2BlockId, fase3BlockId, fase4BlockId, fase5BlockId, fase6BlockId;
    public static DyeColor fase2BlockData, fase3BlockData, fase4BlockData, fase5BlockData, fase6BlockData;

    // Milliseconds between two phases of a block
    public static int changeBlockInterval;
    // Ticks between two runs of ChangeFaseTask
    public static int changeFaseTaskTicks;
    // Milliseconds between two random blocks
    public static int addRandomBlockInterval;

    /**
     * Null until onEnable runs, so getPluginInstance returns null and getArenas throws a
     * NullPointerException if either is called earlier.
     */
    protected PluginInstance pluginInstance;
    protected BlockHolder blockHolder;

    @Override
    public void onEnable() {
        // Write the default configs
        new IDefaultConfig(this, false);
        new IClassesConfig(this, false);

        // Read the phases and intervals
        FileConfiguration config = getConfig();
        // A phase whose block key has neither a value nor a default gets null here, and the colour
        // lines below work the same way.
        fase1BlockId = material(config.getString("game.fase1.block"));
        fase2BlockId = material(config.getString("game.fase2.block"));
        fase3BlockId = material(config.getString("game.fase3.block"));
        fase4BlockId = material(config.getString("game.fase4.block"));
        fase5BlockId = material(config.getString("game.fase5.block"));
        fase6BlockId = material(config.getString("game.fase6.block"));
        fase2BlockData = color(config.getString("game.fase2.color"));
        fase3BlockData = color(config.getString("game.fase3.color"));
        fase4BlockData = color(config.getString("game.fase4.color"));
        fase5BlockData = color(config.getString("game.fase5.color"));
        fase6BlockData = color(config.getString("game.fase6.color"));
        // getInt gives 0 for a key with neither a value nor a default, so an interval that is
        // missing becomes zero without any error.
        changeBlockInterval = config.getInt("gameplay.change_block_interval");
        changeFaseTaskTicks = config.getInt("gameplay.change_fase_check_interval");
        addRandomBlockInterval = config.getInt("gameplay.add_random-block_interval");

        // Make an arena for each arena of arenas.yml
        pluginInstance = new PluginInstance(this);
        // With no arenas section at all this is null, and the plug-in starts with no arenas; each
        // key below the section is taken as one arena name.
        FileConfiguration arenas = pluginInstance.getArenasConfig().getConfigurationSection("arenas");
        if (arenas != null) {
            for (String name : arenas.getKeys(false)) {
                pluginInstance.addArena(new IArena(this, this, name));
            }
        }

        blockHolder = new BlockHolder(this);

        // Register the listeners
        PluginManager pluginManager = Bukkit.getPluginManager();
        // The listeners are registered last, so by the time any of them can receive an event, the
        // phase fields, pluginInstance and blockHolder are all set.
        pluginManager.registerEvents(new PlayerMoveListener(this), this);
        pluginManager.registerEvents(new PlayerDamageListener(this), this);
        pluginManager.registerEvents(new EntityDamageListener(this), this);
        pluginManager.registerEvents(new BlockBreakListener(this), this);
        pluginManager.registerEvents(new BlockFadeListener(this), this);
        pluginManager.registerEvents(new BlockPhysicsListener(this), this);
    }

    /**
     * valueOf matches the exact constant name, so a value such as lower-case ice throws
     * IllegalArgumentException, which ends onEnable before the arenas, the BlockHolder and the
     * listeners exist.
     */
    protected static Material material(String name) {
        return name == null ? null : Material.valueOf(name);
    }

    protected static DyeColor color(String name) {
        return name == null ? null : DyeColor.valueOf(name);
    }

    public BlockHolder getBlockHolder() {
        return blockHolder;
    }

    public ArrayList<Arena> getArenas() {
        return pluginInstance.getArenas();
    }

    public PluginInstance getPluginInstance() {
        return pluginInstance;
    }
}
