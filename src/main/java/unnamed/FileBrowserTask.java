/*
 * Deletes a record's file off the UI thread and then reports the deletion to the file browser view
 * on the UI thread. Kind 0 deletes the file and, on success, posts a kind 1 copy of itself through
 * AndroidUtils.runOnUiThread. Kind 1, or any other kind, notifies the view.
 */
package unnamed;

import com.cyvara.audiorecorder.voicerecorder.app.browser.FileBrowserContract;
import com.cyvara.audiorecorder.voicerecorder.app.browser.FileBrowserPresenter;
import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

public final class FileBrowserTask implements Runnable {
    public final int kind;
    public final RecordInfo recordInfo;
    public final FileBrowserPresenter presenter;

    public FileBrowserTask(FileBrowserPresenter fileBrowserPresenter, RecordInfo recordInfo, int kind) {
        this.kind = kind;
        this.presenter = fileBrowserPresenter;
        this.recordInfo = recordInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        RecordInfo recordInfo = this.recordInfo;
        FileBrowserPresenter fileBrowserPresenter = this.presenter;
        switch (kind) {
            case 0:
                String path = recordInfo.path;
                // If deleteRecordFile returns false, nothing is posted and the view is not told.
                if (fileBrowserPresenter.fileRepository.deleteRecordFile(path)) {
                    AndroidUtils.runOnUiThread(new FileBrowserTask(fileBrowserPresenter, recordInfo, 1));
                    return;
                }
                return;
            default:
                FileBrowserContract.View view = fileBrowserPresenter.view;
                // The view can be null when this runs, and then the notification is skipped.
                if (view != null) {
                    view.onRecordDeleted(recordInfo.path);
                    return;
                }
                return;
        }
    }
}
