package com.comze_instancelabs.minigamesapi;

/** Replacement for MinigamesAPI's arena states: waiting for players, playing, ended. */
public enum ArenaState {
    JOIN, INGAME, RESTARTING
}
