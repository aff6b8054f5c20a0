/*
 * Maps a click to a fixed action chosen at construction: two kinds broadcast an app event, one
 * delegates to AfterCallCustomView, and the rest only read a static field or do nothing.
 */
package unnamed;

import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.app.ext.Event;
import com.cyvara.audiorecorder.voicerecorder.app.ext.EventApp;
import com.cyvara.audiorecorder.voicerecorder.app.list.DetailActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListActivity;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListFragment;
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsActivity;
import com.cyvara.audiorecorder.voicerecorder.app.permission.DisplayOverOtherAppPermissionFragment;
import com.cyvara.audiorecorder.voicerecorder.app.trim.TrimRecordActivity;
import com.cyvara.audiorecorder.voicerecorder.calldorado.AfterCallCustomView;
import com.cyvara.audiorecorder.voicerecorder.onboarding.FrgLanguage;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;

    public NavigationClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Kinds 0, 1, 2, 3 and 5 only read a static field of the named screen class and return;
        // the clicked view is ignored.
        switch (this.kind) {
            case 0:
                String[] permissions = DetailActivity.PERMISSIONS;
                return;
            case 1:
                int listValue = ListActivity.DEFAULT_VALUE;
                return;
            case 2:
                int fragmentIndex = ListFragment.DEFAULT_INDEX;
                return;
            case 3:
                int moveIndex = MoveRecordsActivity.DEFAULT_INDEX;
                return;
            case 4:
                int overlayValue = DisplayOverOtherAppPermissionFragment.DEFAULT_VALUE;
                // Sends an Event named EVENT_ASK_OVERLAY_PERMISSION, with a null second argument,
                // through the static sendEvent of the shared EventApp.
                EventApp eventApp = EventApp.INSTANCE;
                Event event = new Event("EVENT_ASK_OVERLAY_PERMISSION", null);
                eventApp.getClass();
                EventApp.sendEvent(event);
                return;
            case 5:
                int trimIndex = TrimRecordActivity.DEFAULT_INDEX;
                return;
            case 6:
                // Only this kind uses the clicked view, handing it to
                // AfterCallCustomView.onNoOpClick.
                AfterCallCustomView.onNoOpClick(v);
                return;
            case 7:
                int languagePosition = FrgLanguage.DEFAULT_POSITION;
                EventApp mainEventApp = EventApp.INSTANCE;
                // Same pattern as kind 4, sending an Event named GO_MAIN_ACT.
                Event mainEvent = new Event("GO_MAIN_ACT", null);
                mainEventApp.getClass();
                EventApp.sendEvent(mainEvent);
                return;
            default:
                // Any kind outside 0 to 7, negatives included, does nothing.
                return;
        }
    }
}
