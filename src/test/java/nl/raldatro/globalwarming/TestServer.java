/*
 * Base for the plug-in tests: load resets the server stub and writes config.yml and arenas.yml
 * into a temporary data folder. It then loads the plug-in from that folder and lays snow, while
 * the helpers add players, fire events and move time. run advances ticks against the wall clock
 * and ticks advances them by count, so tests can mix the two where the plug-in compares
 * milliseconds. Every test must call load first, since world, plugin and arena are null before it.
 */
package nl.raldatro.globalwarming;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Loads the plug-in from plugin.yml as the server does, with the given config.yml and three arenas:
 * arena1 over a snow floor, arena2 without boundaries, arena3 on block 10,64,10.
 */
public abstract class TestServer {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected World world;
    protected Main plugin;
    protected IArena arena;

    protected void load(String config) throws Exception {
        // The server stub keeps its state in static fields, so without this reset the players,
        // tasks and plug-ins of an earlier test would carry over.
        Bukkit.reset();
        world = Bukkit.createWorld("world");
        File data = new File(folder.getRoot(), "plugins/GlobalWarming");
        data.mkdirs();
        Files.write(new File(data, "config.yml").toPath(), config.getBytes());
        // The low corner of arena1, 9,66,9, lies above its high corner, 0,64,0. Cuboid orders the
        // corners, so the inside is x and z 0..9 and y 64..66.
        Files.write(new File(data, "arenas.yml").toPath(), ("arenas:\n  arena1:\n    world: world\n"
            + "    boundaries: {low: '9,66,9', high: '0,64,0'}\n    spawns: ['2,65,2', '7,65,7']\n  arena2: {world: world}\n"
            + "  arena3: {world: world, boundaries: {low: '10,64,10', high: '10,64,10'}, spawns: ['10,65,10']}\n").getBytes());
        plugin = (Main) Bukkit.getPluginManager().loadPlugin(folder.getRoot());
        // This is arena1, because the YAML keys keep their file order.
        arena = (IArena) plugin.getArenas().get(0);

        // Snow on two levels, one block wider than the arena
        for (int x = -1; x <= 10; x++) {
            for (int z = -1; z <= 10; z++) {
                // Snow is laid after the plug-in loads and with physics off. The ring at -1 and 10
                // lets tests see that nothing outside the arena melts.
                world.getBlockAt(x, 64, z).setType(Material.SNOW_BLOCK, false);
                world.getBlockAt(x, 66, z).setType(Material.SNOW_BLOCK, false);
            }
        }
    }

    // Fase 2 red, the rest as the defaults
    protected void load(int changeBlockInterval, int changeFaseCheckInterval, int addRandomBlockInterval) throws Exception {
        load("game: {fase2: {color: RED}}\ngameplay: {change_block_interval: " + changeBlockInterval
            + ", change_fase_check_interval: " + changeFaseCheckInterval + ", add_random-block_interval: " + addRandomBlockInterval + "}\n");
    }

    protected Player player(String name) {
        // Each player starts at 0,70,0 and is in no arena; join also puts the name into arena1's
        // lobby.
        Bukkit.addPlayer(new Player(name, new Location(world, 0, 70, 0)));
        return Bukkit.getPlayer(name);
    }

    protected Player join(String name) {
        arena.joinPlayerLobby(name);
        return player(name);
    }

    protected boolean cancelled(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        return event.isCancelled();
    }

    // Puts the player over the floor block at x, z, moves it there and returns that block
    protected Block step(Player player, int x, int z) {
        // Standing at y 65 puts the player over the floor at y 64, which is the block returned;
        // the move event has the same from and to.
        player.teleport(new Location(world, x + 0.5, 65, z + 0.5));
        cancelled(new PlayerMoveEvent(player, player.getLocation(), player.getLocation()));
        return world.getBlockAt(x, 64, z);
    }

    protected static String state(Block block) {
        return block.getType() + ":" + block.getData();
    }

    protected static void run(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(2)) {
            Bukkit.tick();
        }
    }

    protected static void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            Bukkit.tick();
        }
    }
}
