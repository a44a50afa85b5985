package org.bukkit;

import java.util.HashMap;

import org.bukkit.block.Block;

/** Stand-in for a server world: a map of blocks, where every unset position is AIR. */
public class World {
    protected String name;
    protected HashMap<String, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The one block at these coordinates, so blocks compare by world and coordinates */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
    }
}
