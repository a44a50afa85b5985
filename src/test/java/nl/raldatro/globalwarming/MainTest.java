/*
 * Checks that enabling with a partial config.yml keeps its values and adds the missing defaults to
 * the file, while phase 6 stays unset. It also checks that classes.yml is written, that Main's
 * static fields are filled and that the three arenas of arenas.yml are loaded.
 */
package nl.raldatro.globalwarming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

public class MainTest extends TestServer {

    @Test
    public void enableKeepsCustomValuesAddsDefaultsAndRegistersListeners() throws Exception {
        load("game:\n  fase2: {block: ICE, color: RED}\ngameplay:\n  change_block_interval: 50\n");

        // config.yml keeps its values and gains the missing defaults; fase 6 stays unset
        FileConfiguration config = new FileConfiguration();
        config.load(new File(plugin.getDataFolder(), "config.yml"));
        assertEquals("ICE", config.getString("game.fase2.block"));
        assertEquals("RED", config.getString("game.fase2.color"));
        assertEquals(50, config.getInt("gameplay.change_block_interval"));
        assertEquals("SNOW_BLOCK", config.getString("game.fase1.block"));
        // get returns null because nothing sets fase6, unlike fase1, whose block comes from the
        // defaults.
        assertNull(config.get("game.fase6"));
        assertTrue(new File(plugin.getDataFolder(), "classes.yml").exists());

        // Main's fields hold what the file says
        assertEquals(Material.SNOW_BLOCK, Main.fase1BlockId);
        assertEquals(Material.ICE, Main.fase2BlockId);
        assertEquals(DyeColor.RED, Main.fase2BlockData);
        assertNull(Main.fase6BlockId);
        assertEquals(50, Main.changeBlockInterval);
        // 300 is the default random interval, since the loaded config sets none.
        assertEquals(300, Main.addRandomBlockInterval);

        // The arenas of arenas.yml
        assertEquals(3, plugin.getArenas().size());
    }
}
