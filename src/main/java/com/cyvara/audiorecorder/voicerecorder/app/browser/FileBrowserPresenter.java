// Lists the files of the private or public record folder, marks those already in the database,
// imports a file as a record or deletes it.
package com.cyvara.audiorecorder.voicerecorder.app.browser;

import android.content.Context;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.io.File;

public class FileBrowserPresenter implements FileBrowserContract.UserActionsListener {
    /**
     * Listing and deleting share loadingQueue, while imports run on their own importQueue.
     */
    public final BackgroundQueue loadingQueue, importQueue;
    public final FileRepository fileRepository;
    public final LocalRepository recordRepository;
    public final MyHandler handler = new MyHandler(this);
    /**
     * Null while no screen is attached; every call on it in this class is guarded.
     */
    public FileBrowserContract.View view;
    /**
     * Starts at 1, the private folder, and keeps its value across screens for as long as the
     * presenter lives.
     */
    public int dirType = 1;

    public FileBrowserPresenter(BackgroundQueue loadingQueue, BackgroundQueue importQueue,
                                FileRepository fileRepository, LocalRepository recordRepository) {
        this.loadingQueue = loadingQueue;
        this.importQueue = importQueue;
        this.fileRepository = fileRepository;
        this.recordRepository = recordRepository;
    }

    @Override
    public void bindView(FileBrowserContract.View view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        view = null;
    }

    @Override
    public void selectDir(int dirType, Context context) {
        // The folder is stored first so it is in place when the queued load runs.
        this.dirType = dirType;
        loadFiles(context);
    }

    @Override
    public void loadFiles(Context context) {
        if (view != null) view.showProgress();
        // The application context is passed so the queued task holds no activity.
        loadingQueue.post(new FileBrowserTask(1, this, context.getApplicationContext()));
    }

    @Override
    public void importAudioFile(RecordInfo info) {
        if (view != null) view.showImportProgress();
        importQueue.post(() -> {
            Record record = null;
            // A file whose path is already a record is not inserted again; record then stays null
            // and an error task is posted instead.
            if (recordRepository.findRecordByPath(info.path) == null) {
                File file = new File(info.path);
                RecordInfo read = AudioDecoder.readRecordInfo(file);
                // Duration is clamped at zero, the file's modification time is used as its
                // creation time and the current time as its added time.
                record = recordRepository.insertRecord(new Record(-1, read.name, Math.max(read.duration, 0),
                        file.lastModified(), System.currentTimeMillis(), Long.MAX_VALUE, info.path,
                        read.format, read.size, read.sampleRate, read.channelCount, read.bitrate, false,
                        false, new int[ARApplication.getBufferSize()]));
            }
            // The flag is set on the browser's own RecordInfo before the UI task is posted, so the
            // row shows as imported on its next bind.
            if (record != null) info.inDatabase = true;
            // The result goes back through handler on the UI thread: a success task carrying info,
            // or ErrorMessageTask kind 0.
            AndroidUtils.runOnUiThread(record != null ? new FileBrowserTask(0, handler, info) : new ErrorMessageTask(handler, 0));
        });
    }

    @Override
    public void deleteRecordFile(RecordInfo info) {
        // Deletion is queued on loadingQueue, not importQueue.
        loadingQueue.post(new unnamed.FileBrowserTask(this, info, 0));
    }

    public void release() {
        view = null;
    }

    /** Holds the presenter for the tasks that report back to the view. */
    public static class MyHandler {
        public final FileBrowserPresenter presenter;

        MyHandler(FileBrowserPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
