/*
 * Runnable that shows a restore failure on the trash screen. It turns the stored exception into a
 * message through ErrorParser and shows it on the presenter's view. Kind 0 and every other kind do
 * the same thing, and nothing happens when the view is null.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.Contract;
import com.cyvara.audiorecorder.voicerecorder.app.trash.TrashPresenter;
import com.cyvara.audiorecorder.voicerecorder.exception.ErrorParser;
import com.cyvara.audiorecorder.voicerecorder.exception.FailedToRestoreRecord;

public final class ShowRestoreErrorTask implements Runnable {
    public final int kind;
    public final FailedToRestoreRecord error;
    public final TrashPresenter presenter;

    public ShowRestoreErrorTask(TrashPresenter trashPresenter, FailedToRestoreRecord failedToRestoreRecord, int kind) {
        this.kind = kind;
        this.presenter = trashPresenter;
        this.error = failedToRestoreRecord;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        FailedToRestoreRecord failedToRestoreRecord = this.error;
        TrashPresenter trashPresenter = this.presenter;
        switch (kind) {
            case 0: {
                // The view is read when the task runs, not when it is created, so a view detached
                // in the meantime is skipped.
                Contract.View view = trashPresenter.view;
                if (view != null) {
                    view.showMessage(ErrorParser.parseException(failedToRestoreRecord));
                    return;
                }
                return;
            }
            default: {
                Contract.View view = trashPresenter.view;
                if (view != null) {
                    // Identical to kind 0, so the kind passed to the constructor has no effect on
                    // the outcome.
                    view.showMessage(ErrorParser.parseException(failedToRestoreRecord));
                    return;
                }
                return;
            }
        }
    }
}
