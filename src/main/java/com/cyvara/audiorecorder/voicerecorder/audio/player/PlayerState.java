/*
 * Player lifecycle; IDLE means no MediaPlayer is held.
 */
package com.cyvara.audiorecorder.voicerecorder.audio.player;

public enum PlayerState {
    IDLE,
    PLAYING,
    PAUSED
}
