/*
 * Static helpers that turn millisecond durations and the current clock into display strings. The
 * formatLocalTime variants and the minute/second helpers build text with String.format in the
 * default locale. makeTimeString, makeTimeString2 and formatTimerString share one static
 * StringBuilder, Formatter and argument array, so calls to them must not overlap across threads.
 * The Formatter keeps the default locale from class load time.
 */
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

@KeepOriginal
public class DateTimeUtil {
    private static final String TAG = "DateTimeUtil";

    /**
     * Argument slots for minutes, seconds and a sub-second field, reused by every template call.
     */
    private static final Object[] S_TIME_ARGS = new Object[3];

    private static StringBuilder sFormatBuilder = new StringBuilder();

    private static Formatter sFormatter = new Formatter(sFormatBuilder, Locale.getDefault());

    public static String getTimeNow() {
        // A new SimpleDateFormat on each call avoids sharing a formatter that is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date());
    }

    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public static String getTimeNow2() {
        // Compact timestamp down to milliseconds, with no separators.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return format.format(new Date());
    }

    public static String formatLocalTime(long time) {
        return formatLocalTime(time,true);
    }
    public static String formatLocalTime(long time,boolean shortTime) {
        String hourStr = "";
        // An hour field appears only for durations of one hour or more, and the remainder carries
        // into minutes. For example, 3,725,400 ms gives "01", then 125,400 ms is left: minutes
        // "02", 5 seconds and 0.4 of a second.
        if (time / (1000 * 60 * 60) > 0) {
            hourStr = String.format(Locale.getDefault(), "%02d", time / (1000 * 60 * 60));
            time = time % (1000 * 60 * 60);
        }

        String minStr = String.format(Locale.getDefault(), "%02d", time / (1000 * 60));

        long secInt = time % (1000 * 60) / 1000;
        float msFloat = LayoutDirectionUtil.divide(time % 1000, 1000.0f);
        String secString;
        if(shortTime){
            // With one decimal place, "5.4" is shorter than 4 characters, so
            // DigitalLocal.format(0) is put in front of it to give the seconds two integer places.
            secString = String.format(Locale.getDefault(), "%.1f", secInt + msFloat);
            if (secString.length() < 4) {
                secString = DigitalLocal.format(0) + secString;
            }
        }else {
            secString = String.format(Locale.getDefault(), "%02d", secInt);
        }

        if (hourStr.length() > 0) {
            return hourStr + ":" + minStr + ":" + secString;
        } else {
            return minStr + ":" + secString;
        }
    }

    public static String formatLocalTimeShort(long time) {
        // Minutes are not wrapped at 60, so 3,725,400 ms gives "62:05".
        String minStr = String.format(Locale.getDefault(), "%02d", time / (1000 * 60));
        String secString;
        secString = String.format(Locale.getDefault(), "%02d", time%(1000*60)/ 1000);
        return minStr + ":" + secString;
    }

    public static String makeTimeString(Context context,long milliSec) {
        int secondsDiff = milli2Secs(milliSec);
        // Negative durations are clamped to zero seconds.
        secondsDiff = secondsDiff < 0 ? 0 : secondsDiff;
        String countdownTemplate = context.getString(R.string.media_duration_format);
        // Clears the shared buffer, because the Formatter appends to it.
        sFormatBuilder.setLength(0);
        final Object[] timeArgs = S_TIME_ARGS;
        timeArgs[0] = secondsDiff / 60;
        timeArgs[1] = secondsDiff % 60;
        // The third argument is tenths of a second, 0..9. makeTimeString2 and formatTimerString
        // pass the full milliseconds, 0..999.
        timeArgs[2] = (milliSec % 1000) / 100;
        return sFormatter.format(countdownTemplate, timeArgs).toString();
    }
    public static String makeTimeString2(Context context,long milliSec) {
        int secondsDiff = milli2Secs(milliSec);
        secondsDiff = secondsDiff < 0 ? 0 : secondsDiff;
        // Without a Context, the fallback template uses only minutes and seconds.
        String countdownTemplate = context != null ? context.getString(R.string.media_duration_format2) : "%1$02d:%2$02d";
        sFormatBuilder.setLength(0);
        final Object[] timeArgs = S_TIME_ARGS;
        timeArgs[0] = secondsDiff / 60;
        timeArgs[1] = secondsDiff % 60;
        timeArgs[2] = milliSec % 1000;
        return sFormatter.format(countdownTemplate, timeArgs).toString();
    }

    public static String formatTimerString(Context context, long milliSec) {
        if (context == null) {
            // Without a Context, a fixed zero string is returned instead of a formatted one.
            return "00:00.00";
        }
        int secondsDiff = milli2Secs(milliSec);
        secondsDiff = secondsDiff < 0 ? 0 : secondsDiff;
        String countdownTemplate = context.getString(R.string.media_duration_format);
        sFormatBuilder.setLength(0);
        final Object[] timeArgs = S_TIME_ARGS;
        timeArgs[0] = secondsDiff / 60;
        timeArgs[1] = secondsDiff % 60;
        timeArgs[2] = milliSec % 1000;
        return sFormatter.format(countdownTemplate, timeArgs).toString();
    }

    public static String getLocalTimeMinutes(long time) {
        // Total minutes, not wrapped at 60.
        return String.format(Locale.getDefault(), "%02d", time / (60 * 1000));
    }

    public static long getLocalLongTimeMinutes(long time) {
        return time / (60 * 1000);
    }

    public static String getLocalTimeSeconds(long time, boolean isFloat) {
        // Only the seconds within the current minute; whole minutes are dropped.
        long secInt = time % (1000 * 60) / 1000;
        float msFloat = LayoutDirectionUtil.divide(time % 1000, 1000.0f);
        String secString;
        if (isFloat) {
            secString = String.format(Locale.getDefault(), "%.1f", secInt + msFloat);
            if (secString.length() < 4) {
                secString = DigitalLocal.format(0) + secString;
            }
        } else {
            secString = String.format(Locale.getDefault(), "%02d", secInt);
        }
        SmartLog.i(TAG, "input time is: " + time + ", output time is:" + secString);
        return secString;
    }

    public static int milli2Secs(long milliseconds) {
        // The cast truncates, so 1,999 ms counts as 1 second.
        return (int) LayoutDirectionUtil.divide(milliseconds, 1000.0f);
    }
}
