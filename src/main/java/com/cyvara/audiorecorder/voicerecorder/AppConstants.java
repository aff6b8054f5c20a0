/*
 * Holds the audio extensions the app accepts. The list comes from Arrays.asList, so it has a fixed
 * size: add or remove throws UnsupportedOperationException.
 */
package com.cyvara.audiorecorder.voicerecorder;

import java.util.Arrays;
import java.util.List;

/**
 * App-wide constants.
 */
public final class AppConstants {
    /**
     * Audio file extensions (lower case, no dot) the app can decode and import.
     */
    public static final List<String> SUPPORTED_EXTENSIONS = Arrays.asList("m4a", "mp4", "wav",
            "3gp", "3gpp", "mp3", "aac", "ogg", "oga", "opus", "flac", "amr", "mid", "mkv");

    private AppConstants() {
    }
}
