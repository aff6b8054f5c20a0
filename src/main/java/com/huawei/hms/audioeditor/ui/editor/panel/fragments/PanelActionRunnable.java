/*
 * Runnable that holds an untyped target and an action code; when run, it casts the target to the
 * panel type the code selects and calls that type's runPendingTask.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

public final class PanelActionRunnable implements Runnable {
    public final int actionCode;
    public final Object target;

    public PanelActionRunnable(Object target, int actionCode) {
        this.actionCode = actionCode;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.actionCode;
        Object receiver = this.target;
        // Code 0 expects a PanelActionHandler, 1 a PanelNavigationHandler, 2 an
        // Audio3dRemixPanelFragment, and any other code an AudioSpaceRenderPanelFragment; a
        // mismatched target throws ClassCastException.
        switch (action) {
            case 0:
                PanelActionHandler.runPendingTask((PanelActionHandler) receiver);
                return;
            case 1:
                PanelNavigationHandler.runPendingTask((PanelNavigationHandler) receiver);
                return;
            case 2:
                Audio3dRemixPanelFragment.runPendingTask((Audio3dRemixPanelFragment) receiver);
                return;
            default:
                AudioSpaceRenderPanelFragment.runPendingTask((AudioSpaceRenderPanelFragment) receiver);
                return;
        }
    }
}
