/*
 * Reports the end of an import to the presenter's view: kind 0 shows the import error message, and
 * any other kind hides the import progress. The view is reached through the notifier's owner and
 * may be null, in which case nothing happens.
 */
package com.cyvara.audiorecorder.voicerecorder.app.recording;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.Contract;

public final class ImportErrorRunnable implements Runnable {
    public final RecordingPresenter.ImportResultNotifierRunnable owner;
    public final int kind;

    public ImportErrorRunnable(RecordingPresenter.ImportResultNotifierRunnable owner,
                               int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Contract.View importView = owner.owner.view;
                // A null view means none is bound, so the error is dropped instead of raising an
                // exception.
                if (importView != null) {
                    importView.showError(R.string.error_on_import);
                }
                break;
            default:
                // Every kind other than 0 lands here and only hides the import progress indicator.
                if (owner.owner.view != null) {
                    owner.owner.view.hideImportProgress();
                }
                break;
        }
    }
}
