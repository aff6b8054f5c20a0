// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.view.MotionEvent;
import android.view.View;

/** Starts the repeat after a long press, stops it on release; the tap itself stays a click. */
final class RepeatTouch {
    private RepeatTouch() {
    }

    static boolean handle(View host, Runnable repeat, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first step comes 500 ms after the press. A shorter tap is released before
                // then, so it produces only the ordinary click.
                host.postDelayed(repeat, AddTimeTouchListener.FIRST_REPEAT_MS);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the runnable on up and cancel stops its self-rescheduling. Without
                // this, the playhead would keep moving after release.
                host.removeCallbacks(repeat);
                break;
            default:
                break;
        }
        // Returns false, so the view still runs its own press and click handling.
        return false;
    }
}
