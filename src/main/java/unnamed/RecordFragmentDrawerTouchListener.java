/*
 * Touch listener that may open the fragment's drawer on release and returns true for every event,
 * so the touched view's own touch handling never runs.
 */
package unnamed;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cyvara.audiorecorder.voicerecorder.app.record.RecordFragment;

final public class RecordFragmentDrawerTouchListener implements View.OnTouchListener {

    public final RecordFragment fragment;

    public RecordFragmentDrawerTouchListener(RecordFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultType = RecordFragment.defaultType;
        RecordFragment fragment1 = this.fragment;
        fragment1.getClass();
        // Action 1 is ACTION_UP, so only the release is checked. With the title at screen x 40 and
        // 56 px of total left padding, which counts any compound drawable, a release at raw x 96
        // opens the drawer and one at 97 does not.
        if (motionEvent.getAction() == 1) {
            int[] iArr = new int[2];
            fragment1.titleText.getLocationOnScreen(iArr);
            // Opens the drawer when the touch ends over the left padding of the title text
            if (motionEvent.getRawX() <= ((float) (iArr[0] + fragment1.titleText.getTotalPaddingLeft()))) {
                DrawerLayout mDrawerLayout = fragment1.drawerLayout;
                int gravity = Gravity.START;
                mDrawerLayout.openDrawer(gravity);
                return true;
            }
        }
        return true;
    }
}
