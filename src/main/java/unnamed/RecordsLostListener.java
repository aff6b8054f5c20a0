/*
 * Forwards the list of lost records unchanged to the presenter's view so it can show a message.
 * The view is read from the presenter at call time, not when this listener is built.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.database.OnRecordsLostListener;

import java.util.List;

public final class RecordsLostListener implements OnRecordsLostListener {
    public final RecordingPresenter presenter;

    public RecordsLostListener(RecordingPresenter recordingPresenter) {
        this.presenter = recordingPresenter;
    }

    @Override
    public final void onLostRecords(List list) {
        RecordingPresenter recordingPresenter = this.presenter;
        recordingPresenter.view.showRecordsLostMessage(list);
    }
}
