/*
 * onCreate takes the recorder, its queue and the data stores from the Injector, registers a
 * recorder callback and starts listening for calls. A start action first raises the notification.
 * It then either discards the request, when a recording is already running or starting, or queues
 * RecordingServiceRunnable on the recording queue. The pause, resume and stop buttons come back as
 * actions and call the recorder directly. The recorder's callbacks redraw the notification at most
 * once per second of recording and end the service on stop or error; onDestroy undoes the call
 * listener and the callback.
 */
package com.cyvara.audiorecorder.voicerecorder.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.data.database.RecordsDataSource;
import com.cyvara.audiorecorder.voicerecorder.exception.AppException;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.cyvara.audiorecorder.voicerecorder.util.DetectCallStatePhoneListener;
import com.cyvara.audiorecorder.voicerecorder.util.DetectCallStateTelephonyCallback;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;

import java.io.File;

import unnamed.MultiCallback;
import unnamed.RecordingServiceRunnable;

/**
 * Foreground service that owns a recording: the start action creates the record row and starts
 * the recorder through RecordingServiceRunnable, the notification shows the time with pause and
 * stop buttons, and a call pauses the recording. It stops itself once the recording is saved.
 */
public class RecordingService extends Service {

    public static final String ACTION_START_RECORDING_SERVICE = "ACTION_START_RECORDING_SERVICE";
    public static final String ACTION_PAUSE_RECORDING = "ACTION_PAUSE_RECORDING";
    public static final String ACTION_RESUME_RECORDING = "ACTION_RESUME_RECORDING";
    public static final String ACTION_STOP_RECORDING = "ACTION_STOP_RECORDING";
    public static final String EXTRAS_KEY_RECORD_PATH = "EXTRAS_KEY_RECORD_PATH";
    private static final String CHANNEL_ID = "recording";
    private static final int NOTIFICATION_ID = 101;

    public RecordsDataSource recordDataSource;
    public Prefs prefs;
    public AppRecorderImpl appRecorder;
    public BackgroundQueue recordingQueue;
    /**
     * The second currently shown in the notification; the starting value of -1 makes the first
     * progress tick redraw.
     */
    public long shownSecond = -1;
    /**
     * Holds a TelephonyCallback from S on and a PhoneStateListener before that; it is kept so it
     * can be unregistered.
     */
    private Object callStateListener;
    /** A start is on its way to the recorder; a second request (onCreate and onStart both ask) must not add a row. */
    private boolean starting;

    private final AppRecorderCallback callback = new AppRecorderCallback() {
        @Override
        public void onStartRecord(File file) {
            showNotification(0, false);
        }

        @Override
        public void onPauseRecord() {
            // Pause and resume redraw immediately with the recorder's duration so the button label
            // flips.
            showNotification(appRecorder.getRecordingDuration(), true);
        }

        @Override
        public void onResumeRecord() {
            showNotification(appRecorder.getRecordingDuration(), false);
        }

        @Override
        public void onRecordingProgress(long mills, int amplitude) {
            // Redraws only when the whole second changes: ticks at 1500 and 1999 ms share second 1
            // and give one update, and 2000 ms gives the next.
            if (mills / 1000 != shownSecond) {
                showNotification(mills, false);
            }
        }

        @Override
        public void onStopRecord(File file, Record record) {
            finish();
        }

        @Override
        public void onError(AppException e) {
            finish();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Falls back to a new Injector on the application context when the app-wide one is not
        // set.
        Injector injector = ARApplication.injector != null ? ARApplication.injector : new Injector(getApplicationContext());
        recordDataSource = RecordsDataSource.getInstance(getApplicationContext());
        prefs = PrefsImpl.getInstance(getApplicationContext());
        appRecorder = injector.getAppRecorder();
        recordingQueue = injector.getRecordingQueue();
        appRecorder.addRecordingCallback(callback);
        // Call detection is registered for the service's whole lifetime, not only while recording.
        listenCallState(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_START_RECORDING_SERVICE.equals(action)) {
            // The notification goes up first, with the recorder's current state, so every start
            // request puts the service in the foreground, even one that is turned away.
            showNotification(appRecorder.getRecordingDuration(), appRecorder.isPaused());
            String path = intent.getStringExtra(EXTRAS_KEY_RECORD_PATH);
            // starting covers the gap between queuing a start and the recorder reporting
            // isRecording.
            if (appRecorder.isRecording() || starting) {
                // The file made for this request is not needed.
                if (path != null && new File(path).length() == 0) {
                    new File(path).delete();
                }
            } else if (path != null) {
                starting = true;
                recordingQueue.post(new RecordingServiceRunnable(this, path, 0));
                // The queue runs tasks in order, so this reset runs only after
                // RecordingServiceRunnable returns; it hops to the UI thread so starting is
                // written on the same thread that reads it here.
                recordingQueue.post(() -> AndroidUtils.runOnUIThread(() -> starting = false));
            }
        } else if (ACTION_PAUSE_RECORDING.equals(action)) {
            appRecorder.pauseRecording();
        } else if (ACTION_RESUME_RECORDING.equals(action)) {
            appRecorder.resumeRecording();
        } else if (ACTION_STOP_RECORDING.equals(action)) {
            appRecorder.stopRecording();
        } else if (!appRecorder.isRecording()) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    public void showNotification(long mills, boolean paused) {
        // Set here as well, so a start, pause or resume also resets the once-per-second throttle.
        shownSecond = mills / 1000;
        NotificationCompat.Builder builder = ServiceNotifications.builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentText(TimeUtils.formatTime(mills))
                .setContentIntent(ServiceNotifications.openApp(this))
                .setOngoing(true)
                .addAction(0, paused ? "Resume" : "Pause",
                        ServiceNotifications.action(this, paused ? ACTION_RESUME_RECORDING : ACTION_PAUSE_RECORDING))
                .addAction(0, "Stop", ServiceNotifications.action(this, ACTION_STOP_RECORDING));
        // The microphone type is passed only from R on; older systems get 0.
        ServiceNotifications.startForeground(this, NOTIFICATION_ID, builder.build(),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE : 0);
    }

    private void finish() {
        ServiceNotifications.finish(this);
    }

    /**
     * A ringing or answered call pauses the recorder (MultiCallback.onChange). Needs
     * READ_PHONE_STATE; without it nothing is registered.
     */
    private void listenCallState(boolean listen) {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service there is no call detection.
        if (telephony == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (listen) {
                    DetectCallStateTelephonyCallback cb = new DetectCallStateTelephonyCallback(new MultiCallback(0));
                    telephony.registerTelephonyCallback(getMainExecutor(), cb);
                    // Stored only after registration succeeds, so a refused registration is never
                    // unregistered.
                    callStateListener = cb;
                } else if (callStateListener != null) {
                    telephony.unregisterTelephonyCallback((TelephonyCallback) callStateListener);
                }
            } else if (listen) {
                // Stored before listen is called, so unregistering is attempted even if listen
                // threw; that call is inside the same catch.
                callStateListener = new DetectCallStatePhoneListener(new MultiCallback(0));
                telephony.listen((PhoneStateListener) callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            } else if (callStateListener != null) {
                telephony.listen((PhoneStateListener) callStateListener, PhoneStateListener.LISTEN_NONE);
            }
        } catch (RuntimeException e) {
            Log.e("RecordingService", "call state", e);
        }
    }

    @Override
    public void onDestroy() {
        // Call detection stops and the recorder callback is removed before the service goes away.
        listenCallState(false);
        appRecorder.removeRecordingCallback(callback);
        super.onDestroy();
    }
}
