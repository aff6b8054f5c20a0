/*
 * Touch listener serving two kinds of view group. Variant 0 runs a vertical drag gesture on a
 * TouchLayout, and every other variant delegates to MRAIDAdWidget.a. The drag keeps its state on
 * the layout itself: mode, start Y and offset are set on press, updated while moving and read on
 * release. On release the layout fires threshold callbacks and springs back to its rest position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvara.audiorecorder.voicerecorder.app.view.TouchLayout;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

import timber.log.Timber;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int variant;
    public final ViewGroup target;

    public TouchDispatcher(ViewGroup viewGroup, int variant) {
        this.variant = variant;
        this.target = viewGroup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int variant = this.variant;
        ViewGroup viewGroup = this.target;
        switch (variant) {
            case 0:
                // Variant 0 must only be paired with a TouchLayout, otherwise this cast throws
                // ClassCastException.
                TouchLayout touchLayout = (TouchLayout) viewGroup;
                // reading this field triggers class initialization
                int clinit = TouchLayout.CLINIT;
                touchLayout.getClass();
                // Masking with 255 strips the pointer index from the action, so secondary-pointer
                // down and up arrive as 5 and 6.
                switch (motionEvent.getAction() & 255) {
                    case 0:
                        Timber.Forest.d("DOWN", new Object[0]);
                        // Mode 1 enables dragging; only a new press sets it back to 1 after a
                        // second pointer has changed it.
                        touchLayout.mode = 1;
                        // startY is not updated while moving, so each move adds its full distance
                        // from the press point to the accumulated offset.
                        touchLayout.startY = motionEvent.getY();
                        touchLayout.offset = 0.0f;
                        TouchLayout.ThresholdListener thresholdListener = touchLayout.thresholdListener;
                        if (thresholdListener != null) {
                            thresholdListener.onPress();
                            break;
                        }
                        break;
                    case 1:
                        Timber.Forest.d("UP", new Object[0]);
                        touchLayout.performClick();
                        // The view animates back to 0, but offset keeps its last value until the
                        // next press resets it.
                        touchLayout.animate().translationY(0.0f).start();
                        float releasedOffset = touchLayout.offset;
                        // A drag upward gives a negative offset; for example, with topThreshold 50
                        // an offset of -60 fires onTopThreshold. At most one threshold callback
                        // fires, and onRelease always follows.
                        if (releasedOffset < (-TouchLayout.topThreshold)) {
                            TouchLayout.ThresholdListener thresholdListener2 = touchLayout.thresholdListener;
                            if (thresholdListener2 != null) {
                                thresholdListener2.onTopThreshold();
                            }
                        } else if (releasedOffset > TouchLayout.bottomThreshold) {
                            TouchLayout.ThresholdListener thresholdListener3 = touchLayout.thresholdListener;
                            if (thresholdListener3 != null) {
                                thresholdListener3.onBottomThreshold();
                            }
                        }
                        TouchLayout.ThresholdListener thresholdListener4 = touchLayout.thresholdListener;
                        if (thresholdListener4 != null) {
                            thresholdListener4.onRelease();
                            break;
                        }
                        break;
                    case 2:
                        // Moves are ignored unless mode is 1, so after a second pointer touches
                        // down (mode 2) or lifts (mode -1) the view stops following until the next
                        // press.
                        if (touchLayout.mode == 1) {
                            float y = motionEvent.getY();
                            float deltaY = y - touchLayout.startY;
                            float newOffset = touchLayout.offset + deltaY;
                            touchLayout.offset = newOffset;
                            float maxOffset = touchLayout.maxOffset;
                            // damps the drag so the offset approaches maxOffset asymptotically
                            float damped = (float) (Math.atan((double) (newOffset / maxOffset)) * ((double) maxOffset));
                            touchLayout.offset = damped;
                            touchLayout.setTranslationY(damped + 0.0f);
                            break;
                        }
                        break;
                    case 5:
                        Timber.Forest.d("ZOOM", new Object[0]);
                        touchLayout.mode = 2;
                        break;
                    case 6:
                        Timber.Forest.d("DRAG", new Object[0]);
                        touchLayout.mode = -1;
                        break;
                }
                // Returning true consumes every event, including a press, so this layout keeps
                // receiving the rest of the gesture.
                return true;
            default:
                return MRAIDAdWidget.a((MRAIDAdWidget) viewGroup, view, motionEvent);
        }
    }
}
