/*
 * Pairs a Bukkit block with a phase number and two millisecond timestamps, both set to the
 * creation time. Equality and hashing use only the block, so a block's phase and times can change
 * while it stays findable in hash-based collections.
 */
package nl.raldatro.globalwarming.Models;

import java.util.Date;

import org.bukkit.block.Block;

public class FaseBlock {
    protected Integer fase;
    protected Block block;
    protected Long timestamp;
    protected Long updated_at;

    public FaseBlock(Block block) {
        this.block = block;
        // Every tracked block starts at phase 1.
        this.fase = 1;
        // Milliseconds since the epoch; updated_at copies it so both begin equal.
        this.timestamp = new Date().getTime();
        this.updated_at = this.timestamp;
    }

    public Integer getFase() {
        return fase;
    }

    public void setFase(Integer fase) {
        this.fase = fase;
    }

    public Block getBlock() {
        return block;
    }

    public void setBlock(Block block) {
        this.block = block;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Long updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Two FaseBlocks are equal when they hold the same block, so a tracked block is found again
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof FaseBlock && block.equals(((FaseBlock) other).block);
    }

    @Override
    public int hashCode() {
        // Hashes only the block to stay consistent with equals; a null block makes both methods
        // throw NullPointerException.
        return block.hashCode();
    }
}
