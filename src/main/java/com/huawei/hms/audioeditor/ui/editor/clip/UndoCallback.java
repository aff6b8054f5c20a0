// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.clip;

/** Undo finished: redraw the timeline. */
public class UndoCallback implements Runnable {
    private final ClipPlayControlListener listener;

    public UndoCallback(ClipPlayControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs the same onHistoryApplied step as RedoCallback, so the timeline is redrawn after
        // the undo.
        listener.onHistoryApplied();
    }
}
