/*
 * Turns millisecond durations into clock-style text and epoch times into locale date text. The two
 * duration formats differ only in zero-padding the leading field. Both clamp negatives to zero and
 * drop partial seconds.
 */
package com.cyvara.audiorecorder.voicerecorder.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time and date texts. Durations here are in milliseconds.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * "mm:ss", or "hh:mm:ss" from one hour on; 65000 gives "01:05".
     */
    public static String formatTime(long ms) {
        // Integer division truncates, so 59999 gives "00:59", and 3725000 gives s = 3725, which is
        // "01:02:05".
        long s = Math.max(ms, 0) / 1000;
        if (s >= 3600) {
            // Locale.US keeps ASCII digits whatever the device language.
            return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /**
     * "m:ss", or "h:mm:ss" from one hour on; 65000 gives "1:05".
     */
    public static String formatDuration(long ms) {
        long s = Math.max(ms, 0) / 1000;
        if (s >= 3600) {
            // 3725000 gives "1:02:05"; minutes and seconds always stay two digits.
            return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        }
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }

    public static String formatDateTime(long time) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                .format(new Date(time));
    }

    /**
     * "Today" or "Yesterday" in the device language, otherwise the date.
     */
    public static String formatDateSmart(long time, Context context) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add also rolls the year, so yesterday stays correct across the start of a year.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(day, today) || isSameDay(day, yesterday)) {
            return DateUtils.getRelativeTimeSpanString(time, today.getTimeInMillis(),
                    DateUtils.DAY_IN_MILLIS).toString();
        }
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(time));
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        // Compares fields in each calendar's own time zone; formatDateSmart passes two in the
        // default zone.
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) && a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
