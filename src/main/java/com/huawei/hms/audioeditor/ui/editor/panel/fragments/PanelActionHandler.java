// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

/** A panel action kept until it can run. */
public class PanelActionHandler {
    /**
     * At most one task is kept. A later setPending replaces an earlier task that has not run.
     */
    private Runnable pending;

    public void setPending(Runnable task) {
        pending = task;
    }

    public static void runPendingTask(PanelActionHandler handler) {
        // The slot is cleared before the task runs, so each task runs once. A task that calls
        // setPending again keeps the new task.
        Runnable task = handler.pending;
        handler.pending = null;
        if (task != null) {
            task.run();
        }
    }
}
