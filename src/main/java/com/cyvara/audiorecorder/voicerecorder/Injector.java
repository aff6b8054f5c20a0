/*
 * Builds and hands out the app's shared objects from one Context: background queues, the audio
 * player, repositories, the recorder and the two main presenters. Queues, the player and the
 * presenters are created on first request and kept in this object's fields. Repositories,
 * preferences, data sources and the recorder come from their own getInstance calls, while the app
 * recorder, settings mapper and color map are kept in static instance fields of their classes.
 * Presenter getters pull every dependency through the other getters, so both presenters share the
 * same loading, recording and import queues, player and app recorder.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.content.Context;

import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
import com.cyvara.audiorecorder.voicerecorder.app.browser.FileBrowserPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.choosefile.ChooseFilePresenter;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsContract;
import com.cyvara.audiorecorder.voicerecorder.app.list.RecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsViewModel;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingContract;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsMapper;
import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.setup.SetupPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.voicetotext.VoiceToTextPresenter;
import com.cyvara.audiorecorder.voicerecorder.audio.player.AudioPlayerNew;
import com.cyvara.audiorecorder.voicerecorder.audio.player.PlayerContractNew;
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.AudioRecorder;
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.RecorderContract;
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.ThreeGpRecorder;
import com.cyvara.audiorecorder.voicerecorder.audio.recorder.WavRecorder;
import com.cyvara.audiorecorder.voicerecorder.data.FileRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepositoryImpl;
import com.cyvara.audiorecorder.voicerecorder.data.database.RecordsDataSource;
import com.cyvara.audiorecorder.voicerecorder.data.database.TrashDataSource;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Injector {

    /**
     * Source of preferences, string resources and the data-layer singletons fetched below.
     */
    public final Context context;

    /**
     * Cached after the first getRecordsPresenter call; because the field is public, a value
     * assigned here beforehand is returned instead of a new presenter.
     */
    public RecordsPresenter recordsPresenter;

    public RecordingPresenter recordingPresenter;

    /**
     * Built once by getAudioPlayer under a lock on the player interface class, then handed to both
     * presenters.
     */
    public AudioPlayerNew audioPlayer = null;

    public FileBrowserPresenter fileBrowserPresenter;

    public ChooseFilePresenter chooseFilePresenter;

    public LostRecordsPresenter lostRecordsPresenter;

    public MoveRecordsViewModel moveRecordsViewModel;

    public SetupPresenter setupPresenter;

    public TrashPresenter trashPresenter;

    public SettingsPresenter settingsPresenter;

    public VoiceToTextPresenter voiceToTextPresenter;

    /**
     * Each queue is created lazily by its getter with a fixed name such as ImportTasks, then
     * reused by every caller of that getter.
     */
    public BackgroundQueue importQueue;

    public BackgroundQueue loadingQueue;

    public BackgroundQueue recordingQueue;

    /**
     * Created by getRecordingPresenter or by provideProcessingTasksQueue, whichever runs first;
     * both read and write this same field.
     */
    public BackgroundQueue processingQueue;

    public BackgroundQueue extraQueue;

    public Injector(final Context context) {
        this.context = context;
    }

    public final BackgroundQueue getLoadingQueue() {
        if (loadingQueue == null) {
            loadingQueue = new BackgroundQueue("LoadingTasks");
        }
        return loadingQueue;
    }

    public final BackgroundQueue getRecordingQueue() {
        if (recordingQueue == null) {
            recordingQueue = new BackgroundQueue("RecordingTasks");
        }
        return recordingQueue;
    }

    public final BackgroundQueue getImportQueue() {
        if (importQueue == null) {
            importQueue = new BackgroundQueue("ImportTasks");
        }
        return importQueue;
    }

    public final AudioPlayerNew getAudioPlayer() {
        if (audioPlayer == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a player.
            synchronized (PlayerContractNew.Player.class) {
                if (audioPlayer == null) {
                    audioPlayer = new AudioPlayerNew();
                }
            }
        }
        return audioPlayer;
    }

    public final FileRepositoryImpl getFileRepository() {
        // Nothing is cached here; each call goes back to FileRepositoryImpl.getInstance with the
        // preferences instance.
        return FileRepositoryImpl.getInstance(context, PrefsImpl.getInstance(context));
    }

    public final LocalRepositoryImpl getLocalRepository() {
        // Composes the local repository from the records and trash data sources, the file
        // repository and preferences, fetching each one again on every call.
        return LocalRepositoryImpl.getInstance(RecordsDataSource.getInstance(context),
                TrashDataSource.getInstance(context),
                getFileRepository(),
                PrefsImpl.getInstance(context));
    }

    public final AppRecorderImpl getAppRecorder() {
        // All four dependencies are resolved on every call, even when the instance already exists,
        // but they are used only on first creation, so the recorder kept is the one matching the
        // format preference at that moment.
        RecorderContract.Recorder recorder = getRecorder();
        LocalRepositoryImpl localRepository = getLocalRepository();
        BackgroundQueue queue = getLoadingQueue();
        PrefsImpl prefs = PrefsImpl.getInstance(context);
        // Lazily created application-wide singleton
        if (AppRecorderImpl.instance == null) {
            synchronized (AppRecorderImpl.class) {
                if (AppRecorderImpl.instance == null) {
                    AppRecorderImpl.instance = new AppRecorderImpl(recorder, localRepository, queue, prefs);
                }
            }
        }
        return AppRecorderImpl.instance;
    }

    public final SettingsMapper getSettingsMapper() {
        // Filled only on the first call: the name arrays come from string resources, the key
        // arrays hold the stored setting values, and the format keys are the same strings
        // getRecorder switches on.
        if (SettingsMapper.instance == null) {
            SettingsMapper mapper = new SettingsMapper();
            mapper.resources = context.getResources();
            mapper.formatNames = mapper.resources.getStringArray(R.array.format_names);
            mapper.formatKeys = new String[]{"m4a", "wav", "3gp"};
            mapper.sampleRateNames = mapper.resources.getStringArray(R.array.sample_rate_names);
            mapper.sampleRateKeys = new String[]{"8000", "16000", "22050", "32000", "44100", "48000"};
            mapper.bitrateNames = mapper.resources.getStringArray(R.array.bitrate_names);
            mapper.bitrateKeys = new String[]{"48000", "96000", "128000", "192000", "256000"};
            mapper.channelNames = mapper.resources.getStringArray(R.array.channel_names);
            mapper.channelKeys = new String[]{"stereo", "mono"};
            // The decimal separator is forced to a dot in every locale, so with pattern #.## the
            // value 3.14159 prints as 3.14 and 2.0 prints as 2, never with a comma.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            symbols.setDecimalSeparator('.');
            SettingsMapper.decimalFormat = new DecimalFormat("#.##", symbols);
            // Assigned last, so on the same thread a non-null instance means every mapper field
            // above is already set.
            SettingsMapper.instance = mapper;
        }
        return SettingsMapper.instance;
    }

    public final RecorderContract.Recorder getRecorder() {
        // The recorder is chosen from the saved format on each call; any value other than wav or
        // 3gp gets AudioRecorder, and a null value would throw NullPointerException because a
        // String switch dereferences it.
        switch (PrefsImpl.getInstance(context).getSettingRecordingFormat()) {
            case "wav":
                return WavRecorder.getInstance();
            case "3gp":
                return ThreeGpRecorder.getInstance();
            case "m4a":
            default:
                return AudioRecorder.getInstance();
        }
    }

    public final ColorMap getColorMap() {
        // Preferences are fetched on every call but used only when the color map is first created.
        PrefsImpl prefs = PrefsImpl.getInstance(context);
        if (ColorMap.instance == null) {
            ColorMap.instance = new ColorMap(prefs);
        }
        return ColorMap.instance;
    }

    public final RecordsContract.UserActionsListener getRecordsPresenter() {
        // Built once; later calls return the cached presenter with the dependencies it received at
        // that time.
        if (recordsPresenter == null) {
            recordsPresenter = new RecordsPresenter(getLocalRepository(),
                    getFileRepository(),
                    getLoadingQueue(),
                    getRecordingQueue(),
                    getImportQueue(),
                    getAudioPlayer(),
                    getAppRecorder(),
                    PrefsImpl.getInstance(context),
                    getSettingsMapper()
            );
        }
        return recordsPresenter;
    }

    public final RecordingContract.UserActionsListener getRecordingPresenter() {
        if (recordingPresenter == null) {
            // The processing queue is made inline rather than through provideProcessingTasksQueue,
            // but both use the same field, so this presenter and later callers of that method
            // share one queue.
            if (processingQueue == null) {
                processingQueue = new BackgroundQueue("ProcessingTasks");
            }
            recordingPresenter = new RecordingPresenter(PrefsImpl.getInstance(context),
                    getFileRepository(),
                    getLocalRepository(),
                    getAudioPlayer(),
                    getAppRecorder(),
                    getRecordingQueue(),
                    getLoadingQueue(),
                    processingQueue,
                    getImportQueue(),
                    getSettingsMapper()
            );
        }

        return recordingPresenter;
    }

    // Names the callers use for the getters above.
    public final BackgroundQueue provideLoadingQueue() { return getLoadingQueue(); }
    public final BackgroundQueue provideLoadingTasksQueue() { return getLoadingQueue(); }
    public final BackgroundQueue provideRecordingQueue() { return getRecordingQueue(); }
    public final BackgroundQueue provideRecordingTasksQueue() { return getRecordingQueue(); }
    /**
     * Synchronized on this Injector, so concurrent first calls of this method create only one
     * processing queue.
     */
    public final synchronized BackgroundQueue provideProcessingTasksQueue() {
        if (processingQueue == null) processingQueue = new BackgroundQueue("ProcessingTasks");
        return processingQueue;
    }
    public final FileRepositoryImpl provideFileRepository() { return getFileRepository(); }
    public final LocalRepositoryImpl provideLocalRepository() { return getLocalRepository(); }
    /**
     * Returns the records data source directly rather than the local repository that wraps it.
     */
    public final RecordsDataSource provideRecordsDataSource() { return RecordsDataSource.getInstance(context); }
    public final AudioPlayerNew provideAudioPlayer() { return getAudioPlayer(); }
    public final AppRecorderImpl provideAppRecorder() { return getAppRecorder(); }
    public final RecordsContract.UserActionsListener provideRecordsPresenter() { return getRecordsPresenter(); }
    public final RecordsContract.UserActionsListener provideUserActionsListener() { return getRecordsPresenter(); }
    public final RecordingContract.UserActionsListener provideRecordingPresenter() { return getRecordingPresenter(); }
    public final RecordingContract.UserActionsListener provideMainPresenter() { return getRecordingPresenter(); }
    /**
     * Unlike provideUserActionsListener, which gives the records presenter, this returns the
     * recording presenter.
     */
    public final RecordingContract.UserActionsListener getUserActionsListener() { return getRecordingPresenter(); }

}
