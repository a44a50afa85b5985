package org.bukkit.block;

/** Stand-in for Bukkit's BlockFace: the one face the plug-in uses. */
public enum BlockFace {
    DOWN(0, -1, 0);

    protected final int modX, modY, modZ;

    BlockFace(int modX, int modY, int modZ) {
        this.modX = modX;
        this.modY = modY;
        this.modZ = modZ;
    }
}
