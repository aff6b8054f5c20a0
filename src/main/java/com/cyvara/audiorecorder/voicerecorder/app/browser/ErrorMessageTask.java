/*
 * Shows an error on the file-browser view after a failed background operation: type 0 shows the
 * import error and every other type shows the sharing error.
 */
package com.cyvara.audiorecorder.voicerecorder.app.browser;

import com.cyvara.audiorecorder.voicerecorder.R;

public final class ErrorMessageTask implements Runnable {
    public final int type;
    public final FileBrowserPresenter.MyHandler presenterHolder;

    public ErrorMessageTask(FileBrowserPresenter.MyHandler holder, int type) {
        this.type = type;
        presenterHolder = holder;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // The view is null when none is attached to the presenter, and then the task does
                // nothing.
                if (presenterHolder.presenter.view != null) {
                    presenterHolder.presenter.view.showError(R.string.error_on_import);
                }
                break;
            }
            default: {
                if (presenterHolder.presenter.view != null) {
                    presenterHolder.presenter.view.showError(R.string.error_on_sharing);
                }
                break;
            }
        }
    }
}
