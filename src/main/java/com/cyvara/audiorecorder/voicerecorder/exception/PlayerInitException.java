package com.cyvara.audiorecorder.voicerecorder.exception;

/**
 * Checked error that ErrorParser maps to error_player_init.
 */
public class PlayerInitException extends AppException {
    public PlayerInitException() {
    }

    public PlayerInitException(String message) {
        super(message);
    }
}
