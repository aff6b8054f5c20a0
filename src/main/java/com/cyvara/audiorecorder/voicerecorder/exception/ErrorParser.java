/*
 * Turns an AppException into a string resource id with a chain of instanceof checks. Any subtype
 * it does not list gets error_unknown.
 */
package com.cyvara.audiorecorder.voicerecorder.exception;

import com.cyvara.audiorecorder.voicerecorder.R;

/**
 * Maps an AppException to the string resource id of its message.
 */
public final class ErrorParser {
    private ErrorParser() {
    }

    /**
     * Each type is tested in turn, and the first match wins. A null argument fails every
     * instanceof test and so also returns error_unknown.
     */
    public static int parseException(AppException e) {
        if (e instanceof CantCreateFileException) {
            return R.string.error_cant_create_file;
        } else if (e instanceof FailedToRestoreRecord) {
            return R.string.error_failed_to_restore;
        } else if (e instanceof PlayerInitException) {
            return R.string.error_player_init;
        }
        return R.string.error_unknown;
    }

    /**
     * Alias that gives the same result as parseException.
     */
    public static int parse(AppException e) {
        return parseException(e);
    }
}
