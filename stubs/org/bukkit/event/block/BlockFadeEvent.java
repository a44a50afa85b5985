package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Stand-in for Bukkit's BlockFadeEvent: a block, such as snow or ice, is about to melt away. */
public class BlockFadeEvent extends BlockEvent {
    public BlockFadeEvent(Block block) {
        super(block);
    }
}
