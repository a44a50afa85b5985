/*
 * Plays whole games on the test server to check the melting: a stepped-on floor block moves
 * through the phases on a timer, and random blocks melt on the level of the first tracked block. A
 * stopped arena drops its tracked blocks and gets its map back 100 ticks later. Each test loads
 * its own intervals, then moves time either tick by tick with ticks or in real time with run,
 * because the phase changes are measured in milliseconds.
 */
package nl.raldatro.globalwarming.Classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.comze_instancelabs.minigamesapi.ArenaState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.raldatro.globalwarming.TestServer;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.Test;

public class GameTest extends TestServer {
    /**
     * These are the expected type:data strings, in order. 14 is RED's data value in the DyeColor
     * stub, the colour TestServer gives phase 2. The list ends at AIR because phase 6 is unset.
     */
    static final List<String> PHASES = Arrays.asList("SNOW_BLOCK:0", "STAINED_GLASS:14", "PACKED_ICE:0", "ICE:0", "AIR:0");

    @Test
    public void startPutsPlayersOnSpawnsAndRunsChangeFaseTaskEveryCheckInterval() throws Exception {
        load(0, 5, 1000000);
        Player alice = join("Alice");
        Player bob = join("Bob");
        arena.start(true);
        List<Block> spawns = Arrays.asList(world.getBlockAt(2, 65, 2), world.getBlockAt(7, 65, 7));
        assertTrue(spawns.contains(alice.getLocation().getBlock()) && spawns.contains(bob.getLocation().getBlock()));

        // With no time between phases, each run of the task moves the block one phase
        Block block = step(alice, 3, 3);
        // A check interval of 5 puts the task's runs on ticks 1, 6, 11 and so on, so the second
        // change shows on the sixth tick and not on the fifth.
        ticks(1);
        assertEquals(PHASES.get(1), state(block));
        ticks(4);
        assertEquals(PHASES.get(1), state(block));
        ticks(1);
        assertEquals(PHASES.get(2), state(block));
    }

    @Test
    public void steppedBlockMeltsPhaseByPhaseAndStopsAtTheFirstUnset() throws Exception {
        // Four changes of 150 ms take about 600 ms, so 2000 ms leaves enough room to see that
        // nothing follows AIR.
        load(150, 1, 1000000);
        Player alice = join("Alice");
        // Moves in the lobby and by players not in the arena track nothing
        Block lobby = step(alice, 5, 5);
        arena.start(true);
        Block outsider = step(player("Carol"), 6, 6);
        assertEquals(PHASES, states(step(alice, 3, 3), 2000));
        assertEquals(PHASES.get(0), state(lobby));
        assertEquals(PHASES.get(0), state(outsider));
    }

    @Test
    public void repeatStepPartWayThroughAPhaseKeepsTheTrackedBlock() throws Exception {
        load(300, 1, 1000000);
        Player alice = join("Alice");
        arena.start(true);
        step(alice, 3, 3);
        // 150 ms is half of the 300 ms interval, so the repeat step lands inside phase 1 and must
        // neither add an entry nor renew the timestamp.
        Long timestamp = plugin.getBlockHolder().blockList.get(0).getUpdated_at();
        run(150);
        step(alice, 3, 3);
        assertEquals(1, plugin.getBlockHolder().blockList.size());
        assertEquals(timestamp, plugin.getBlockHolder().blockList.get(0).getUpdated_at());
    }

    @Test
    public void randomBlocksMeltOnTheLevelOfTheFirstTrackedBlockInsideTheBoundaries() throws Exception {
        load(300, 1, 50);
        Player alice = join("Alice");
        join("Bob");
        arena.start(true);
        run(400);
        assertEquals(0, melted(64, -1, 10));

        step(alice, 0, 0);
        run(1500);
        // Random blocks fall only on y 64, the level of the block at 0,0, and only within x and z
        // 0..9. As a result, the wider square counts the same, and the snow at y 66 stays whole.
        assertTrue(melted(64, 0, 9) > 1);
        assertEquals(melted(64, 0, 9), melted(64, -1, 10));
        assertEquals(0, melted(66, -1, 10));

        // Each was recorded for the reset
        arena.stop();
        ticks(100);
        assertEquals(0, melted(64, -1, 10));
    }

    @Test
    public void stoppedGameClearsItsTrackedBlocksAndResetsTheMap100TicksLater() throws Exception {
        load(100, 1, 1000000);
        Player alice = join("Alice");
        join("Bob");
        arena.start(true);
        Block block = step(alice, 3, 3);
        // Carol plays on in arena3
        Player carol = player("Carol");
        plugin.getArenas().get(2).joinPlayerLobby("Carol");
        plugin.getArenas().get(2).start(true);
        Block other = step(carol, 10, 10);
        // This ICE is set without the plug-in, so it is never recorded, and the reset is expected
        // to leave it as ICE.
        world.getBlockAt(5, 65, 5).setType(Material.ICE, false);
        run(250);
        String melting = state(block);
        assertNotEquals(PHASES.get(0), melting);

        arena.leavePlayer("Bob", false, false);
        assertEquals(ArenaState.RESTARTING, arena.getArenaState());
        // The next run of the task stops the tracking of this arena's blocks alone
        ticks(1);
        assertEquals(other, plugin.getBlockHolder().blockList.get(0).getBlock());
        // 300 ms is three phase intervals, so a state that is unchanged afterwards shows the block
        // is no longer tracked. The reset lands on the 100th tick after the stop.
        Thread.sleep(300);
        ticks(98);
        assertEquals(melting, state(block));
        ticks(1);
        assertEquals(PHASES.get(0), state(block));
        assertEquals(Material.ICE, world.getBlockAt(5, 65, 5).getType());
        assertEquals(ArenaState.JOIN, arena.getArenaState());
    }

    // Runs the scheduler for the given time and lists the states the block goes through
    protected static List<String> states(Block block, long millis) throws InterruptedException {
        List<String> states = new ArrayList<>();
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; run(2)) {
            if (states.isEmpty() || !states.get(states.size() - 1).equals(state(block))) {
                states.add(state(block));
            }
        }
        return states;
    }

    // How many blocks of the square from..to at this level are no longer snow
    protected int melted(int y, int from, int to) {
        int count = 0;
        for (int x = from; x <= to; x++) {
            for (int z = from; z <= to; z++) {
                count += world.getBlockAt(x, y, z).getType() == Material.SNOW_BLOCK ? 0 : 1;
            }
        }
        return count;
    }
}
