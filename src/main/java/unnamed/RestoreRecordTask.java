/*
 * Runnable for the trash screen with three roles chosen by kind. Kind 0 does the background work:
 * it restores the record at the given index from the trash and then posts a kind 1 copy of itself
 * to the UI thread. Kind 1 tells the view the record was restored, and any other kind tells it the
 * record was deleted for good.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashPresenter;
import com.cyvara.audiorecorder.voicerecorder.exception.FailedToRestoreRecord;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

public final class RestoreRecordTask implements Runnable {
    public final int kind;
    public final TrashPresenter presenter;
    public final int recordIndex;

    public RestoreRecordTask(TrashPresenter trashPresenter, int recordIndex, int kind) {
        this.kind = kind;
        this.presenter = trashPresenter;
        this.recordIndex = recordIndex;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int recordIndex = this.recordIndex;
        TrashPresenter trashPresenter = this.presenter;
        switch (kind) {
            case 0:
                // Calling getClass throws NullPointerException here if the presenter is null,
                // before any repository work.
                trashPresenter.getClass();
                try {
                    trashPresenter.localRepository.restoreFromTrash(recordIndex);
                } catch (FailedToRestoreRecord e) {
                    // A failed restore posts an error-message task to the UI thread; the exception
                    // is not rethrown.
                    AndroidUtils.runOnUiThread(new ShowRestoreErrorTask(trashPresenter, e, 1));
                }
                // The follow-up task reuses this class with kind 1 and the same index, so the UI
                // update runs on the UI thread.
                AndroidUtils.runOnUiThread(new RestoreRecordTask(trashPresenter, recordIndex, 1));
                return;
            case 1: {
                Contract.View view = trashPresenter.view;
                // The view may have been detached while the task waited; a null view turns the
                // update into a no-op.
                if (view != null) {
                    view.showMessage(R.string.record_restored);
                    trashPresenter.view.onRecordRestored(recordIndex);
                    return;
                }
                return;
            }
            default: {
                Contract.View view = trashPresenter.view;
                // Same detached-view check as kind 1, followed by the permanent-deletion message
                // and callback.
                if (view != null) {
                    view.showMessage(R.string.record_deleted_forever);
                    trashPresenter.view.onRecordDeleted(recordIndex);
                    return;
                }
                return;
            }
        }
    }
}
