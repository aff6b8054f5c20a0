// Finds the records whose files are gone (through the repository's lost listener) and removes
// them from the record list.
package com.cyvara.audiorecorder.voicerecorder.app.lostrecords;

import androidx.core.view.inputmethod.a_2;

import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;

import java.util.ArrayList;

import unnamed.LostRecordsRunnable;
import unnamed.LostRecordsRunnable2;
import unnamed.SwitchRunnable;

public class LostRecordsPresenter implements LostRecordsContract.UserActionsListener {
    public final BackgroundQueue loadingQueue, recordingQueue;
    /**
     * repository is the same object as localRepository.
     */
    public final LocalRepository localRepository, repository;
    public final Prefs prefs;
    public LostRecordsContract.View view, a;

    public LostRecordsPresenter(BackgroundQueue loadingQueue, BackgroundQueue recordingQueue,
                                LocalRepository localRepository, Prefs prefs) {
        this.loadingQueue = loadingQueue;
        this.recordingQueue = recordingQueue;
        this.localRepository = repository = localRepository;
        this.prefs = prefs;
    }

    @Override
    public void bindView(LostRecordsContract.View view) {
        this.view = a = view;
        // The lost listener is installed before the loading-queue task is posted, so the
        // repository has a receiver from the start.
        localRepository.setOnRecordsLostListener(new a_2(this, 0));
        loadingQueue.post(new SwitchRunnable(localRepository, 22));
    }

    @Override
    public void unbindView() {
        // Unbinding drops only the view; the repository keeps this presenter as its lost listener
        // until release.
        view = a = null;
    }

    @Override
    public void onRecordsConfirmed(ArrayList<RecordItem> records) {
        // Both deletions are posted to the recording queue rather than run on the caller's thread.
        recordingQueue.post(new LostRecordsRunnable(this, records, 1));
    }

    @Override
    public void deleteRecord(RecordItem record) {
        recordingQueue.post(new LostRecordsRunnable2(this, record, 0));
    }

    /**
     * Also detaches the lost listener, so the repository no longer holds this presenter.
     */
    public void release() {
        unbindView();
        localRepository.setOnRecordsLostListener(null);
    }
}
