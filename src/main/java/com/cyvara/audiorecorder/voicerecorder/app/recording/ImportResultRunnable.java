/*
 * Reports the end of an audio import to the presenter's view, reached through the notifier's
 * owner. Kind 0 shows the generic import error, kind 1 the unsupported-file error, and any other
 * kind hides the import progress. Each branch does nothing while no view is bound.
 */
package com.cyvara.audiorecorder.voicerecorder.app.recording;

import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.app.Contract;

public final class ImportResultRunnable implements Runnable {
    public final RecordingPresenter.ImportAudioNotifierRunnable owner;
    public final int kind;

    public ImportResultRunnable(RecordingPresenter.ImportAudioNotifierRunnable owner,
                                int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Contract.View errorView = owner.owner.view;
                if (errorView != null) {
                    errorView.showError(R.string.error_on_import);
                }
                break;
            case 1:
                Contract.View unsupportedView = owner.owner.view;
                // Kind 1 differs from kind 0 only in which string resource is shown.
                if (unsupportedView != null) {
                    unsupportedView.showError(R.string.error_unsupported_file);
                }
                break;
            default:
                // Kinds 2 and above all fall here, so they share the hide-progress action.
                if (owner.owner.view != null) {
                    owner.owner.view.hideImportProgress();
                }
                break;
        }
    }
}
