/*
 * Sends named events to Firebase Analytics with an empty parameter bundle; logEvent, logRecord and
 * log all forward to trackEvent. The name must not be null, because length() runs before the try.
 */
package com.cyvara.audiorecorder.voicerecorder.app.tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTracking {


    public static void trackEvent(Context context, String eventName) {
        Bundle params = new Bundle();
        // Names over 40 characters are cut to their first 39: a 45-character name keeps 39, while
        // a name of exactly 40 passes unchanged.
        String truncatedEventName = eventName.length() > 40 ? eventName.substring(0, 39) : eventName;
        try {
            FirebaseAnalytics.getInstance(context).logEvent(truncatedEventName, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Names the callers use for trackEvent.
    public static void logEvent(Context context, String eventName) {
        trackEvent(context, eventName);
    }

    public static void logRecord(Context context, String eventName) {
        trackEvent(context, eventName);
    }

    public static void log(Context context, String eventName) {
        trackEvent(context, eventName);
    }
}
