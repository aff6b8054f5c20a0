/*
 * Applies one recording tick, made of a time value and an amplitude. Kind 0 updates the recording
 * screen: the timer text, and the waveform, whose amplitude list acts as a sliding window. Any
 * other kind forwards both values to the audio editor's recorder panel.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.app.view.RecordingWaveformView;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

import java.util.LinkedList;

public final class RecordingTickRunnable implements Runnable {
    public final Object target;

    public final int kind;

    public final long elapsedMillis;

    public final int amplitude;

    /**
     * The arguments come in the order target, amplitude, kind, time.
     */
    public RecordingTickRunnable(Object object, int i, int mkind, long seconds) {
        kind = mkind;
        target = object;
        elapsedMillis = seconds;
        amplitude = i;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                RecordingActivity activity = (RecordingActivity) target;
                long seconds = elapsedMillis;
                activity.setMFlingTime(seconds);
                activity.mTimeDuration.setText(TimeUtils.formatTime(seconds));

                // scale the 16-bit amplitude to half of the waveform height
                int decibels = (int) ((double) amplitude * ((float) (activity.mRcWaveFormView.viewHeight / 2) / 32767));
                LinkedList<Integer> linkedList = activity.mRcWaveFormView.displayedAmplitudes;
                linkedList.add(decibels);
                RecordingWaveformView recordingWaveformView = activity.mRcWaveFormView;
                // dataSize counts every sample added, even after old ones leave the list.
                int i = recordingWaveformView.dataSize + 1;
                recordingWaveformView.dataSize = i;
                recordingWaveformView.updateRecordingProgress(i, seconds);
                // At most half the view width times samplesPerPixel values are kept, oldest first
                // out; width 400 with 2 samples per pixel keeps 400. One add per tick needs at
                // most one removal.
                if (linkedList.size() > (recordingWaveformView.viewWidth / 2) * recordingWaveformView.samplesPerPixel)
                    linkedList.remove(0);
                // Requests a redraw so the new sample shows.
                recordingWaveformView.invalidate();
                break;
            default:
                AudioRecorderPanelFragment.i((AudioRecorderPanelFragment) target, elapsedMillis, amplitude);
                break;
        }

    }
}
