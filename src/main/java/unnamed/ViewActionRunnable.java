/*
 * Runs one of four actions on an untyped target with a boolean flag, chosen by the type code given
 * at construction. Types 0 and 1 pass the flag to static methods of classes in com.applovin.impl.
 * Type 2 clears what a RecordingPresenter shows for its current record. Any other type brings up
 * the soft keyboard for a View. The target is cast in each branch, so its class must match the
 * type code.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingContract;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.Prefs;
import com.cyvara.audiorecorder.voicerecorder.util.TimeUtils;

public final class ViewActionRunnable implements Runnable {
    public final int type;
    public final boolean flag;
    public final Object target;

    public ViewActionRunnable(int type, Object target, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int type = this.type;
        boolean flag = this.flag;
        Object target = this.target;
        switch (type) {
            case 0:
                com.applovin.impl.q1.a_2.g((com.applovin.impl.q1.a_2) target, flag);
                return;
            case 1:
                com.applovin.impl.sg.i((com.applovin.impl.sg) target, flag);
                return;
            case 2:
                RecordingPresenter recordingPresenter = (RecordingPresenter) target;
                RecordingContract.View view = recordingPresenter.view;
                // When the presenter has no attached view, nothing is reset, not even record or
                // the recording info.
                if (view != null) {
                    view.showWaveForm(new int[0], 0, 0);
                    recordingPresenter.view.showName("");
                    recordingPresenter.view.showDuration(TimeUtils.formatDuration(0));
                    // The trash message appears only when flag is false.
                    if (!flag) {
                        // string resource id
                        recordingPresenter.view.showMessage(R.string.moved_to_trash);
                    }
                    recordingPresenter.view.hideOptionsMenu();
                    recordingPresenter.view.onPlayProgress(0, 0, 0);
                    recordingPresenter.view.hideProgress();
                    // Clearing record leaves the presenter with no current recording. The info is
                    // then rebuilt from the saved sample rate and format, with 0 as the second
                    // value.
                    recordingPresenter.record = null;
                    Prefs prefs = recordingPresenter.prefs;
                    String recordingFormat = prefs.getSettingRecordingFormat();
                    recordingPresenter.updateRecordingInfo(prefs.getSettingSampleRate(), 0, recordingFormat);
                    return;
                }
                return;
            default:
                View inputView = (View) target;
                // With flag set, the WindowInsetsController is tried first. If flag is false, or
                // no controller is available, the code falls back to InputMethodManager with flag
                // 1, which is SHOW_IMPLICIT.
                if (flag) {
                    WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(inputView);
                    if (controller != null) {
                        controller.show(androidx.core.view.WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                ContextCompat.getSystemService(inputView.getContext(), InputMethodManager.class).showSoftInput(inputView, 1);
                return;
        }
    }
}
