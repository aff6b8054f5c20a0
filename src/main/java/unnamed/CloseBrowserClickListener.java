/*
 * Click handler that closes the file browser. It releases the presenter held by the
 * application-wide injector, clears that reference so the next browser screen gets a new one, and
 * then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.Injector;
import com.cyvara.audiorecorder.voicerecorder.app.browser.FileBrowserActivity;

public final class CloseBrowserClickListener implements View.OnClickListener {
    public final FileBrowserActivity activity;

    public CloseBrowserClickListener(FileBrowserActivity fileBrowserActivity) {
        this.activity = fileBrowserActivity;
    }

    @Override
    public final void onClick(View view) {
        int initTrigger = FileBrowserActivity.initTrigger;
        FileBrowserActivity fileBrowserActivity = this.activity;
        // Calling getClass throws NullPointerException if the activity is null, before any release
        // happens.
        fileBrowserActivity.getClass();
        Injector injector = ARApplication.injector;
        // The null check means a click that arrives after the presenter was cleared skips the
        // release and only finishes the activity.
        if (injector.fileBrowserPresenter != null) {
            injector.fileBrowserPresenter.release();
            injector.fileBrowserPresenter = null;
        }
        fileBrowserActivity.finish();
    }
}
