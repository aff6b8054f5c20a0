// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.view.MotionEvent;
import android.view.View;

/** Holding the - button keeps stepping the playhead back. */
public class ReduceTimeTouchListener implements View.OnTouchListener {
    private final DefaultPlayControlView view;
    private final Runnable repeat;

    public ReduceTimeTouchListener(DefaultPlayControlView view) {
        this.view = view;
        this.repeat = new Runnable() {
            @Override
            public void run() {
                // One - click per run, then the runnable reschedules itself with the shared
                // REPEAT_MS. Holding the button steps back every 150 ms after the first 500 ms
                // wait, until RepeatTouch removes the runnable.
                DefaultPlayControlView.dispatchReduceTimeClick(ReduceTimeTouchListener.this.view, null);
                ReduceTimeTouchListener.this.view.postDelayed(this, AddTimeTouchListener.REPEAT_MS);
            }
        };
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return RepeatTouch.handle(view, repeat, event);
    }
}
