// Maps recording settings (keys kept in Prefs) to the names shown on screen; filled by Injector.
package com.cyvara.audiorecorder.voicerecorder.app.settings;

import android.content.res.Resources;

import java.text.DecimalFormat;

/**
 * Holds parallel key and name arrays for each setting. A name is found by the position of its key,
 * and a key with no name falls back to itself.
 */
public class SettingsMapper {
    public static SettingsMapper instance;
    public static DecimalFormat decimalFormat;
    public Resources resources;
    public String[] formatNames;
    public String[] formatKeys;
    public String[] sampleRateNames;
    public String[] sampleRateKeys;
    public String[] bitrateNames;
    public String[] bitrateKeys;
    public String[] channelNames;
    public String[] channelKeys;

    /**
     * Case-insensitive linear search bounded by the shorter array. Null arrays, no match, or a key
     * past the end of names all return the key unchanged.
     */
    private static String name(String[] keys, String[] names, String key) {
        for (int i = 0; keys != null && names != null && i < keys.length && i < names.length; i++) {
            if (keys[i].equalsIgnoreCase(key)) return names[i];
        }
        return key;
    }

    public String formatName(String format) {
        return name(formatKeys, formatNames, format);
    }

    /**
     * The rate is matched as its decimal string; for example, 44100 matches the key "44100".
     */
    public String formatSampleRate(int sampleRate) {
        return name(sampleRateKeys, sampleRateNames, String.valueOf(sampleRate));
    }

    /** Bytes as "12 B", "1.5 KB", "3.25 MB"... */
    public String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB. For example, 1536
        // becomes "1.5 KB", and anything beyond GB stays in GB with a larger number.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Without a shared format this falls back to at most two decimal places.
        DecimalFormat format = decimalFormat != null ? decimalFormat : new DecimalFormat("#.##");
        return format.format(value) + " " + units[unit];
    }

    /**
     * Integer.parseInt throws NumberFormatException for a key that is not a whole number.
     */
    public static int toSampleRate(String key) {
        return Integer.parseInt(key);
    }

    public static int toBitRate(String key) {
        return Integer.parseInt(key);
    }
}
