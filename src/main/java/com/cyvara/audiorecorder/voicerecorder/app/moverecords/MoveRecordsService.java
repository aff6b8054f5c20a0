/*
 * Moves records after the storage folder changes, working in batches of ids from start(). onCreate
 * builds the repositories, two BackgroundQueues and an ongoing notification. Each onStartCommand
 * goes foreground, posts one check-and-move task per id on moveTasks, and shares a fresh set of
 * counters and a moved list among that batch's tasks. A trailing task, posted after the batch,
 * waits on copyTasks and stops the service when its startId is still the latest. showProgress
 * updates the same notification while work runs, and onDestroy quits both queue loopers.
 */
package com.cyvara.audiorecorder.voicerecorder.app.moverecords;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;
import unnamed.MoveRecordsTask;

/**
 * Moves records into the folder FileRepository now gives (private or public storage). For each
 * id, MoveRecordsTask runs on moveTasks and queues the copy on copyTasks; MoveRecordsCallback
 * stores the new path and deletes the old file. A last task on copyTasks ends the service once
 * the latest batch is done.
 */
public class MoveRecordsService extends Service {

    /**
     * Intent key under which start() stores the integer list of record ids.
     */
    public static final String EXTRAS_KEY_RECORD_IDS = "EXTRAS_KEY_RECORD_IDS";
    /**
     * One id serves both startForeground and showProgress, so progress updates replace the
     * foreground notification instead of adding a second one.
     */
    public static final int NOTIFICATION_ID = 106;
    /**
     * Channel created in onCreate on Android O and later.
     */
    private static final String CHANNEL_ID = "move_records";

    public LocalRepository localRepository;
    public FileRepository fileRepository;
    public String currentRecordName = "";
    public RemoteViews remoteViewsSmall;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder builder;
    public BackgroundQueue moveTasks;
    public BackgroundQueue copyTasks;
    public volatile boolean cancelled;

    /**
     * A new call while work is running delivers another batch to onStartCommand with its own
     * startId.
     */
    public static void start(Context context, ArrayList<Integer> recordIds) {
        context.startService(new Intent(context, MoveRecordsService.class).putIntegerArrayListExtra(EXTRAS_KEY_RECORD_IDS, recordIds));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Falls back to a fresh Injector on the application context when the app-wide one is null.
        Injector injector = ARApplication.injector != null ? ARApplication.injector : new Injector(getApplicationContext());
        localRepository = injector.getLocalRepository();
        fileRepository = injector.getFileRepository();
        // Two queues keep the checks and copies ordered separately; a task posted to each runs
        // after every earlier task on that queue.
        moveTasks = new BackgroundQueue("MoveRecordsTasks");
        copyTasks = new BackgroundQueue("CopyRecordsTasks");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; below that the builder's channel id is
        // unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
        }
        remoteViewsSmall = new RemoteViews(getPackageName(), R.layout.notification_move_records);
        // setOnlyAlertOnce stops repeated notify calls from showProgress from alerting again;
        // setOngoing keeps the notification from being swiped away.
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setCustomContentView(remoteViewsSmall)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
    }

    /**
     * Start-only service; binding yields no interface.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent may be null, so the ids are read defensively.
        ArrayList<Integer> ids = intent != null ? intent.getIntegerArrayListExtra(EXTRAS_KEY_RECORD_IDS) : null;
        // Without ids there is nothing to move, so the service stops right away.
        if (ids == null || ids.isEmpty()) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // If going foreground throws, the error is logged and the batch still runs.
        try {
            // The data-sync foreground type is passed only from Android Q; earlier versions get 0.
            ServiceCompat.startForeground(this, NOTIFICATION_ID, builder.build(),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC : 0);
        } catch (RuntimeException e) {
            Log.e("MoveRecordsService", "startForeground", e);
        }
        // Each record's share of the batch percentage; for example, 4 ids give 25f each and 3 ids
        // give about 33.33f.
        float share = 100f / ids.size();
        // Created per call, so each batch counts its own progress, successes and failures.
        Ref.IntRef copiedPercent = new Ref.IntRef();
        Ref.IntRef copied = new Ref.IntRef();
        Ref.IntRef failed = new Ref.IntRef();
        ArrayList<Record> moved = new ArrayList<>();
        // Unboxes each Integer; a null element in the list would throw here.
        for (int id : ids) {
            moveTasks.post(() -> {
                // The check runs on the queue thread when the task starts, so it sees the record
                // as left by earlier tasks.
                if (needsMove(id)) {
                    new MoveRecordsTask(this, id, share, copiedPercent, copied, failed, moved).run();
                }
            });
        }
        // Runs after every MoveRecordsTask, so its task on copyTasks follows every copy. It ends
        // the service only when no later batch has started since.
        moveTasks.post(() -> copyTasks.post(() -> {
            // When stopSelfResult refuses, a newer batch still owns the service and the foreground
            // notification stays for it.
            if (stopSelfResult(startId)) {
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
            }
        }));
        // The service is not restarted after being killed, so an interrupted batch is not resumed.
        return START_NOT_STICKY;
    }

    /**
     * A record already in the target folder is skipped: copying a file onto itself would empty it.
     */
    private boolean needsMove(int id) {
        // Every failure path returns false, so a bad record is skipped rather than stopping the
        // batch.
        try {
            Record record = localRepository.getRecord(id);
            // A missing record, null path or vanished file has nothing to move.
            if (record == null || record.getPath() == null || !new File(record.getPath()).exists()) {
                return false;
            }
            // The target is the file FileRepository would give this name now; only its folder is
            // compared.
            File target = fileRepository.provideRecordFile(record.getNameWithExtension());
            // A path without a parent makes getParentFile null, and equals throws; the catch turns
            // that into false.
            return !new File(record.getPath()).getParentFile().equals(target.getParentFile());
        } catch (Exception e) {
            Log.e("MoveRecordsService", "record " + id, e);
            return false;
        }
    }

    /**
     * Called by MoveRecordsCallback with the batch progress in percent.
     */
    public void showProgress(int percent) {
        // Determinate bar out of 100, set to the given percent.
        builder.setProgress(100, percent, false);
        // Re-posts under NOTIFICATION_ID, so the existing notification is updated in place.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onDestroy() {
        // Both loopers are stopped when the service is destroyed.
        moveTasks.quitLooper();
        copyTasks.quitLooper();
        super.onDestroy();
    }
}
