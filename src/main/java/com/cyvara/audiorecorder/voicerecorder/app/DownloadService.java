/*
 * Each start request that carries a path list becomes one job. onStartCommand counts it in jobs,
 * raises the progress notification and queues copyFiles on the copyTasks thread. copyFiles sends
 * every file through copyToMediaStore or FileUtil.copyFile, wrapped in a listener chain that turns
 * per-file progress into batch progress and leaves the batch's onSuccess or onFailure message in
 * result. When a batch ends, its message is toasted on the UI thread and jobs is decremented
 * there; the last job removes the notification and stops the service. The notification's cancel
 * button comes back as ACTION_CANCEL_DOWNLOAD and sets cancelled, which the copy loops poll.
 */
package com.cyvara.audiorecorder.voicerecorder.app;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.cyvara.audiorecorder.voicerecorder.util.DownloadFile28Listener;
import com.cyvara.audiorecorder.voicerecorder.util.DownloadFilesCopyListener;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;
import com.cyvara.audiorecorder.voicerecorder.util.OnCopyListListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Ref;

/**
 * Copies records to the public Downloads folder: through MediaStore from Android 10, as plain
 * files before. Batches run one after another with a progress notification, and the outcome is
 * shown as a toast.
 */
public class DownloadService extends Service {

    public static final String EXTRAS_KEY_DOWNLOAD_INFO = "EXTRAS_KEY_DOWNLOAD_INFO";
    public static final String ACTION_CANCEL_DOWNLOAD = "ACTION_CANCEL_DOWNLOAD";
    private static final String CHANNEL_ID = "download";
    private static final int NOTIFICATION_ID = 103;

    /**
     * Worker thread that runs copyFiles; it is quit in onDestroy.
     */
    public BackgroundQueue copyTasks;
    /**
     * Built once in onCreate and reused, so each showProgress only changes the progress bar before
     * reposting.
     */
    public NotificationCompat.Builder builder;
    /**
     * Written on the main thread by the cancel action and read on the copy thread, hence volatile;
     * copyFiles resets it when a batch starts, so a cancel affects only the batch in progress.
     */
    public volatile boolean cancelled;
    /**
     * Batches started but not yet reported; it is touched only on the main thread (onStartCommand
     * and the end-of-batch runnable), so it needs no lock.
     */
    public int jobs;

    public static void startDownload(Context context, String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        startDownload(context, paths);
    }

    public static void startDownload(Context context, ArrayList<String> paths) {
        // Nothing is copied here; the paths travel as a string-list extra to onStartCommand.
        context.startService(new Intent(context, DownloadService.class).putStringArrayListExtra(EXTRAS_KEY_DOWNLOAD_INFO, paths));
    }

    /**
     * download, downloadAll and startDownloadList are plain aliases of startDownload.
     */
    public static void download(Context context, String path) {
        startDownload(context, path);
    }

    public static void downloadAll(Context context, ArrayList<String> paths) {
        startDownload(context, paths);
    }

    public static void startDownloadList(Context context, ArrayList<String> paths) {
        startDownload(context, paths);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        copyTasks = new BackgroundQueue("DownloadTasks");
        // The cancel button is a PendingIntent back to this service with ACTION_CANCEL_DOWNLOAD;
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        builder = ServiceNotifications.builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOngoing(true)
                .addAction(0, getString(android.R.string.cancel), PendingIntent.getService(this, 0,
                        new Intent(this, DownloadService.class).setAction(ACTION_CANCEL_DOWNLOAD),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The cancel intent carries no paths, so the first branch handles it. An intent with
        // neither a cancel action nor paths stops the service only when no batch is pending, so an
        // empty request cannot end a running copy.
        ArrayList<String> paths = intent != null ? intent.getStringArrayListExtra(EXTRAS_KEY_DOWNLOAD_INFO) : null;
        if (intent != null && ACTION_CANCEL_DOWNLOAD.equals(intent.getAction())) {
            cancelled = true;
        } else if (paths != null && !paths.isEmpty()) {
            jobs++;
            // The notification goes up at 0% on the main thread before the copy starts.
            showProgress(0);
            copyTasks.post(() -> copyFiles(paths));
        } else if (jobs == 0) {
            stopSelf();
        }
        // If the system kills the service it is not restarted, and unfinished batches are dropped.
        return START_NOT_STICKY;
    }

    public void showProgress(int percent) {
        // The maximum is fixed at 100, so percent is expected in 0..100.
        builder.setProgress(100, percent, false);
        // Reposting with startForeground updates the notification under the same id; the data-sync
        // type is passed only from Q on.
        ServiceNotifications.startForeground(this, NOTIFICATION_ID, builder.build(),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC : 0);
    }

    /**
     * Runs on copyTasks. Progress is weighted by file size; DownloadFilesCopyListener reports the
     * batch once, after its last file.
     */
    public void copyFiles(List<String> paths) {
        cancelled = false;
        List<File> files = new ArrayList<>();
        Ref.FloatRef totalWeight = new Ref.FloatRef();
        for (String path : paths) {
            File file = new File(path);
            files.add(file);
            // Weight is the byte size with a floor of 1, so empty or missing files still count:
            // sizes 3000 and 0 give a total of 3001.
            totalWeight.element += Math.max(1, file.length());
        }
        // Ref holders and the one-element result array let the anonymous listener and the per-file
        // listeners write shared counters and the final message from inside callbacks.
        Ref.IntRef baseProgress = new Ref.IntRef();
        Ref.IntRef completed = new Ref.IntRef();
        Ref.IntRef failed = new Ref.IntRef();
        String[] result = new String[1];
        OnCopyListListener batch = new OnCopyListListener() {
            @Override
            public boolean isCancelled() {
                return cancelled;
            }

            @Override
            public void onProgress(int progress) {
                // Called on the copy thread; the update hops to the UI thread because the builder
                // is shared with the main thread.
                AndroidUtils.runOnUiThread(() -> showProgress(progress));
            }

            @Override
            public void onSuccess(String message) {
                // Only the last message reported survives, and it is toasted once after the loop.
                result[0] = message;
            }

            @Override
            public void onFailure(String message) {
                result[0] = message;
            }

            @Override
            public void onCanceled() {
            }
        };
        for (File file : files) {
            // Cancel is checked between files as well as inside copyToMediaStore; files that are
            // not reached get no callbacks.
            if (cancelled) {
                break;
            }
            DownloadFilesCopyListener listener = new DownloadFilesCopyListener(batch, baseProgress,
                    Math.max(1, file.length()), totalWeight, completed, failed, files, this);
            DownloadFile28Listener copyListener = new DownloadFile28Listener(listener, this, file.getName());
            if (!file.isFile()) {
                // A path that is not a regular file, such as a missing file or a directory, is
                // reported as an error without touching storage.
                copyListener.onError();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                copyToMediaStore(file, copyListener);
            } else {
                // Before Q the copy goes straight into the public Downloads folder; mkdirs does
                // nothing when the folder exists, and uniqueFile avoids overwriting an earlier
                // download.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                FileUtil.copyFile(file, uniqueFile(dir, file.getName()), copyListener);
            }
        }
        String message = result[0];
        AndroidUtils.runOnUiThread(() -> {
            if (message != null) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
            // The last finished job removes the notification and stops the service; a batch queued
            // meanwhile has already raised jobs, so it keeps the service alive.
            if (--jobs <= 0) {
                ServiceNotifications.finish(this);
            }
        });
    }

    /**
     * Adds a counter before the extension until the name is free: with a.mp3 and a (1).mp3 present
     * it returns a (2).mp3. A name with no dot, or only a leading one such as .nomedia, gets the
     * counter at the end, as in .nomedia (1).
     */
    private static File uniqueFile(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, dot > 0 ? name.substring(0, dot) + " (" + i + ")" + name.substring(dot) : name + " (" + i + ")");
        }
        return file;
    }

    private void copyToMediaStore(File file, FileUtil.FileOnCopyListener listener) {
        ContentResolver resolver = getContentResolver();
        // The text after the last dot, lowercased; with no dot lastIndexOf gives -1, so the whole
        // name is used.
        String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime != null ? mime : "audio/*");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
        // IS_PENDING 1 keeps the new entry hidden from other apps until it is cleared after a
        // complete copy.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            // A null result from insert is turned into an IOException so it goes through the
            // shared cleanup and onError path.
            if (uri == null) {
                throw new IOException("MediaStore refused " + file.getName());
            }
            // Both streams are closed before the cancel check and the IS_PENDING update below.
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    // Checked before each write, so a cancel stops the copy after at most one more
                    // buffered read.
                    if (listener.isCancelled()) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    // Per-file percent. Long arithmetic keeps done * 100 from overflowing on large
                    // files, and the floor of 1 avoids dividing by zero: 65536 of 262144 bytes
                    // gives 25.
                    listener.onProgress((int) (done * 100 / Math.max(1, file.length())));
                }
            }
            if (listener.isCancelled()) {
                // A cancelled copy deletes its partial entry instead of leaving it pending.
                resolver.delete(uri, null, null);
                listener.onCanceled();
                return;
            }
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            // Clearing IS_PENDING publishes the finished file.
            resolver.update(uri, values, null, null);
            listener.onSuccess();
        } catch (IOException | RuntimeException e) {
            Log.e("DownloadService", "copy " + file, e);
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            listener.onError();
        }
    }

    @Override
    public void onDestroy() {
        // Ends the copy thread.
        copyTasks.quitLooper();
        super.onDestroy();
    }
}
