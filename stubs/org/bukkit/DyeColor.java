package org.bukkit;

/** Stand-in for Bukkit's dye colours, in wool order. */
public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY,
    SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public byte getData() {
        return (byte) ordinal();
    }
}
