// Recording screen's rename dialog callback (the kind 1 body of MultiCallback.onSetName).
package unnamed;

import android.widget.Toast;

import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingActivity;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

public final class RenameRecordCallback implements AndroidUtils.OnSetNameClickListener {
    /**
     * The activity supplies both the presenter that renames and the context for the toast.
     */
    public final RecordingActivity activity;
    public final RecordInfo info;
    public final long recordId;
    public final int kind;

    public RenameRecordCallback(RecordingActivity activity, RecordInfo info, long recordId, int kind) {
        this.activity = activity;
        this.info = info;
        this.recordId = recordId;
        this.kind = kind;
    }

    @Override
    public void onSetName(String name) {
        // A name equal to the current one, ignoring case, is not renamed.
        if (!info.name.equalsIgnoreCase(name)) {
            // The record is found by recordId and its current path from info; "Memo" to "Memo 2"
            // renames, while "Memo" to "MEMO" only shows the toast.
            activity.mPresenter.renameRecord(name, recordId, info.path);
        } else {
            // This toast appears only on the no-change path, so the user still gets a
            // confirmation.
            Toast.makeText(activity, "Save record successful", Toast.LENGTH_SHORT).show();
        }
    }
}
