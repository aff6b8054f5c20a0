// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Back runs the given action while enabled. */
public class VoiceChangeBackPressedCallback extends VolumeSpeedBackPressedCallback {
    /**
     * Adds nothing to the parent. enabled decides whether the dispatcher calls it, and action runs
     * on each back press.
     */
    public VoiceChangeBackPressedCallback(boolean enabled, Function0<Unit> action) {
        super(enabled, action);
    }
}
