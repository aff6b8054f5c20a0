// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Reports the speed bar's progress. */
public class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Receives the raw progress. This class does no scaling and no range check.
     */
    private final Function1<? super Integer, Unit> onProgress;

    public SpeedSeekBarListener(Function1<? super Integer, Unit> onProgress) {
        this.onProgress = onProgress;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress set from code is reported too.
        onProgress.invoke(progress);
    }

    /**
     * Touch start and touch stop need nothing here.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
