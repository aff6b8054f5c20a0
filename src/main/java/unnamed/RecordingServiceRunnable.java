/*
 * Starts a recording for RecordingService in two steps. Code 0 inserts an empty record for the
 * file path, marks it active in prefs and posts a code-1 copy of itself to the UI thread. Any
 * exception in that step is logged to Crashlytics and Timber and stops the chain. The code-1 step
 * reads the channel count, sample rate and bitrate from prefs, then starts the recorder on that
 * path unless it is already recording.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.AppRecorderImpl;
import com.cyvara.audiorecorder.voicerecorder.app.RecordingService;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public final class RecordingServiceRunnable implements Runnable {

    public final int action;

    public final RecordingService service;

    public final String filePath;

    public RecordingServiceRunnable(RecordingService recordingService, String filePath, int action) {
        this.action = action;
        this.service = recordingService;
        this.filePath = filePath;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        String filePath = this.filePath;
        RecordingService recordingService = this.service;
        switch (i) {
            case 0:
                try {
                    Record record = recordingService.recordDataSource.insertEmptyFile(filePath);
                    recordingService.prefs.setActiveRecord(record.getId());
                    // The second step is posted only after the record exists and is active, so
                    // this chain never starts recording for a path whose insert failed.
                    AndroidUtils.runOnUIThread(new RecordingServiceRunnable(recordingService, filePath, 1));
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("startRecording error ->" + e);
                    Timber.e(e);
                    return;
                }
            default:
                AppRecorderImpl appRecorder = recordingService.appRecorder;
                int settingChannelCount = recordingService.prefs.getSettingChannelCount();
                int settingSampleRate = recordingService.prefs.getSettingSampleRate();
                int settingBitrate = recordingService.prefs.getSettingBitrate();
                // A recording already in progress is left alone, and recordingPath keeps its old
                // value.
                if (appRecorder.recorder.isRecording()) {
                    return;
                }
                appRecorder.recordingPath = filePath;
                appRecorder.recorder.startRecording(settingChannelCount, settingSampleRate, settingBitrate, filePath);
                return;
        }
    }
}
