package com.comze_instancelabs.minigamesapi;

/** Replacement for MinigamesAPI's arena types: the one the plug-in uses. */
public enum ArenaType {
    REGENERATION
}
