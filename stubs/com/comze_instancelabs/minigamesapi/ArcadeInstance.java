package com.comze_instancelabs.minigamesapi;

/** Replacement for MinigamesAPI's arcade mode, which this replacement does not run. */
public interface ArcadeInstance {
    void leaveArcade(String playername, boolean endOfGame);
}
