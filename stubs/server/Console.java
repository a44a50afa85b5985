/*
 * Drives the plug-in by hand in place of a Minecraft server: each command builds the event a
 * server would fire, passes it to the plug-in's listeners and applies the change only if no
 * listener cancelled it, far more simply than a real server does.
 */
package server;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.util.Cuboid;

import java.io.File;
import java.util.Objects;
import java.util.Scanner;

import nl.raldatro.globalwarming.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Stand-in for the Minecraft server: makes world "world", loads the plug-in from plugin.yml with
 * its data folder under this folder, then reads one command a line and prints its outcome.
 */
public class Console {
    protected static World world;
    protected static Main plugin;

    public static void main(String[] args) throws Exception {
        world = Bukkit.createWorld("world");
        plugin = (Main) Bukkit.getPluginManager().loadPlugin(new File("."));
        System.out.println("enabled, arenas: " + plugin.getArenas().size());

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            try {
                System.out.println(run(words));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("usage: see README");
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    protected static String run(String[] words) throws InterruptedException {
        switch (words[0]) {
            case "fill": {
                Material type = Material.valueOf(words[7]);
                Cuboid cuboid = new Cuboid(location(words, 1), location(words, 4));
                for (int x = cuboid.getLowLoc().getBlockX(); x <= cuboid.getHighLoc().getBlockX(); x++) {
                    for (int y = cuboid.getLowLoc().getBlockY(); y <= cuboid.getHighLoc().getBlockY(); y++) {
                        for (int z = cuboid.getLowLoc().getBlockZ(); z <= cuboid.getHighLoc().getBlockZ(); z++) {
                            world.getBlockAt(x, y, z).setType(type, false);
                        }
                    }
                }
                return "filled with " + type;
            }
            case "block":
                return describe(location(words, 1).getBlock());
            case "player":
                // Logs in, then tells as who does
                Bukkit.addPlayer(new Player(words[1], location(words, 2)));
            case "who":
                return describe(player(words[1]));
            case "join":
            case "start":
            case "arena": {
                Arena arena = arena(words[words.length - 1]);
                if (words[0].equals("join")) {
                    arena.joinPlayerLobby(player(words[1]).getName());
                } else if (words[0].equals("start")) {
                    arena.start(true);
                }
                return "arena " + arena.getName() + " " + arena.getArenaState() + ", players " + arena.getAllPlayers();
            }
            case "move": {
                // The player is still at the old place while the event runs
                Player player = player(words[1]);
                Location to = location(words, 2);
                PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
                if (call(event)) {
                    player.teleport(to);
                }
                return outcome(event) + describe(player);
            }
            case "damage":
            case "hit": {
                double damage = Double.parseDouble(words[words.length - 1]);
                Player victim = player(words[words.length - 2]);
                Event event = words[0].equals("hit") ? new EntityDamageByEntityEvent(player(words[1]), victim, damage) : new EntityDamageEvent(victim, damage);
                if (call(event)) {
                    // Unlike a real server, this subtracts the damage directly, so health can fall
                    // to zero or below with no death and no range check.
                    victim.setHealth(victim.getHealth() - damage);
                }
                return outcome(event) + describe(victim);
            }
            case "break":
            case "fade":
            case "physics": {
                Block block = location(words, words.length - 3).getBlock();
                Event event = words[0].equals("break") ? new BlockBreakEvent(block, player(words[1])) : words[0].equals("fade") ? new BlockFadeEvent(block) : new BlockPhysicsEvent(block);
                // Breaking and fading turn the block to AIR
                if (call(event) && !words[0].equals("physics")) {
                    // A real server melts ice into water rather than air and drops items when a
                    // block breaks; here each passed break or fade just leaves AIR.
                    block.setType(Material.AIR, true);
                }
                return outcome(event) + describe(block);
            }
            case "wait":
                // 20 ticks a second in real time, as a server runs
                for (int tick = 0; tick < Double.parseDouble(words[1]) * 20; tick++) {
                    Bukkit.tick();
                    Thread.sleep(50);
                }
                return "waited " + words[1] + " s";
            default:
                throw new ArrayIndexOutOfBoundsException();
        }
    }

    // True when the event was not cancelled
    protected static boolean call(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        return !event.isCancelled();
    }

    protected static String outcome(Event event) {
        return event.isCancelled() ? "cancelled: " : "passed: ";
    }

    protected static Location location(String[] words, int first) {
        return new Location(world, Double.parseDouble(words[first]), Double.parseDouble(words[first + 1]), Double.parseDouble(words[first + 2]));
    }

    protected static Player player(String name) {
        return Objects.requireNonNull(Bukkit.getPlayer(name), "no player " + name);
    }

    protected static Arena arena(String name) {
        for (Arena arena : plugin.getPluginInstance().getArenas()) {
            if (arena.getName().equals(name)) {
                return arena;
            }
        }
        throw new NullPointerException("no arena " + name);
    }

    protected static String describe(Block block) {
        return "block " + block.getLocation() + " " + block.getType() + ":" + block.getData();
    }

    protected static String describe(Player player) {
        Arena arena = plugin.getPluginInstance().global_players.get(player.getName());
        return player.getName() + " at " + player.getLocation() + ", health " + player.getHealth() + ", arena " + (arena == null ? "none" : arena.getName());
    }
}
