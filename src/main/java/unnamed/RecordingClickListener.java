/*
 * Click listener shared by several RecordingActivity buttons, with the mode set at construction
 * choosing the action: asking for storage permissions, resetting playback, confirming a discard or
 * declining it.
 */
package unnamed;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;

public final class RecordingClickListener implements View.OnClickListener {
    public final int mode;
    public final RecordingActivity activity;

    public RecordingClickListener(RecordingActivity recordingActivity, int mode) {
        this.mode = mode;
        this.activity = recordingActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        RecordingActivity recordingActivity = this.activity;
        switch (mode) {
            case 0: {
                int flag = RecordingActivity.defaultFlag;
                // The result comes back to the activity's onRequestPermissionsResult with request
                // code 404.
                recordingActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 404);
                return;
            }
            case 1:
                // Resets playback, shows the play icon again and empties the label list so the
                // list and icon reflect the reset.
                recordingActivity.mPresenter.resetPlayback(true);
                recordingActivity.mPlayButton.setImageResource(R.drawable.ic_audio_play);
                recordingActivity.mLabelMainAdapter.labels.clear();
                recordingActivity.mLabelMainAdapter.notifyDataSetChanged();
                return;
            case 2:
                // Stops with an empty name and true before logging the discard and closing the
                // activity.
                recordingActivity.mPresenter.stopRecording("", true);
                FirebaseTracking.logEvent(recordingActivity, "DISCARD_RECORDING_YES");
                recordingActivity.finish();
                return;
            default: {
                int flag = RecordingActivity.defaultFlag;
                recordingActivity.getClass();
                // Declining only logs the event; the recording and the activity are left as they
                // are.
                FirebaseTracking.logEvent(recordingActivity, "DISCARD_RECORDING_NO");
                return;
            }
        }
    }
}
