package com.cyvara.audiorecorder.voicerecorder.exception;

/**
 * Checked error that ErrorParser maps to error_cant_create_file.
 */
public class CantCreateFileException extends AppException {
    public CantCreateFileException() {
    }

    public CantCreateFileException(String message) {
        super(message);
    }
}
