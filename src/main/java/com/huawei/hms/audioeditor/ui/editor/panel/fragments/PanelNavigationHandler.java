// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

/** A navigation step a panel keeps until it can run (e.g. after its engine is ready). */
public class PanelNavigationHandler {
    private final BaseFragmentRef owner;
    /**
     * Only the latest task is kept. setPending overwrites an earlier task that has not run.
     */
    private Runnable pending;

    public PanelNavigationHandler(AudioSpaceRenderPanelFragment fragment) {
        this.owner = new BaseFragmentRef(fragment);
    }

    public void setPending(Runnable task) {
        pending = task;
    }

    public static void runPendingTask(PanelNavigationHandler handler) {
        // The task is taken out before the check. When the panel is gone or not added, the task is
        // dropped rather than kept for a later call.
        Runnable task = handler.pending;
        handler.pending = null;
        if (task != null && handler.owner.isAdded()) {
            task.run();
        }
    }

    /** Weak link to the panel, so a kept task does not keep it alive. */
    static final class BaseFragmentRef {
        private final java.lang.ref.WeakReference<androidx.fragment.app.Fragment> ref;

        BaseFragmentRef(androidx.fragment.app.Fragment f) {
            ref = new java.lang.ref.WeakReference<>(f);
        }

        boolean isAdded() {
            // False once the fragment has been collected or is no longer added to its activity.
            return ref.get() != null && ref.get().isAdded();
        }
    }
}
