/*
 * Ties one switch of RecordingActivity to the presenter's rename-after-stop setting. mPresenter is
 * read on every change, so it must be assigned before the switch can fire.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;

/**
 * Inverted switch: checking it calls presenter.setAskToRenameAfterStopRecording(false), and
 * unchecking calls setAskToRenameAfterStopRecording(true).
 */
public final class RecordingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final RecordingActivity activity;

    public RecordingCheckedListener(RecordingActivity recordingActivity) {
        this.activity = recordingActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.activity.mPresenter.setAskToRenameAfterStopRecording(!isChecked);
    }
}
