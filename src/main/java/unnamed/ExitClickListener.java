/*
 * Click listener for an exit prompt on HomeActivity. Selector 0 records a yes answer and ends the
 * app; any other selector records a no answer and leaves the app running.
 */
package unnamed;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;

public final class ExitClickListener implements View.OnClickListener {
    public final int selector;
    public final HomeActivity activity;

    public ExitClickListener(HomeActivity homeActivity, int i) {
        this.selector = i;
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The event is logged first because System.exit stops the process and nothing after it
        // runs. finish is requested before exit so the activity is asked to close before the
        // process ends.
        switch (this.selector) {
            case 0: {
                int i = HomeActivity.DEFAULT_TAB;
                HomeActivity homeActivity = this.activity;
                homeActivity.getClass();
                FirebaseTracking.logEvent(homeActivity, "EXIT_APP_YES");
                homeActivity.finish();
                System.exit(0);
                return;
            }
            // Only the no-event is sent; the activity stays as it was.
            default: {
                int i = HomeActivity.DEFAULT_TAB;
                HomeActivity homeActivity = this.activity;
                homeActivity.getClass();
                FirebaseTracking.logEvent(homeActivity, "EXIT_APP_NO");
                return;
            }
        }
    }
}
