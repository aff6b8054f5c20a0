// Kinds 0 and 1 report a failed import to the list view (no permission / unreadable file); kind 2
// loads the audio editor's drafts into the view model.
package com.cyvara.audiorecorder.voicerecorder.app.list;

import com.cyvara.audiorecorder.voicerecorder.R;

public final class ImportErrorTask implements Runnable {
    public final Object target;
    public final int kind;

    public ImportErrorTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 2 reads target as a MainViewModel and every other kind reads it as a
        // RecordsPresenter; a mismatch throws ClassCastException.
        if (kind == 2) {
            new MainViewModelTask((MainViewModel) target, kind).run();
            return;
        }
        RecordsContract.View view = ((RecordsPresenter) target).view;
        // With no attached view the failure is dropped.
        if (view != null) {
            view.hideProgress();
            // Kind 0 shows error_on_import; any other kind that reaches this line shows
            // error_unsupported_file.
            view.showError(kind == 0 ? R.string.error_on_import : R.string.error_unsupported_file);
        }
    }
}
