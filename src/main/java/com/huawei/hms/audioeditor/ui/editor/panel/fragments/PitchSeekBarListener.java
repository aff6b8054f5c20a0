// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Reports the pitch bar's progress. */
public class PitchSeekBarListener extends SpeedSeekBarListener {
    /**
     * Behaves exactly like the speed listener. Every progress change, whether from the user or
     * from code, goes to the given function.
     */
    public PitchSeekBarListener(Function1<? super Integer, Unit> onProgress) {
        super(onProgress);
    }
}
