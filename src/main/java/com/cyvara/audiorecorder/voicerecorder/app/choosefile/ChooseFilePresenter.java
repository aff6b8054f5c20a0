/*
 * Holds the data and playback state behind the choose-file screen and reaches the screen through a
 * nullable view reference. bindView attaches a screen: it registers recorder and player callbacks,
 * replays the current playback state to the screen and reads records from the local repository on
 * the calling thread. reloadRecords then posts a loading task to the background queue, and does
 * nothing while no view is bound. Playback events reach the screen through PlayerCallback, and a
 * saved recording triggers a reload through AppRecorderCallbackImpl; ImportRecordTask and the
 * scroll listener use the same queue, prefs and activeRecord.
 */
package com.cyvara.audiorecorder.voicerecorder.app.choosefile;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorder;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderCallback;
import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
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

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class ChooseFilePresenter implements ChooseFileContact.UserActionsListener {

    /**
     * The loading queue; reloads, page loads and the decode step after an import are all posted
     * here.
     */
    public final BackgroundQueue backgroundQueue;
    public final BackgroundQueue secondaryQueue;
    public final FileRepository fileRepository;
    public final LocalRepository localRepository;
    public final PlayerContractNew.Player player;
    public final AppRecorder appRecorder;
    public final Prefs prefs;
    /**
     * Null while no screen is bound; every push to the screen checks it first.
     */
    @Nullable
    public ChooseFileContact.View view;
    @Nullable
    public PlayerContractNew.PlayerCallback playerCallback;
    public AppRecorderCallback recorderCallback;
    public List<Record> records;
    /**
     * Set by ImportRecordTask to the inserted record, which may be null; PlayerCallback divides by
     * its duration to scale progress.
     */
    public Record activeRecord;

    public ChooseFilePresenter(LocalRepositoryImpl localRepository,
                               FileRepositoryImpl fileRepository,
                               BackgroundQueue loadingQueue,
                               BackgroundQueue recordingQueue,
                               AudioPlayerNew player,
                               AppRecorderImpl appRecorder,
                               PrefsImpl settingsMapper) {


        this.localRepository = localRepository;
        this.fileRepository = fileRepository;
        this.backgroundQueue = loadingQueue;
        this.secondaryQueue = recordingQueue;


        this.player = player;
        this.appRecorder = appRecorder;
        // Starting at null makes the first bindView create a PlayerCallback.
        this.playerCallback = null;

        this.prefs = settingsMapper;

    }

    /**
     * With no bound view it returns without starting a load. Otherwise it shows progress, signals
     * the load start, and posts a PresenterTask built with mode 2 to the background queue.
     */
    public void reloadRecords() {
        if (view == null) {
            return;
        }

        view.showProgress();
        view.onLoadStarted();
        backgroundQueue.post(new PresenterTask(this, 2));
    }


    public boolean isMounted() {
        return view != null;
    }

    @Override
    public void bindView(ChooseFileContact.View view) {
        this.view = view;

        // Created once and reused, so every bind registers the same recorder callback instance.
        if (recorderCallback == null) {
            recorderCallback = new ChooseFilePresenter.AppRecorderCallbackImpl(this);
        }
        appRecorder.registerCallback(recorderCallback);

        // Each PlayerCallback keeps the view it was made for, so a new one is made only when the
        // bound view changes; rebinding the same view keeps the existing callback.
        if (!(playerCallback instanceof PlayerCallback)
                || ((PlayerCallback) playerCallback).view != view) {
            playerCallback = new PlayerCallback(this, view);
        }

        player.setCallback(playerCallback);
        // Replays the player state to a freshly bound screen: while playing it shows playback as
        // started; while paused it shows started and then paused, so the controls match.
        if (player.isPlaying()) {
            if (view != null) {
                view.showPlaybackStarted();
            }
        } else if (player.isPaused()) {
            if (view != null) {
                view.showPlaybackStarted();
                view.showPlayPause();
            }
        }

        if (view != null) {
            prefs.getRecordsOrder();
            view.showRecordsLoaded();
        }
        int orderMode = prefs.getRecordsOrder();
        int showMode = 0;
        // Loaded synchronously, with show mode 0 and the order stored in prefs.
        records = localRepository.getRecords(showMode, orderMode);

        // Replaced on each bind, so lost-record notices go to the screen bound most recently.
        localRepository.setOnRecordsLostListener(new ChooseFileCallbacks(view));
    }


    /**
     * Forwards player events to the view captured at creation and ignores them when that view is
     * null.
     */
    static class PlayerCallback implements PlayerContractNew.PlayerCallback {
        public final ChooseFilePresenter presenter;
        public final ChooseFileContact.View view;

        PlayerCallback(ChooseFilePresenter presenter, ChooseFileContact.View view) {
            this.presenter = presenter;
            this.view = view;
        }

        @Override
        public void onPlayProgress(final long mills) {
            if (view != null) {
                Record activeRecord = presenter.activeRecord;
                if (activeRecord != null) {
                    long duration = activeRecord.getDuration() / 1000L;
                    if (duration > 0L) {
                        view.showPlayProgress((int) (1000L * mills / duration), mills);
                    }
                }
            }
        }

        @Override
        public void onPlaySecond(final long mills) {
            Log.d("second", mills + "");
        }

        @Override
        public void onPlayStopped() {
            if (view != null) {
                view.showPlayStop();
            }
        }

        @Override
        public void onPlayPaused() {
            if (view != null) {
                view.showPlayPause();
            }
        }

        @Override
        public void onPlayError(@NonNull final AppException ex) {
            Timber.e(ex);
            if (view != null) {
                // ErrorParser turns the exception into the int that showError expects.
                view.showError(ErrorParser.parseException(ex));
            }
        }

        @Override
        public void onPlayCompleted() {
            if (view != null) {
                view.resetPlayer();
                view.showPlaybackIdle();
            }
        }
    }

    /**
     * Only onRecordingSaved acts: it reloads the list so the new recording appears, which happens
     * only while a view is bound.
     */
    static class AppRecorderCallbackImpl implements AppRecorderCallback {
        public final ChooseFilePresenter presenter;

        AppRecorderCallbackImpl(ChooseFilePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onRecordingStarted() {
        }

        @Override
        public void onRecordingProgress(long mills, int amp) {
        }

        @Override
        public void onRecordingStopped() {
        }

        @Override
        public void onRecordingSaved(File recordFile, Record record) {
            presenter.reloadRecords();
        }

        @Override
        public void onRecordingFileReady(File recordFile) {
        }

        @Override
        public void onRecordingError(@NonNull AppException ex) {
        }
    }
}
