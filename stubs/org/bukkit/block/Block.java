package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** Stand-in for a server block: a type and a data value at a position of a world. */
public class Block {
    protected World world;
    protected int x, y, z;
    protected Material type = Material.AIR;
    protected byte data;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return type;
    }

    /** Sets the type; the data goes back to 0. This stand-in runs no physics. */
    public void setType(Material type, boolean applyPhysics) {
        this.type = type;
        this.data = 0;
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    public int getY() {
        return y;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.modX, y + face.modY, z + face.modZ);
    }
}
