// Presenter of the recording screen: drives the app recorder and player, names and labels the records.
package com.cyvara.audiorecorder.voicerecorder.app.recording;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorder;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderCallback;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsMapper;
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder;
import com.cyvara.audiorecorder.voicerecorder.audio.player.AudioPlayerNew;
import com.cyvara.audiorecorder.voicerecorder.audio.player.PlayerContractNew;
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.RecorderContract;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepository;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.exception.AppException;
import com.cyvara.audiorecorder.voicerecorder.exception.CantCreateFileException;
import com.cyvara.audiorecorder.voicerecorder.exception.ErrorParser;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.RecordingTask;
import unnamed.RecordingTask2;
import unnamed.RecordsLostListener;
import unnamed.RenameRecordTask;

/**
 * Forwards recorder and player events to the bound view and keeps the current record and its
 * labels. Recorder callbacks are registered for the presenter's lifetime, and player callbacks
 * only while a view is bound. Database writes and imports run on the BackgroundQueues, and results
 * come back to the UI thread through runOnUiThread.
 */
public class RecordingPresenter implements RecordingContract.UserActionsListener, AppRecorderCallback,
        PlayerContractNew.PlayerCallback {
    /**
     * Null while no screen is bound; every event handler checks it before use.
     */
    public RecordingContract.View view;
    public final Prefs prefs;
    public final FileRepository fileRepository;
    public final LocalRepository localRepository;
    public final PlayerContractNew.Player player;
    public final AppRecorder appRecorder;
    /**
     * Record updates, renames and deletes.
     */
    public final BackgroundQueue recordingTasks;
    public final BackgroundQueue loadingTasks;
    public final BackgroundQueue processingTasks;
    /**
     * Imports of files and picked documents.
     */
    public final BackgroundQueue importTasks;
    public final SettingsMapper settingsMapper;
    /**
     * Replaced, never modified in place: saveLabels and onStopRecord each build a new Record and
     * assign it here.
     */
    public Record record;
    /** Duration of record in µs. */
    public long duration;
    /** Labels given with the stop request, stored with the record once it is saved. */
    public String stopLabels = "";
    /**
     * Set by stopRecording, reset by onStartRecord, and read by onStopRecord to choose between
     * deleting and saving.
     */
    public boolean deleteOnStop;
    /**
     * Gates onPlayProgress: while false, player progress is not passed to the view.
     */
    public boolean showProgress = true;

    public RecordingPresenter(PrefsImpl prefs, FileRepositoryImpl fileRepository,
                              LocalRepositoryImpl localRepository, AudioPlayerNew player,
                              AppRecorderImpl appRecorder, BackgroundQueue recordingTasks,
                              BackgroundQueue loadingTasks, BackgroundQueue processingTasks,
                              BackgroundQueue importTasks, SettingsMapper settingsMapper) {
        this.prefs = prefs;
        this.fileRepository = fileRepository;
        this.localRepository = localRepository;
        this.player = player;
        this.appRecorder = appRecorder;
        this.recordingTasks = recordingTasks;
        this.loadingTasks = loadingTasks;
        this.processingTasks = processingTasks;
        this.importTasks = importTasks;
        this.settingsMapper = settingsMapper;
        // Registered once here, unlike the player callback, which bindView adds and unbindView
        // removes.
        appRecorder.addRecordingCallback(this);
    }

    /** Imports a file already copied into the record folder (first-run demo record). */
    public static class ImportResultNotifierRunnable implements Runnable {
        public final RecordingPresenter owner;
        public final File file;

        public ImportResultNotifierRunnable(RecordingPresenter owner, File file) {
            this.owner = owner;
            this.file = file;
        }

        @Override
        public void run() {
            // A vanished file is reported through CantCreateFileException with code 1; a file
            // without audio yields a null record and ImportErrorRunnable with code 0.
            try {
                if (!file.exists()) throw new CantCreateFileException(file.getAbsolutePath());
                Record r = owner.insertImported(file);
                if (r == null) {
                    AndroidUtils.runOnUiThread(new ImportErrorRunnable(this, 0));
                } else {
                    AndroidUtils.runOnUiThread(new PresenterRunnable(this, r, 0));
                }
            } catch (CantCreateFileException e) {
                AndroidUtils.runOnUiThread(new PresenterRunnable(this, e, 1));
            }
            // Posted after each outcome handled above, so it follows the result runnable of this
            // import. An unchecked exception from insertImported skips it.
            AndroidUtils.runOnUiThread(new ImportErrorRunnable(this, 1));
        }
    }

    /** Copies a picked document into the record folder and adds it as a record. */
    public static class ImportAudioNotifierRunnable implements Runnable {
        public final RecordingPresenter owner;
        public final Context context;
        public final Uri uri;

        public ImportAudioNotifierRunnable(RecordingPresenter owner, Context context, Uri uri) {
            this.owner = owner;
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void run() {
            // Fallback name, used when the provider returns no display name.
            String name = "import_" + System.currentTimeMillis();
            // A failing query is ignored and the fallback name is kept; the cursor is closed by
            // try-with-resources.
            try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
                // getColumnIndex returns -1 when the column is absent, so that case keeps the
                // fallback name.
                if (c != null && c.moveToFirst() && c.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                    name = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (RuntimeException ignored) {
            }
            // The file is named after the display name as returned, extension included.
            File file = owner.fileRepository.provideRecordFile(name);
            // A null stream from openInputStream fails at in.read and lands in the catch below.
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                Record r = owner.insertImported(file);
                // A copy without audio is deleted again, so no file is left without a record.
                if (r == null) {
                    file.delete();
                    AndroidUtils.runOnUiThread(new ImportResultRunnable(this, 1));
                } else {
                    AndroidUtils.runOnUiThread(new PresenterRunnable(this, r, 2));
                }
            } catch (Exception e) {
                // Any failure, including a partial copy, deletes the target file and reports code
                // 0.
                file.delete();
                AndroidUtils.runOnUiThread(new ImportResultRunnable(this, 0));
            }
            // Posted after success or failure, following that outcome's runnable.
            AndroidUtils.runOnUiThread(new ImportResultRunnable(this, 2));
        }
    }

    /** Adds a file as the active record, or returns null when it holds no audio. */
    Record insertImported(File file) {
        // The decoder's reported duration decides the result; zero or negative means no audio.
        RecordInfo info = AudioDecoder.readRecordInfo(file);
        if (info.duration <= 0) return null;
        // Inserted with id -1, removed set to Long.MAX_VALUE, not bookmarked, waveform not
        // processed, and an all-zero amplitude array sized to the app's waveform sample count; the
        // returned record carries the id used from then on.
        Record r = localRepository.insertRecord(new Record(-1, info.name, info.duration, info.created,
                System.currentTimeMillis(), Long.MAX_VALUE, info.path, info.format, info.size,
                info.sampleRate, info.channelCount, info.bitrate, false, false,
                new int[ARApplication.getWaveformSampleCount()]));
        // On success the record becomes the active one in prefs and here. The view check runs on
        // the UI thread because the screen may unbind before the posted runnable executes.
        if (r != null) {
            prefs.setActiveRecord(r.getId());
            record = r;
            duration = r.getDuration();
            AndroidUtils.runOnUiThread(() -> {
                if (view != null) view.decodeRecord(r.getId());
            });
        }
        return r;
    }

    @Override
    public void bindView(RecordingContract.View view) {
        // A view bound while a recording runs is brought up to date: paused or started state
        // first, then the recorded data and duration.
        this.view = view;
        player.addPlayerCallback(this);
        if (prefs.isFirstRun()) view.startWelcomeScreen();
        if (appRecorder.isRecording()) {
            if (appRecorder.isPaused()) view.showRecordingPause();
            else view.showRecordingStart();
            view.updateRecordingView(appRecorder.getRecordingData(), appRecorder.getRecordingDuration());
        }
    }

    @Override
    public void unbindView() {
        // Stops player events from reaching this presenter; recorder events still arrive but are
        // dropped while view is null.
        player.removePlayerCallback(this);
        view = null;
    }

    @Override
    public void unbindView(RecordingContract.View v) {
        // Identity check: a newer screen that bound before the old one unbound keeps its binding.
        if (view == v) {
            unbindView();
        }
    }

    // ---- recorder events ----

    @Override
    public void onStartRecord(File file) {
        // Clears the previous recording's record, labels and delete choice so they do not apply to
        // the new one.
        record = null;
        stopLabels = "";
        deleteOnStop = false;
        if (view != null) {
            view.showRecordingStart();
            view.keepScreenOn(prefs.isKeepScreenOn());
        }
    }

    @Override
    public void onPauseRecord() {
        if (view != null) view.showRecordingPause();
    }

    @Override
    public void onResumeRecord() {
        if (view != null) view.showRecordingResume();
    }

    @Override
    public void onRecordingProgress(long mills, int amplitude) {
        if (view != null) view.onRecordingProgress(mills, amplitude);
    }

    @Override
    public void onStopRecord(File file, Record saved) {
        if (view != null) {
            view.keepScreenOn(false);
            view.showRecordingStop();
        }
        if (saved == null) return;
        // Discard chosen at stop: the saved record goes to RecordingTask2 for deletion and no
        // labels are stored.
        if (deleteOnStop) {
            recordingTasks.post(new RecordingTask2(this, true, saved));
            return;
        }
        // Captured now because onStartRecord for a next recording resets stopLabels before the
        // posted task may run.
        String labels = stopLabels;
        recordingTasks.post(() -> {
            // Copy of the saved record with the stop labels attached as the last argument.
            Record r = new Record(saved.getId(), saved.getName(), saved.getDuration(), saved.getCreated(),
                    saved.getAdded(), saved.getRemoved(), saved.getPath(), saved.getFormat(), saved.getSize(),
                    saved.getSampleRate(), saved.getChannelCount(), saved.getBitrate(), saved.isBookmarked(),
                    saved.isWaveformProcessed(), saved.getAmps(), labels);
            localRepository.updateRecord(r);
            record = r;
            duration = r.getDuration();
            // On the UI thread the rename setting decides: ask for a name (false marks the
            // after-recording case) or save as is.
            AndroidUtils.runOnUiThread(() -> {
                if (view == null) return;
                if (prefs.isAskToRenameAfterStopRecording()) {
                    view.askRecordingNewName(r.getId(), file, false);
                } else {
                    view.saveRecord(r);
                }
            });
            // Posted from inside this task, so it runs after the database update above.
            loadingTasks.post(new RecordingTask(this, 2));
        });
    }

    @Override
    public void onError(AppException e) {
        // The exception is turned into a message for the view, and the stop state is shown as
        // well.
        if (view != null) {
            view.showError(ErrorParser.parseException(e));
            view.showRecordingStop();
        }
    }

    // ---- player events ----

    @Override
    public void onStartPlay() {
        if (view != null) view.showPlayStart(true);
    }

    @Override
    public void onPausePlay() {
        if (view != null) view.showPlayPause();
    }

    @Override
    public void onStopPlay() {
        if (view != null) view.showPlayStop();
    }

    @Override
    public void onPlayProgress(long mills) {
        // duration is in µs and d in ms; progress is in thousandths. For example, d = 90,000 with
        // mills = 45,000 gives 45,000 * 1000 / 90,000 = 500. A d of 0 skips the update and avoids
        // a division by zero.
        long d = duration / 1000;
        if (view != null && showProgress && d > 0) {
            view.onPlayProgress(mills, (int) (mills * 1000 / d), d);
        }
    }

    // ---- screen actions ----

    /** Pauses a running recording, or resumes a paused one; a new recording is started by the service. */
    @Override
    public void pauseOrResumeRecording(Context context) {
        // Does nothing when no recording runs; the context is not used.
        if (!appRecorder.isRecording()) return;
        if (appRecorder.isPaused()) appRecorder.resumeRecording();
        else appRecorder.pauseRecording();
    }

    /** Stops the recording; the record gets the labels, or is deleted when delete is true. */
    @Override
    public void stopRecording(String labels, boolean delete) {
        // Stored before stopping because onStopRecord reads both fields when the recorder reports
        // the stop.
        stopLabels = labels != null ? labels : "";
        deleteOnStop = delete;
        if (appRecorder.isRecording()) {
            appRecorder.stopRecording();
        } else if (delete && record != null) {
            recordingTasks.post(new RecordingTask2(this, true, record));
        }
    }

    @Override
    public void stopRecording() {
        // Keeps the labels already stored and never deletes.
        stopRecording(stopLabels, false);
    }

    /** Renames record id to name; the extension comes from the path (or format) given. */
    public void renameRecord(String name, long id, String path) {
        // An invalid id or empty name reports code 0 on the UI thread instead of renaming.
        if (id < 0 || name == null || name.isEmpty()) {
            AndroidUtils.runOnUiThread(new RecordingTask(this, 0));
            return;
        }
        if (view != null) view.showProgress();
        // Takes the text after the last dot: "rec.m4a" gives "m4a". Without a dot, lastIndexOf is
        // -1, so the whole string is kept, which lets a bare format like "m4a" pass through.
        String ext = path == null ? "" : path.substring(path.lastIndexOf('.') + 1);
        // Colons become underscores before trimming, so " 10:30 " is sent as "10_30".
        recordingTasks.post(new RenameRecordTask(this, id, name.replaceAll(":", "_").trim(), ext, 1));
    }

    @Override
    public void saveNewRecord(String name, long id, String path) {
        renameRecord(name, id, path);
    }

    /** Asks to discard the recording. */
    @Override
    public void askToDiscardRecording() {
        // Asks only while a recording runs.
        if (view != null && appRecorder.isRecording()) view.askDeleteRecordForever();
    }

    /** Adds a label at the time given, or at the playback position while playing. */
    @Override
    public void addLabel(Long time) {
        // While playing and not recording, the label marks the playback position; otherwise it
        // marks the given time.
        boolean recording = appRecorder.isRecording();
        String label = com.cyvara.audiorecorder.voicerecorder.util.TimeUtils.formatTime(
                !recording && player.isPlaying() ? player.getPlayPosition() : time);
        // The label is shown at index 0 even while recording.
        if (view != null) view.updateLabelView(label, 0);
        Record r = record;
        // Saved only outside recording; labels are appended with ", ", so "A" plus "B" becomes "A,
        // B".
        if (!recording && r != null) {
            String list = r.getListTime();
            saveLabels(list == null || list.isEmpty() ? label : list + ", " + label);
        }
    }

    /** Stores the labels with the current record. */
    @Override
    public void saveLabels(String labels) {
        Record r = record;
        // Ignored while recording or with no current record.
        if (appRecorder.isRecording() || r == null) return;
        record = new Record(r.getId(), r.getName(), r.getDuration(), r.getCreated(), r.getAdded(),
                r.getRemoved(), r.getPath(), r.getFormat(), r.getSize(), r.getSampleRate(),
                r.getChannelCount(), r.getBitrate(), r.isBookmarked(), r.isWaveformProcessed(),
                r.getAmps(), labels);
        // The local copy makes the background write use this record even if record is replaced
        // before the task runs.
        Record updated = record;
        recordingTasks.post(() -> localRepository.updateRecord(updated));
    }

    /** Label times of the current record in ms. */
    public ArrayList<Long> getTimeStampUser() {
        // Each comma-separated label is trimmed, read as colon-separated parts in base 60, then
        // multiplied by 1000. For example, "01:30" gives 90 and then 90,000, and "1:02:03" gives
        // 3723 and then 3,723,000. A label with a non-numeric part is skipped.
        ArrayList<Long> list = new ArrayList<>();
        String labels = record != null ? record.getListTime() : null;
        if (labels == null) return list;
        for (String label : labels.split(",")) {
            long ms = 0;
            try {
                for (String part : label.trim().split(":")) ms = ms * 60 + Long.parseLong(part);
                list.add(ms * 1000);
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }

    /** Asks a new name for the shown record. */
    @Override
    public void askToRenameRecord() {
        // true marks a rename of an existing record, unlike the false sent after a recording
        // stops.
        if (view != null && record != null) {
            view.askRecordingNewName(record.getId(), new File(record.getPath()), true);
        }
    }

    /** Plays, pauses or resumes the shown record. */
    @Override
    public void togglePlayback() {
        // Without a record it does nothing. Otherwise it pauses while playing, resumes while
        // paused, and in any other state plays the record's path and asks the view to start the
        // playback service.
        if (record == null) return;
        if (player.isPlaying()) {
            player.pause();
        } else if (player.isPaused()) {
            player.resume();
        } else {
            player.play(record.getPath());
            if (view != null) view.startPlaybackService(record.getName());
        }
    }

    @Override
    public void resetRecording() {
        // Stops the player only; the recorder is left alone.
        player.stop();
    }

    public void resetPlayback(boolean reset) {
        if (reset) player.stop();
    }

    @Override
    public void pausePlayback() {
        if (player.isPlaying()) player.pause();
    }

    @Override
    public void playFrom(long from) {
        // Seeking is ignored unless playback is playing or paused.
        if (player.isPlaying() || player.isPaused()) player.seek(from);
    }

    @Override
    public void seekTo(int progress) {
        // The progress value is passed on as the seek position.
        playFrom(progress);
    }

    @Override
    public void disableProgressUpdates() {
        showProgress = false;
    }

    @Override
    public void enableProgressUpdates() {
        showProgress = true;
    }

    /** Downloads the current record to public storage. */
    @Override
    public void downloadRecord() {
        if (view != null && record != null) view.downloadRecord(record);
    }

    @Override
    public Boolean isRecordingPaused() {
        // A stopped recorder never counts as paused.
        return appRecorder.isRecording() && appRecorder.isPaused();
    }

    /** Whether an ad is due before the saved record opens. */
    @Override
    public Boolean getIsShowSaveRecordingInter() {
        return prefs.getIsShowSaveRecordingInter();
    }

    /** Whether the first-use guide is still to be shown. */
    @Override
    public boolean shouldShowGuide() {
        return prefs.isFirstShowCaseGuide();
    }

    /** Marks the first-use guide as shown. */
    @Override
    public void markGuideShown() {
        prefs.setNotFirstShowCaseGuide();
    }

    @Override
    public void setKeepScreenOn(boolean keep) {
        prefs.setKeepScreenOn(keep);
        if (view != null) view.keepScreenOn(keep);
    }

    /** The "ask for a name after recording" setting. */
    @Override
    public void setAskToRenameAfterStopRecording(boolean ask) {
        prefs.setAskToRenameAfterStopRecording(ask);
    }

    /** Storage permission is only needed while records go to the public folder. */
    @Override
    public boolean isStoreDirPublic() {
        return prefs.isStoreDirPublic();
    }

    @Override
    public ArrayList<Long> getRecordIds() {
        ArrayList<Long> ids = new ArrayList<>();
        for (Integer id : localRepository.getAllItemsIds()) ids.add((long) id);
        return ids;
    }

    @Override
    public ArrayList getLabels() {
        // Registers a new lost-records listener on each call, then returns the first page of
        // records in the saved sort order.
        localRepository.setOnRecordsLostListener(new RecordsLostListener(this));
        return new ArrayList<>(localRepository.getRecords(0, prefs.getRecordsOrder()));
    }

    @Override
    public void attachRecorder(RecorderContract.Recorder recorder) {
        appRecorder.setRecorder(recorder);
    }

    @Override
    public void importRecordFile(File file) {
        // Runs off the UI thread on importTasks.
        importTasks.post(new ImportResultNotifierRunnable(this, file));
    }

    @Override
    public void importAudioFile(Context context, Uri uri) {
        // The view shows the import start before the copy is queued.
        if (view != null) view.showImportStart();
        importTasks.post(new ImportAudioNotifierRunnable(this, context, uri));
    }

    @Override
    public File getRecordFile(String name) {
        return fileRepository.provideRecordFile(name);
    }

    @Override
    public String getRecordName() {
        // Null when there is no current record.
        return record != null ? record.getName() : null;
    }

    public void showRecordInformation(int sampleRate, long size, String format) {
        if (view != null) {
            // Joined as size, format name and sample rate, each separated by ", ".
            view.showInformation(settingsMapper.formatSize(size) + ", "
                    + settingsMapper.formatName(format) + ", " + settingsMapper.formatSampleRate(sampleRate));
        }
    }

    public void updateRecordingInfo(int sampleRate, int size, String format) {
        // The int size is widened to long and passed through.
        showRecordInformation(sampleRate, size, format);
    }

    @Override
    public void loadAds(Context context) {
    }

    @Override
    public void openSettings(Context context) {
    }

    @Override
    public void openEqualizer(Context context) {
    }

    @Override
    public Boolean getIsShowEqualizerInter() {
        // These flags are read from prefs on every call and not cached.
        return prefs.getIsShowEqualizerInter();
    }

    @Override
    public Boolean getIsShowRateApp() {
        return prefs.getIsShowRateApp();
    }

    @Override
    public Boolean getIsShowRecordInter() {
        return prefs.getIsShowRecordInter();
    }

    @Override
    public Boolean getIsShowTrimInter() {
        return prefs.getIsShowTrimInter();
    }

    @Override
    public Boolean getIsShowVoiceToTextInter() {
        return prefs.getIsShowVoiceToTextInter();
    }

    @Override
    public Boolean getIsShowVoiceFXInter() {
        return prefs.getIsShowVoiceFXInter();
    }

    @Override
    public Boolean getIsShowEffectInter() {
        return prefs.getIsShowEffectInter();
    }

    @Override
    public Boolean getIsShowMasterEditInter() {
        return prefs.getIsShowMasterEditInter();
    }
}
