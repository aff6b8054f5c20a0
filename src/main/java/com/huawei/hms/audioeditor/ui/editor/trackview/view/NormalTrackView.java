// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;

import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

/** A plain (non-waveform) asset block. */
public class NormalTrackView extends BaseTrackView {
    /**
     * Adds nothing to BaseTrackView; all state and drawing come from the superclass.
     */
    public NormalTrackView(Activity activity, EditorViewModel viewModel) {
        super(activity, viewModel);
    }
}
