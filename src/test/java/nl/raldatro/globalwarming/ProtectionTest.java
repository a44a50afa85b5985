/*
 * Fires Bukkit events at the registered listeners through cancelled and checks which ones the
 * plug-in cancels. These are damage to an arena player at low health, block breaks by arena
 * players, hits where either side is in an arena, and fading or physics of blocks inside an
 * arena's boundaries. Players made with player alone stand for people in no arena.
 */
package nl.raldatro.globalwarming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.comze_instancelabs.minigamesapi.ArenaState;

import java.util.function.Function;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.Test;

public class ProtectionTest extends TestServer {

    @Test
    public void lethalDamageTakesThePlayerOutOfTheArena() throws Exception {
        load("");
        Player alice = join("Alice");
        join("Bob");
        Player carol = player("Carol");
        arena.start(true);
        // Damage that leaves Alice alive goes through, and so does any damage to Carol, who is in
        // no arena.
        assertFalse(cancelled(new EntityDamageEvent(alice, 19)));
        assertFalse(cancelled(new EntityDamageEvent(carol, 25)));

        alice.setHealth(3);
        assertTrue(cancelled(new EntityDamageEvent(alice, 2.5)));
        // The cancelled hit restores health to 20 and removes Alice from both the arena and the
        // global player map.
        assertEquals(20, alice.getHealth(), 0);
        assertFalse(arena.getAllPlayers().contains("Alice") || plugin.getPluginInstance().global_players.containsKey("Alice"));
        // Bob is the last one left
        assertEquals(ArenaState.RESTARTING, arena.getArenaState());
    }

    @Test
    public void arenaPlayersCannotBreakBlocksAnywhere() throws Exception {
        load("");
        // The block at 100,64,100 lies outside every arena, so whether the break is cancelled
        // depends on the player, not the place.
        Block far = world.getBlockAt(100, 64, 100);
        assertTrue(cancelled(new BlockBreakEvent(far, join("Alice"))));
        assertFalse(cancelled(new BlockBreakEvent(far, player("Carol"))));
    }

    @Test
    public void hitsOnPlayersAreCancelledWhenEitherSideIsInAnArena() throws Exception {
        load("");
        Player alice = join("Alice");
        Player carol = player("Carol");
        assertTrue(cancelled(new EntityDamageByEntityEvent(alice, carol, 1)));
        assertTrue(cancelled(new EntityDamageByEntityEvent(carol, alice, 1)));
        assertFalse(cancelled(new EntityDamageByEntityEvent(carol, player("Dave"), 1)));
        // Hits between two outsiders, and hits from an arena player on an entity that is not a
        // player, are left alone.
        assertFalse(cancelled(new EntityDamageByEntityEvent(alice, new Entity("Zombie", EntityType.ZOMBIE), 1)));
    }

    @Test
    public void blocksInsideAnyArenaDoNotFade() throws Exception {
        cancelledInsideArenasOnly(BlockFadeEvent::new);
    }

    @Test
    public void blocksInsideAnyArenaGetNoPhysics() throws Exception {
        cancelledInsideArenasOnly(BlockPhysicsEvent::new);
    }

    // Inside the boundaries before and during a game, not outside them; arena2 has none
    protected void cancelledInsideArenasOnly(Function<Block, Event> event) throws Exception {
        load("");
        // 9,66,0 is a corner of arena1, so it is inside. 10,64,0 lies one past x 9 and outside
        // arena3 as well, which covers only 10,64,10.
        assertTrue(cancelled(event.apply(world.getBlockAt(9, 66, 0))));
        assertFalse(cancelled(event.apply(world.getBlockAt(10, 64, 0))));
        arena.start(true);
        assertTrue(cancelled(event.apply(world.getBlockAt(0, 64, 9))));
    }
}
