/*
 * startPlayback sends the record name to onStartCommand, which keeps only the last path segment
 * for the title. The notification is shown only while the player is playing or paused; otherwise
 * the service stops at once. The notification's buttons come back as pause, resume and stop
 * actions and go straight to the player. The player's callbacks then redraw the notification or,
 * on stop or error, remove it and stop the service, so the notification always follows the
 * player's state.
 */
package com.cyvara.audiorecorder.voicerecorder.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.audio.player.PlayerContractNew;
import com.cyvara.audiorecorder.voicerecorder.exception.AppException;

import java.io.File;

/**
 * Foreground notification for the shared player: title, play/pause and stop. It follows the
 * player through a PlayerCallback and stops with the playback.
 */
public class PlaybackService extends Service {

    public static final String ACTION_START_PLAYBACK_SERVICE = "ACTION_START_PLAYBACK_SERVICE";
    public static final String ACTION_PAUSE_PLAYBACK = "ACTION_PAUSE_PLAYBACK";
    public static final String ACTION_RESUME_PLAYBACK = "ACTION_RESUME_PLAYBACK";
    public static final String ACTION_STOP_PLAYBACK = "ACTION_STOP_PLAYBACK";
    public static final String EXTRAS_KEY_RECORD_NAME = "EXTRAS_KEY_RECORD_NAME";
    private static final String CHANNEL_ID = "playback";
    private static final int NOTIFICATION_ID = 102;

    public PlayerContractNew.Player player;
    public String recordName;

    /**
     * Registered in onCreate and removed in onDestroy. A pause keeps the notification but makes it
     * dismissible; a stop or an error ends the service.
     */
    private final PlayerContractNew.PlayerCallback callback = new PlayerContractNew.PlayerCallback() {
        @Override
        public void onStartPlay() {
            showNotification(true);
        }

        @Override
        public void onPausePlay() {
            showNotification(false);
        }

        @Override
        public void onStopPlay() {
            finish();
        }

        @Override
        public void onError(AppException e) {
            finish();
        }
    };

    /**
     * name is a record name or a file path; it titles the notification.
     */
    public static void startPlayback(Context context, String name) {
        context.startService(new Intent(context, PlaybackService.class)
                .setAction(ACTION_START_PLAYBACK_SERVICE)
                .putExtra(EXTRAS_KEY_RECORD_NAME, name));
    }

    /**
     * startPlaybackService, start and play are plain aliases of startPlayback.
     */
    public static void startPlaybackService(Context context, String name) {
        startPlayback(context, name);
    }

    public static void start(Context context, String name) {
        startPlayback(context, name);
    }

    public static void play(Context context, String name) {
        startPlayback(context, name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Falls back to a new Injector on the application context when the app-wide one is not
        // set.
        Injector injector = ARApplication.injector != null ? ARApplication.injector : new Injector(getApplicationContext());
        player = injector.getAudioPlayer();
        player.addPlayerCallback(callback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_START_PLAYBACK_SERVICE.equals(action)) {
            String name = intent.getStringExtra(EXTRAS_KEY_RECORD_NAME);
            // Only the last path segment is shown: /storage/Records/rec 1.m4a becomes rec 1.m4a,
            // and a bare name stays as it is.
            recordName = name != null ? new File(name).getName() : null;
            // A start request while the player is idle does not raise a notification.
            if (player.isPlaying() || player.isPaused()) {
                showNotification(player.isPlaying());
            } else {
                stopSelf();
            }
        } else if (ACTION_PAUSE_PLAYBACK.equals(action)) {
            // These only drive the player; the notification changes when the matching callback
            // fires.
            player.pause();
        } else if (ACTION_RESUME_PLAYBACK.equals(action)) {
            player.resume();
        } else if (ACTION_STOP_PLAYBACK.equals(action)) {
            player.stop();
        } else if (!player.isPlaying() && !player.isPaused()) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    public void showNotification(boolean playing) {
        NotificationCompat.Builder builder = ServiceNotifications.builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentIntent(ServiceNotifications.openApp(this))
                .setOngoing(playing)
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        playing ? "Pause" : "Play", ServiceNotifications.action(this, playing ? ACTION_PAUSE_PLAYBACK : ACTION_RESUME_PLAYBACK))
                .addAction(0, "Stop", ServiceNotifications.action(this, ACTION_STOP_PLAYBACK));
        // Without a name the title stays the app name set by ServiceNotifications.builder.
        if (recordName != null) {
            builder.setContentTitle(recordName);
        }
        ServiceNotifications.startForeground(this, NOTIFICATION_ID, builder.build(),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK : 0);
    }

    private void finish() {
        ServiceNotifications.finish(this);
    }

    @Override
    public void onDestroy() {
        // Detaches the callback so the shared player does not call back into a destroyed service.
        player.removePlayerCallback(callback);
        super.onDestroy();
    }
}
