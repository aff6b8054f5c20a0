/*
 * Static helpers. builder creates the channel and a base builder that each service extends, action
 * and openApp make the PendingIntents for buttons and taps, startForeground posts or refreshes the
 * notification, and finish removes it and stops the service.
 */
package com.cyvara.audiorecorder.voicerecorder.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

/** The notification pieces the recording, playback and download services share. */
final class ServiceNotifications {
    private ServiceNotifications() {
    }

    /** A builder on the service's channel, titled with the app's name; creating an existing channel changes nothing. */
    static NotificationCompat.Builder builder(Service service, String channelId) {
        // The app label serves as both the channel name and the default title.
        CharSequence appName = service.getApplicationInfo().loadLabel(service.getPackageManager());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(service, channelId).setContentTitle(appName).setOnlyAlertOnce(true);
    }

    /** Opens the app from the notification. */
    static PendingIntent openApp(Service service) {
        Intent launch = service.getPackageManager().getLaunchIntentForPackage(service.getPackageName());
        // Falls back to an empty Intent when the package has no launcher activity.
        return PendingIntent.getActivity(service, 0, launch != null ? launch : new Intent(), PendingIntent.FLAG_IMMUTABLE);
    }

    /** Sends the action back to the service itself. */
    static PendingIntent action(Service service, String action) {
        Intent intent = new Intent(service, service.getClass()).setAction(action);
        // The request code comes from the action string, so each button keeps its own
        // PendingIntent.
        return PendingIntent.getService(service, action.hashCode(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** Not allowed from the background on newer systems; the work goes on without it. */
    static void startForeground(Service service, int id, Notification notification, int type) {
        try {
            // Also used to refresh a notification that is already in the foreground under the same
            // id.
            ServiceCompat.startForeground(service, id, notification, type);
        } catch (RuntimeException e) {
            Log.e(service.getClass().getSimpleName(), "startForeground", e);
        }
    }

    static void finish(Service service) {
        // The notification is removed before the service stops so it does not stay behind.
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
        service.stopSelf();
    }
}
