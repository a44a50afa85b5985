package nl.raldatro.globalwarming.Classes;

import com.comze_instancelabs.minigamesapi.Arena;
import com.comze_instancelabs.minigamesapi.util.Cuboid;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import nl.raldatro.globalwarming.IArena;
import nl.raldatro.globalwarming.Main;
import nl.raldatro.globalwarming.Models.FaseBlock;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;

public class BlockHolder {

    protected Main plugin;

    protected ArrayList<FaseBlock> blockList;

    protected Long lastRandomBlockTimestamp;

    public BlockHolder(Main plugin){
        this.plugin = plugin;
        blockList = new ArrayList<>();
        // Counting starts at construction, so the first random block comes only after
        // addRandomBlockInterval milliseconds have passed.
        lastRandomBlockTimestamp = new Date().getTime();
    }

    /**
     * Add a block to the internal list
     * @param block
     */
    public void addBlockToFase1(Block block, Arena arena){
        // Add block to the SmartReset
        arena.getSmartReset().addChanged(block);

        // SmartReset has already recorded the block, even when the duplicate check below returns
        // early.
        FaseBlock faseBlock = new FaseBlock(block);

        // Check if the block is already in the list
        // If we can contain what $block is, 'contains' will return true.
        if( blockList.contains(faseBlock)){
            // A repeat step on a tracked block keeps its current phase and timer instead of
            // restarting it.
            return;
        }

        // Add block the internal list
        blockList.add(faseBlock);
    }

    /**
     * Loops through all blocks and change the fase if needed
     */
    public void upgradeBlocks(IArena arena){

        // Check if new random block
        Long currentTimestamp = new Date().getTime();

        // Check if delta time is large enough
        if( currentTimestamp - lastRandomBlockTimestamp > Main.addRandomBlockInterval ){
            // At most one random block per call. With 300 ms and a check every 2 ticks (about 100
            // ms), the strict > means roughly every fourth call adds one.
            addRandomBlock(arena);

            // A fresh reading, so the next interval counts from after addRandomBlock returns.
            lastRandomBlockTimestamp = new Date().getTime();
        }

        // Loop through all FaseBlocks
        for(FaseBlock faseBlock: blockList){
            // A block advances once at least changeBlockInterval ms have passed since its last
            // change. With 1000 ms and updated_at 5000, it changes at 6000 or later.
            if( !((currentTimestamp - faseBlock.getUpdated_at()) < Main.changeBlockInterval) )
            {
                // Check the current Fase
                // If Fase is 1, turn it into fase 2
                if( faseBlock.getFase() == 1) {
                    // No Fase 2 block configured, skip
                    if( Main.fase2BlockId == null ){
                        // Phase and timer stay unchanged, so an unset next phase stops the block
                        // here for good.
                        continue;
                    }

                    // Change block type
                    faseBlock.getBlock().setType(Main.fase2BlockId, true);

                    // Change block data, if its set
                    if (Main.fase2BlockData != null) {
                        // Must follow setType, which replaces the block's data value.
                        faseBlock.getBlock().setData(Main.fase2BlockData.getData());
                    }

                    // Update Fase
                    faseBlock.setFase(2);
                    // Using the pass's timestamp keeps every block changed in this call on the
                    // same clock.
                    faseBlock.setUpdated_at(currentTimestamp);
                }
                // If Fase is 2, turn it into fase 3
                else if( faseBlock.getFase() == 2)
                {
                    // No Fase 3 block configured, skip
                    if( Main.fase3BlockId == null ){
                        continue;
                    }

                    // Same steps as phase 2. The else-if chain moves a block at most one phase per
                    // call.
                    faseBlock.getBlock().setType(Main.fase3BlockId, true);

                    if (Main.fase3BlockData != null) {
                        faseBlock.getBlock().setData(Main.fase3BlockData.getData());
                    }

                    faseBlock.setFase(3);
                    faseBlock.setUpdated_at(currentTimestamp);
                }
                // If Fase is 3, turn it into fase 4
                else if (faseBlock.getFase() == 3)
                {
                    // No Fase 4 block configured, skip
                    if( Main.fase4BlockId == null ){
                        continue;
                    }

                    faseBlock.getBlock().setType(Main.fase4BlockId, true);

                    if (Main.fase4BlockData != null) {
                        faseBlock.getBlock().setData(Main.fase4BlockData.getData());
                    }

                    faseBlock.setFase(4);
                    faseBlock.setUpdated_at(currentTimestamp);
                }
                // If Fase is 4, turn it into fase 5
                else if (faseBlock.getFase() == 4)
                {
                    // No Fase 5 block configured, skip
                    if( Main.fase5BlockId == null ){
                        continue;
                    }

                    faseBlock.getBlock().setType(Main.fase5BlockId, true);

                    if (Main.fase5BlockData != null) {
                        faseBlock.getBlock().setData(Main.fase5BlockData.getData());
                    }

                    faseBlock.setFase(5);
                    faseBlock.setUpdated_at(currentTimestamp);
                }
                // If Fase is 5, turn it into fase 6
                else if (faseBlock.getFase() == 5)
                {
                    // No Fase 6 block configured, skip
                    if( Main.fase6BlockId == null ){
                        // With the default config phase 6 is unset, so blocks end at phase 5
                        // (AIR).
                        continue;
                    }

                    faseBlock.getBlock().setType(Main.fase6BlockId, true);

                    if (Main.fase6BlockData != null) {
                        faseBlock.getBlock().setData(Main.fase6BlockData.getData());
                    }

                    faseBlock.setFase(6);
                    faseBlock.setUpdated_at(currentTimestamp);
                }
                // Fase 6 is the last fase
                else if (faseBlock.getFase() == 6 )
                {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Adds a random block to the internal list so it can update
     * @param arena
     */
    public void addRandomBlock(IArena arena)
    {   
        Cuboid cuboid = arena.getBoundaries();

        // Get FaseBlock with Fase 1
        FaseBlock faseBlock = null;
        // The first tracked phase-1 block supplies the Y level, which keeps random picks on the
        // floor layer.
        for (FaseBlock faseBlockLoop: blockList)
        {
            if (faseBlockLoop.getFase() == 1) {
                faseBlock = faseBlockLoop;
                break;
            }
        }

        // If no faseBlock was found, abort without crashing
        if( faseBlock == null ){
            // With no phase-1 block there is no floor level to use, so nothing is added.
            return;
        }

        // Try 10 times until we find a random block that
        // is still of the same type as Fase 1 blocks
        for (int i = 0; i < 10; i++)
        {
            // Calculate the y-coordinate,
            // make it the same as faseBlocks
            int coordMiddleY = faseBlock.getBlock().getY();

            // Calculate the respectively highest (X & Z) and lowest (X & Z) coordinations
            int coordLeftX = cuboid.getHighLoc().getBlockX();
            // Either corner may hold the larger value; the branches below order them.
            int coordLeftZ = cuboid.getHighLoc().getBlockZ();
            int coordRightX = cuboid.getLowLoc().getBlockX();
            int coordRightZ = cuboid.getLowLoc().getBlockZ();

            Random random = new Random();

            int high = 0;
            int low = 0;

            // Pick a random X coordinate
            if( coordLeftX > coordRightX )
            {
                // If left is "bigger" than right, use left as high one
                high = coordLeftX + 1;
                low = coordRightX;
            }
            else
            {
                high = coordRightX + 1;
                low = coordLeftX;
            }
            // High is max + 1, so both ends are included. For X from -5 to 5, nextInt(11) - 5
            // gives -5..5.
            int coordMiddleX = random.nextInt(high-low) + low;

            // Pick a random Z coordinate
            if( coordLeftZ > coordRightZ )
            {
                // If left is "bigger" than right, use left as high one
                high = coordLeftZ + 1;
                low = coordRightZ;
            }
            else
            {
                high = coordRightZ + 1;
                low = coordLeftZ;
            }
            int coordMiddleZ = random.nextInt(high-low) + low;

            // Create a location from the coordinates
            Location randomBlockLocation = new Location(cuboid.getWorld(), coordMiddleX, coordMiddleY, coordMiddleZ);

            // Abort if the location is outside the arena
            if( !cuboid.containsLoc(randomBlockLocation) )
            {
                Bukkit.getLogger().info("Generating random block outside the arena, this should not happen");
                // A single pick outside the boundaries ends the whole attempt without retrying.
                return;
            }

            // Check if it is also a valid FaseBlock
            if( randomBlockLocation.getBlock().getType() == Main.fase1BlockId && !blockList.contains(new FaseBlock(randomBlockLocation.getBlock())) )
            {
                // Create a new FaseBlock object and put it in the list
                FaseBlock newFaseBlock = new FaseBlock(randomBlockLocation.getBlock());

                // Only an untracked block of phase-1 material qualifies. After 10 misses the method
                // returns without adding one.
                blockList.add( newFaseBlock );

                // Also add it to the SmartReset block holder
                arena.getSmartReset().addChanged( newFaseBlock.getBlock() );

                // Break from the for-loop
                break;
            }
        }
    }

    /**
     * Resets this internal list for the blocks inside the arena
     */
    public void reset(IArena arena){
        // Only the arena's tracking is cleared; world blocks are restored through SmartReset, and
        // lastRandomBlockTimestamp keeps its value.
        blockList.removeIf(faseBlock -> arena.getBoundaries().containsLoc(faseBlock.getBlock().getLocation()));
    }
}
