// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.view.MotionEvent;
import android.view.View;

/** Holding the + button keeps stepping the playhead forward. */
public class AddTimeTouchListener implements View.OnTouchListener {
    /**
     * Wait before the first automatic step after a press. RepeatTouch reads it for both the + and
     * - buttons.
     */
    static final long FIRST_REPEAT_MS = 500L;
    /**
     * Gap between later steps. ReduceTimeTouchListener uses the same value.
     */
    static final long REPEAT_MS = 150L;
    private final DefaultPlayControlView view;
    private final Runnable repeat;

    public AddTimeTouchListener(DefaultPlayControlView view) {
        this.view = view;
        this.repeat = new Runnable() {
            @Override
            public void run() {
                // Each run performs one + click and then schedules itself again on the same view.
                // Holding the button therefore steps every 150 ms until RepeatTouch removes the
                // runnable on release or cancel.
                DefaultPlayControlView.dispatchAddTimeClick(AddTimeTouchListener.this.view, null);
                AddTimeTouchListener.this.view.postDelayed(this, REPEAT_MS);
            }
        };
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return RepeatTouch.handle(view, repeat, event);
    }
}
