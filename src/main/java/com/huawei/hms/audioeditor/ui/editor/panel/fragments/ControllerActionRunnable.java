/*
 * Runnable that carries a dubbing controller and an action code, and when run calls one of the
 * controller's task callbacks, so the call can be posted to a handler.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

public final class ControllerActionRunnable implements Runnable {
    public final int actionCode;
    public final DubbingPanelController controller;

    public ControllerActionRunnable(DubbingPanelController dubbingPanelController, int actionCode) {
        this.actionCode = actionCode;
        this.controller = dubbingPanelController;
    }

    @Override
    public final void run() {
        int action = this.actionCode;
        DubbingPanelController dubbingPanelController = this.controller;
        // Code 0 maps to onTaskStarted and code 1 to onTaskUpdated; every other value, negatives
        // included, falls through to onTaskFinished.
        switch (action) {
            case 0:
                DubbingPanelController.onTaskStarted(dubbingPanelController);
                return;
            case 1:
                DubbingPanelController.onTaskUpdated(dubbingPanelController);
                return;
            default:
                DubbingPanelController.onTaskFinished(dubbingPanelController);
                return;
        }
    }
}
