/*
 * Playback states of the player: idle, playing or paused.
 */
package com.mc.cpyr.module_player

enum class PlayState {
    IDLE,
    PLAYING,
    PAUSED
}
