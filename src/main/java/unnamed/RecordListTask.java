// Deletes for good (mode 0) or restores (mode 1) the trash records of the given ids in the
// background; each one done is reported through CallbackDispatcher2 opcode 8.
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashPresenter;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.exception.FailedToRestoreRecord;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.ArrayList;

public final class RecordListTask implements Runnable {
    public final TrashPresenter presenter;
    /**
     * A raw list whose elements are read as Number, so Integer or Long ids both work; intValue
     * narrows them to int.
     */
    public final ArrayList ids;
    public final TrashCallBack callBack;
    public final int mode;

    public RecordListTask(TrashPresenter presenter, ArrayList ids, TrashCallBack callBack, int mode) {
        this.presenter = presenter;
        this.ids = ids;
        this.callBack = callBack;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Each id is handled on its own, so one failure skips only that id. An empty list posts
        // nothing.
        for (Object o : ids) {
            int id = ((Number) o).intValue();
            if (mode == 0) {
                Record record = presenter.localRepository.getTrashRecord(id);
                // The file is deleted before the database row, so a row leaves the trash only once
                // its file is gone. A missing record or a failed file delete posts a TrashRunnable
                // of kind 1 and keeps the record in the trash.
                if (record == null || !presenter.fileRepository.deleteRecordFile(record.getPath())) {
                    AndroidUtils.runOnUIThread(new TrashRunnable(presenter, 1));
                    continue;
                }
                presenter.localRepository.removeFromTrash(id);
            } else {
                try {
                    presenter.localRepository.restoreFromTrash(id);
                } catch (FailedToRestoreRecord e) {
                    // A restore failure shows the error for that id and skips its success
                    // callback.
                    AndroidUtils.runOnUIThread(new ShowRestoreErrorTask(presenter, e, 0));
                    continue;
                }
            }
            // A success callback is posted after each id rather than once at the end, so the UI
            // learns of every id done. The id is boxed and passed as Object.
            AndroidUtils.runOnUIThread(new CallbackDispatcher2(presenter, (Object) id, 8, callBack));
        }
    }
}
