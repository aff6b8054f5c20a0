/*
 * Writes the switch's new state to settingsActivity.settings unchanged. Unlike
 * RecordingCheckedListener, the rename-after-stop value stored here equals the checked state. The
 * settings object is looked up on each change and must exist by then.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cyvara.audiorecorder.voicerecorder.app.settings.SettingsActivity;

/**
 * Shared switch listener for SettingsActivity. Mode 0 sets keep-screen-on, and every other mode
 * calls setAskToRenameAfterStopRecording, each with the new checked state.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingsActivity activity;

    /**
     * Pass 0 for the keep-screen-on switch; any other value, including a mistaken one, binds the
     * rename setting.
     */
    public SettingsCheckedListener(SettingsActivity settingsActivity, int mode) {
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int mode = this.mode;
        SettingsActivity settingsActivity = this.activity;
        switch (mode) {
            case 0:
                settingsActivity.settings.keepScreenOn(isChecked);
                return;
            default:
                settingsActivity.settings.setAskToRenameAfterStopRecording(isChecked);
                return;
        }
    }
}
