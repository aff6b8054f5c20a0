// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.clip;

/** Play-control bar actions on the editor: play/pause and stepping the playhead. */
public class ClipPlayControlListener implements DefaultPlayControlView.PlayControlListener {
    /** Milliseconds one tap on +/- moves the playhead. */
    public static final long STEP_MS = 1000L;

    public final ClipEditPanel panel;

    public ClipPlayControlListener(ClipEditPanel panel) {
        this.panel = panel;
    }

    public void onPlayStateChanged(boolean play) {
        if (play) {
            panel.viewModel.play();
        } else {
            panel.viewModel.pause();
        }
    }

    public void addTime(long current) {
        long end = panel.viewModel.getDuration();
        // Clamped to the duration. Example: current 9500 with duration 10000 gives seek(10000),
        // not 10500.
        panel.viewModel.seek(Math.min(end, current + STEP_MS));
    }

    public void reduceTime(long current) {
        // Clamped at 0. Example: current 400 gives seek(0), not -600.
        panel.viewModel.seek(Math.max(0, current - STEP_MS));
    }

    /** After undo/redo the whole timeline is redrawn. */
    public void onHistoryApplied() {
        // Shared by UndoCallback and RedoCallback, so both redraw the timeline the same way.
        panel.viewModel.refreshTimeline();
    }
}
