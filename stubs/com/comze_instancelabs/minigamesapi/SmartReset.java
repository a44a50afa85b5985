package com.comze_instancelabs.minigamesapi;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * Replacement for MinigamesAPI's SmartReset: keeps the type and data that each block had when it
 * was first given, and puts them back on reset.
 */
public class SmartReset {
    protected LinkedHashMap<Block, Object[]> changed = new LinkedHashMap<>();

    public void addChanged(Block block) {
        changed.putIfAbsent(block, new Object[] {block.getType(), block.getData()});
    }

    public void reset() {
        for (Map.Entry<Block, Object[]> entry : changed.entrySet()) {
            entry.getKey().setType((Material) entry.getValue()[0], false);
            entry.getKey().setData((Byte) entry.getValue()[1]);
        }
        changed.clear();
    }
}
