/*
 * Turns the trash screen's requests into tasks posted on two BackgroundQueues, so only
 * openRecordInfo reaches the view synchronously. Each task receives this presenter, giving it
 * access to the repositories and to the view field, which attachView sets and detachView clears.
 * Single and bulk actions use different task classes, with an integer argument selecting the
 * task's mode.
 */
package com.cyvara.audiorecorder.voicerecorder.app.trash;

import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepository;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepositoryImpl;

import java.util.ArrayList;

import unnamed.IndexedArgRoutingRunnable;
import unnamed.RecordListTask;
import unnamed.RestoreRecordTask;
import unnamed.TrashCallBack;
import unnamed.TrashRunnable;

public class TrashPresenter implements TrashContract.UserActionsListener {
    public final FileRepository fileRepository;
    public final LocalRepository localRepository;
    /**
     * TrashActivity passes the injector's loading queue as uiQueue and its recording queue as
     * backgroundQueue, matching the constructor parameter order.
     */
    public final BackgroundQueue uiQueue, backgroundQueue;
    /**
     * The view field is public and may be null; TrashActivity's back button sets it to null
     * directly as well as through detachView.
     */
    public TrashContract.View view;

    public TrashPresenter(BackgroundQueue loadingQueue,
                          BackgroundQueue recordingQueue,
                          FileRepositoryImpl fileRepository,
                          LocalRepositoryImpl localRepository) {
        this.uiQueue = loadingQueue;
        this.backgroundQueue = recordingQueue;
        this.fileRepository = fileRepository;
        this.localRepository = localRepository;

    }

    @Override
    public void attachView(TrashContract.View view) {
        this.view = view;
        // Each attach queues one more TrashRunnable in mode 0, so every onStart of the activity
        // posts one.
        uiQueue.post(new TrashRunnable(this, 0)); // Truyền presenter vào trong Runnable
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void restoreRecord(int recordId) {
        backgroundQueue.post(new RestoreRecordTask(this, recordId, 0));
    }

    @Override
    public void openRecordInfo(RecordInfo record) {
        // Without an attached view the request is dropped silently.
        if (view != null)
            view.showRecordInfo(record);
    }

    @Override
    public void deleteRecordForever(int recordId, final String path) {
        backgroundQueue.post(new IndexedArgRoutingRunnable(this, path, recordId, 8));
    }

    @Override
    public void deleteRecords(ArrayList recordsToDelete, TrashCallBack trashCallBack) {
        // Bulk delete and bulk restore share RecordListTask, which gets mode 0 for delete and 1
        // for restore, and the callback goes to the task unchanged.
        backgroundQueue.post(new RecordListTask(this, recordsToDelete, trashCallBack, 0));
    }

    @Override
    public void restoreRecords(ArrayList recordsToRestore, TrashCallBack trashCallBack) {
        backgroundQueue.post(new RecordListTask(this, recordsToRestore, trashCallBack, 1));
    }
}
