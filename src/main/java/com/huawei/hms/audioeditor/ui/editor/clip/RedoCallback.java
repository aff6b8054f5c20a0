// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.clip;

/** Redo finished: redraw the timeline. */
public class RedoCallback implements Runnable {
    private final ClipPlayControlListener listener;

    public RedoCallback(ClipPlayControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs the same onHistoryApplied step as UndoCallback, so the timeline is redrawn after
        // the redo.
        listener.onHistoryApplied();
    }
}
