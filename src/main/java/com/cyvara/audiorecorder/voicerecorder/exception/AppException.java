/*
 * Checked exception type. Callers must catch or declare it, and subtypes tell ErrorParser which
 * message to show.
 */
package com.cyvara.audiorecorder.voicerecorder.exception;

/**
 * Base of the errors reported to the views; ErrorParser maps each subtype to a message.
 */
public abstract class AppException extends Exception {
    public AppException() {
    }

    public AppException(String message) {
        super(message);
    }
}
