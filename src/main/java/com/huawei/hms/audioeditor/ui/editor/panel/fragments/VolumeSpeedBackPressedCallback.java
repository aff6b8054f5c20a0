// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Back runs the given action while enabled. */
public class VolumeSpeedBackPressedCallback extends OnBackPressedCallback {
    private final Function0<Unit> action;

    public VolumeSpeedBackPressedCallback(boolean enabled, Function0<Unit> action) {
        // When enabled is false, the back dispatcher skips this callback until setEnabled(true) is
        // called.
        super(enabled);
        this.action = action;
    }

    @Override
    public void handleOnBackPressed() {
        // The callback never disables itself. Each back press while enabled runs the action again,
        // and the press goes no further down the dispatcher.
        action.invoke();
    }
}
