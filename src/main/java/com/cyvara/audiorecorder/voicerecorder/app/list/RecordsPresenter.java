/*
 * Presents the recordings list. It holds the current Record, the playback position and a lock
 * flag, and turns view actions into player calls or into tasks posted on three BackgroundQueues:
 * dataQueue for repository loads, fileQueue for rename, delete, export and adding bookmarks, and
 * decodeQueue for decoding imported files. bindView stores the view, registers recorder and player
 * callbacks, restores the play state in the view and reads the records in the stored order.
 * unbindView removes those callbacks and clears the view. The player callbacks push progress and
 * state back to the view, and a finished recording triggers loadRecords.
 */
package com.cyvara.audiorecorder.voicerecorder.app.list;

import android.util.Log;

import androidx.annotation.NonNull;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorder;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderCallback;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsMapper;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.audio.player.AudioPlayerNew;
import com.cyvara.audiorecorder.voicerecorder.audio.player.PlayerContractNew;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepository;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.exception.AppException;
import com.cyvara.audiorecorder.voicerecorder.exception.ErrorParser;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

import unnamed.DeleteRecordTask;
import unnamed.DispatchRunnable;
import unnamed.RecordsPresenterRunnable;
import unnamed.RecordsRunnable;
import unnamed.RenameRecordTask;

public class RecordsPresenter implements RecordsContract.UserActionsListener {

    public final LocalRepository localRepository;
    public final FileRepository fileRepository;
    public final BackgroundQueue dataQueue;
    public final BackgroundQueue fileQueue;
    public final PlayerContractNew.Player player;
    /**
     * Created on the first bindView and then kept, so unbindView and later binds remove and add
     * the same instance.
     */
    public PlayerContractNew.PlayerCallback playerCallback = null;
    public final AppRecorder recorder;
    public final Prefs prefs;
    public final SettingsMapper settingsMapper;
    public RecordsContract.View view;
    public AppRecorderCallback recorderCallback;
    public final BackgroundQueue decodeQueue;
    /**
     * Filled by bindView with the first page of records in the stored sort order.
     */
    public List<Record> records;
    public Record currentRecord;
    /**
     * Player position as reported by onPlayProgress. It is reset to 0 on stop while a view is
     * bound, and moved by the skip steps in seekPlayback.
     */
    public long playbackPosition = 0L;
    /**
     * When set, reloads go through a RecordsPresenterRunnable of kind 2, and reloadRecordsAt is
     * ignored.
     */
    public boolean isLocked = false;
    /**
     * Toggled by enableProgressUpdates and disableProgressUpdates. While false, onPlayProgress
     * updates neither playbackPosition nor the view.
     */
    public boolean isProgressEnabled = true;

    public RecordsPresenter(LocalRepositoryImpl localRepository,
            FileRepositoryImpl fileRepository,
            BackgroundQueue dataQueue,
            BackgroundQueue fileQueue,
            BackgroundQueue decodeQueue,
            AudioPlayerNew player,
            AppRecorderImpl recorder,
            PrefsImpl prefs,
            SettingsMapper settingsMapper) {
        new ArrayList<>();
        this.localRepository = localRepository;
        this.fileRepository = fileRepository;
        this.dataQueue = dataQueue;
        this.fileQueue = fileQueue;
        this.player = player;
        this.recorder = recorder;
        this.prefs = prefs;
        this.settingsMapper = settingsMapper;
        this.decodeQueue = decodeQueue;
    }

    @Override
    public final void loadRecords() {
        // Without a bound view nothing is loaded, not even in the background.
        if (view != null) {

            view.showProgress();
            view.showPanelProgress();

            dataQueue.post(new RecordsPresenterRunnable(this, 1));
        }
    }

    @Override
    public final void onSpeedChanged(Float aFloat) {
        player.setSpeed(aFloat);
        // The new speed is stored first and then applied to the player.
        player.applySpeed();
    }

    @Override
    public final void setLocked(Boolean aBoolean) {
        isLocked = aBoolean;
    }

    @Override
    public final void deleteCurrentRecord() {
        // Does nothing when no record is current. Otherwise it takes the same path as
        // deleteRecord, which also stops playback for that record.
        if (currentRecord != null) {
            long id = currentRecord.getId();
            String path = currentRecord.getPath();
            deleteRecord(id);
        }
    }

    @Override
    public final Boolean shouldShowRateApp() {
        return prefs.getIsShowRateApp();
    }

    @Override
    public final void selectRecord(long id, RecordsContract.Callback callback) {
        // Negative ids, and selections made while recording, are ignored before anything is
        // stored.
        if(id < 0
                || recorder.isRecording()){
            return;
        }

        // The active id is stored in prefs before the record is loaded on dataQueue; the callback
        // travels with the id in the posted task.
        prefs.setActiveRecord(id);

        if (view != null) {
            view.showPanelProgress();
        }

        dataQueue.post(new DispatchRunnable(this, id, callback, 3));
    }

    @Override
    public final void bindView(Contract.View v) {
        view = (RecordsContract.View) v;

        // Callbacks are built once per presenter, so repeated binds re-register the same objects.
        if(recorderCallback == null) {
            recorderCallback = new AppRecorderCallback() {
                @Override
                public void onError(AppException ex) {
                }

                @Override
                public void onResumeRecord() {
                }

                @Override
                public void onStartRecord(File file) {
                }

                @Override
                public void onPauseRecord() {
                }

                @Override
                public void onRecordingProgress(long mills, int amplitude) {
                }

                @Override
                public void onStopRecord(File file, Record record) {
                    // A finished recording reloads the list through loadRecords, which only runs
                    // while a view is bound.
                    loadRecords();
                }
            };
        }
        recorder.addRecordingCallback(recorderCallback);

        if(playerCallback == null) {
        playerCallback = new PlayerContractNew.PlayerCallback() {
                @Override
                public void onPausePlay() {
                    if(view != null) {
                        view.showPlayPause();
                    }
                }

                @Override
                public void onStopPlay() {
                    // The position is reset only while a view is bound.
                    if(view != null) {
                        playbackPosition = 0;
                        view.showPlayStop();
                    }
                }

                @Override
                public void onPlayProgress(long mills) {
                    if(view != null && isProgressEnabled && currentRecord != null){
                        playbackPosition = mills;
                        // With getDuration() 60000000 and mills 30000, total is 60000 and the
                        // value sent is 30000*1000/60000 = 500. Durations under 1000 give a total
                        // of 0, and then no update is sent.
                        long total = currentRecord.getDuration()/1000;
                        if(total > 0){
                            int percent = (int) ((mills * 1000) / total);
                            view.onPlayProgress(percent, mills);
                        }
                    }
                }

                @Override
                public void onStartPlay() {
                    if(view != null) {
                        view.hidePanelProgress();
                        view.showPlayStart();
                    }
                }

                @Override
                public void onError(@NonNull AppException ex) {
                    Timber.e(ex);
                    if (view != null) {
                        view.showError(ErrorParser.parseException(ex));
                    }
                }
                @Override
                public void onSeek(long mills) {
                    Log.d("second", "" + mills);
                }
            };
        }
        player.addPlayerCallback(playerCallback);

        // A view bound while audio is playing or paused gets the player panel back in the matching
        // state.
        if(player.isPlaying()){
            if(view != null) {
                view.showPlayerPanel();
                view.showPlayStart();
            }
        } else if (player.isPaused()) {
            if(view != null) {
                view.showPlayerPanel();
                view.showPlayPause();
            }
        }

        if(view != null) {
            int order = prefs.getRecordsOrder();
            view.showSortType();
        }

        // Read on the calling thread: page 0, in the stored order.
        int order = prefs.getRecordsOrder();
        records = localRepository.getRecords(0, order);
        // Registered on every bind, with a RecordsLostListener wrapping this presenter.
        localRepository.setOnRecordsLostListener(new RecordsLostListener(this));
    }

    /** Undoes bindView: the callbacks are registered again on the next bind. */
    @Override
    public final void unbindView() {
        recorder.removeRecordingCallback(recorderCallback);
        player.removePlayerCallback(playerCallback);
        view = null;
    }

    @Override
    public final void unbindView(Contract.View v) {
        // Only the currently bound view can unbind, so a late call from a replaced view leaves the
        // newer binding in place.
        if (view == v) {
            unbindView();
        }
    }

    @Override
    public final Boolean shouldShowMasterAudioInter() {
        return prefs.getIsShowMasterAudioDetailInter();
    }

    @Override
    public final Boolean shouldShowInformationInter() {
        return  prefs.getIsShowInformationInter();
    }

    @Override
    public final void markDetailScreenOpened() {
        // The flag is written only on the first opening; later calls just read it.
        if (prefs.isFirstOpenDetailScreen()){
            prefs.setFirstOpenDetailScreen();
        }
    }

    @Override
    public final void showRecordInfo(RecordInfo recordInfo) {
        if(view != null) view.showRecordInfo(recordInfo);
    }

    @Override
    public final File getRecordFile(String recordPath) {
        // Returns null when the repository throws; the exception message is only logged.
        File file = null;
        try {
            file = fileRepository.provideRecordFile(recordPath);
        } catch (Exception ex){
            Log.e("err",ex.getMessage());
        }
        return file;
    }

    @Override
    public final void renameRecord(String newName,
            long fileId,
            String oldName) {

        // Rejected input is reported through a RecordsPresenterRunnable of kind 5 on the UI
        // thread.
        if(fileId < 0
                || newName == null
                || newName.isEmpty()){
            AndroidUtils.runOnUiThread(new RecordsPresenterRunnable(this, 5));
            return;
        }
        // A bound view is required past this point.
        view.showProgress();

        String separator = ":";
        String replaceWith = "_";

        // Colons become underscores and outer spaces are dropped: "Meeting: 10:30 " becomes
        // "Meeting_ 10_30".
        newName = newName.replaceAll(separator, replaceWith).trim();
        // The rename runs on fileQueue and gets the id, the cleaned name and the old name.
        fileQueue.post(new RenameRecordTask(this, fileId, newName, oldName, 0));

    }

    @Override
    public final void enableProgressUpdates() {
        isProgressEnabled = true;
    }

    @Override
    public final void setRecordOrder(int order) {
        // The order is stored before reloading, so the reload reads the new order. Both branches
        // end in the same calls reloadRecords would make for that isLocked value.
        prefs.setRecordOrder(order);
        if(view != null){
            view.showSortType();
        }
        if(isLocked) {
            reloadRecords();
        } else {
            loadRecords();
        }
    }

    @Override
    public final String getActiveRecordPath() {

        return currentRecord != null ? currentRecord.getPath(): null;

    }


    /**
     * Requires a current record. Every field is copied, the labels are passed as the last
     * argument, and the result is written to the repository.
     */
    @Override
    public final void saveLabels(String labels) {
        // Update currentRecord
        currentRecord = new Record(currentRecord.getId(), currentRecord.getName(), currentRecord.getDuration(),
                currentRecord.getCreated(), currentRecord.getAdded(), currentRecord.getRemoved(),
                currentRecord.getPath(), currentRecord.getFormat(), currentRecord.getSize(),
                currentRecord.getSampleRate(), currentRecord.getChannelCount(), currentRecord.getBitrate(),
                currentRecord.isBookmarked(), currentRecord.isWaveformProcessed(), currentRecord.getAmps(), labels);


        // Update record in localRepository
        localRepository.updateRecord(currentRecord);
    }


    @Override
    public final void playOrResume() {
        // A current record is required when the player is not paused. Resume keeps the paused
        // position; otherwise playback starts on the path without applySpeed.
        if (player.isPaused()) {
            player.resume();
        } else if (currentRecord.getPath() != null) {
            player.play(currentRecord.getPath());
        }
    }

    @Override
    public final void openRecordDetail() {
        // Needs both a current record and a bound view; the view receives the record's name, id
        // and format.
        if(currentRecord != null && view != null){
            long recordId = currentRecord.getId();
            view.showRecordDetail(currentRecord.getName(), recordId, currentRecord.getFormat());
        }
    }

    @Override
    public final void seekPlayback(int mills) {
        // 4995 and -4995 are the skip forward / backward steps
        if (mills == 4995 || mills == -4995) {
            if (currentRecord == null || currentRecord.getPath() == null) {
                return;
            }
            // Take position 10000, step 4995 and duration 60000000. newPos is 14995, and
            // 14995*1000.0/60000000*100 rounds to 25. The int cast applies before *10, so the view
            // gets 250, on the same 0 to 1000 scale as onPlayProgress. A bound view is required on
            // this path.
            long step = mills;
            long newPos = playbackPosition + step;
            double durationUs = currentRecord.getDuration();
            double percentDouble = Math.round(newPos * 1000.0 / durationUs * 100.0);
            view.onPlayProgress(newPos > 0 ? (int) percentDouble*10 : 0, newPos > 0 ? newPos : 0);

            playbackPosition = playbackPosition + step;
            player.applySpeed();
            // The player is moved to the new position, and play is then called on the same path.
            player.seek(playbackPosition);
            player.play(currentRecord.getPath());
        } else {
            // Any other value goes straight to seek, after the speed is applied.
            player.applySpeed();
            player.seek(mills);
        }
    }

    @Override
    public final void importRecordFile(File file) {
        // Decoding and insertion run on decodeQueue, off the caller's thread.
        Runnable TAG = new Runnable() {
            public final void run() {
                try {
                    RecordInfo recordInfo = AudioDecoder.readRecordInfo(file);
                    // -1 is the id before insertion. A negative decoded duration becomes 0, the
                    // removed time is Long.MAX_VALUE, and the waveform starts as a zeroed array of
                    // the app's sample count.
                    Record record = new Record(-1,
                            FileUtil.removeFileExtension(file.getName()), recordInfo.duration < 0 ? 0 : recordInfo.duration,
                            file.lastModified(),
                            (new Date()).getTime(),
                            Long.MAX_VALUE, file.getAbsolutePath(),
                            recordInfo.format,
                            recordInfo.size,
                            recordInfo.sampleRate,
                            recordInfo.channelCount,
                            recordInfo.bitrate,
                            false, false,
                            new int[ARApplication.getWaveformSampleCount()]);
                    Record newRecord = localRepository.insertRecord(record);
                    // currentRecord is replaced even when insertRecord returns null.
                    currentRecord = newRecord;
                    if(newRecord != null) {
                        long id = newRecord.getId();
                        prefs.setActiveRecord(id);
                        // Only a successful insert becomes the active record and gets a
                        // RecordOperation of kind 0 posted on dataQueue.
                        dataQueue.post(new RecordOperation(0, RecordsPresenter.this, newRecord));
                    }
                } catch (SecurityException ex) {
                    Timber.e(ex);
                    // Errors are reported on the UI thread: kind 0 for a SecurityException, kind 1
                    // for OutOfMemoryError or IllegalStateException. Other exceptions are not
                    // caught here.
                    AndroidUtils.runOnUiThread(new ImportErrorTask(RecordsPresenter.this, 0));
                } catch (OutOfMemoryError | IllegalStateException ex) {
                    Timber.e(ex);
                    AndroidUtils.runOnUiThread(new ImportErrorTask(RecordsPresenter.this, 1));
                }
            }
        };
        decodeQueue.post(TAG);
    }

    @Override
    public final void reloadRecordsAt(int order) {
        // Ignored while locked or with no bound view. Otherwise the order goes to a
        // RecordsRunnable of kind 2 on dataQueue.
        if (view == null || isLocked) {
            return;
        } else {
            view.showProgress();
        }
        view.showPanelProgress();
        dataQueue.post(new RecordsRunnable(this, order, 2));
    }

    @Override
    public final void seekTo(long offset) {
        player.seek(offset);
    }

    @Override
    public final void refreshRecords() {
        // Unlike loadRecords, this posts kind 0 with no view check and no progress shown.
        dataQueue.post(new RecordsPresenterRunnable(this, 0));
    }

    @Override
    public final void stopPlayback() {
        // Stops the player only while it is playing or paused.
        if (player.isPlaying() || player.isPaused()) {
            player.stop();
        }
    }

    @Override
    public final Boolean isFirstOpenDetailScreen() {
        return prefs.isFirstOpenDetailScreen();
    }

    @Override
    public final void togglePlayPause() {

        // Ignored while recording or when there is no current record.
        if(recorder.isRecording()
                || currentRecord == null){
            return;
        }

        if (player.isPlaying()) {
            player.pause();
        } else if (player.isPaused()) {
            player.resume();
        } else if (currentRecord != null && currentRecord.getPath() != null) {
            // The speed is applied before a fresh play; pause and resume leave it unchanged.
            player.applySpeed();
            player.play(currentRecord.getPath());
        }
    }

    @Override
    public final String getRecordName() {
        // Falls back to "Record" when no record is current.
        return currentRecord!= null? currentRecord.getName(): "Record";
    }

    @Override
    public final void exportRecords(ArrayList fileIds) {
        // The ids are Long values; the export runs on fileQueue as RecordOperation kind 2.
        fileQueue.post(new RecordOperation(2, this, fileIds));
    }

    @Override
    public final void disableProgressUpdates() {
        isProgressEnabled = false;
    }

    @Override
    public final void onRefreshRequested() {
        reloadRecords();
    }

    @Override
    public final void openLabelDialog() {
        // Requires a current record and a bound view. A null or empty list time shows the empty
        // state instead of the dialog.
        if(currentRecord.getListTime() == null || currentRecord.getListTime().isEmpty()){
            view.showEmptyListTime();
        } else {
            view.showLabelDialog(currentRecord.getListTime());
        }
    }

    @Override
    public final void removeFromBookmarks(int order) {
        // On dataQueue, so a reload posted after it reads the stored change.
        dataQueue.post(new RecordsRunnable(this, order, 1));
    }

    @Override
    public final void onRecordsChanged() {
        reloadRecords();
    }

    @Override
    public final void pausePlayback() {
        player.pause();
    }

    @Override
    public final Record getCurrentRecord() {

        if(currentRecord == null){

            // Never returns null. A blank Record is created and kept, so later checks see
            // currentRecord as set.
            currentRecord = new Record();

        }

        return currentRecord;
    }

    @Override
    public final void deleteRecord(long id) {

        // Stop playback when the current record is deleted
        if(currentRecord != null && currentRecord.getId() == id){
            player.stop();
        }

        // The task runs on fileQueue with the id and the current record as they are when it is
        // posted.
        fileQueue.post(new DeleteRecordTask(this, id, currentRecord, 0));
    }

    public final void reloadRecords() {
        // Unlocked reloads are plain loadRecords calls. Locked reloads need a bound view and do
        // nothing without one.
        if (!isLocked) {
            loadRecords();
            return;
        } else {
            if (view != null) {
                view.showProgress();
                view.showPanelProgress();
                dataQueue.post(new RecordsPresenterRunnable(this, 2));
            }
        }
    }

    @Override
    public final void addToBookmarks(int order) {
        // Posted on fileQueue as RecordsRunnable kind 0, whereas removeFromBookmarks uses
        // dataQueue with kind 1.
        fileQueue.post(new RecordsRunnable(this, order, 0));
    }

    @Override
    public final Boolean shouldShowClickItemInter() {
        return prefs.getIsShowClickItemInter();
    }

    @Override
    public final void setShowRateApp(Boolean aBoolean) {
        prefs.setIsShowRateApp(aBoolean);
    }

}
