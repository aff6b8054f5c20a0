// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** An indeterminate spinner that is shown while something loads. */
public class LoadingIndicatorView extends ProgressBar {
    public LoadingIndicatorView(Context context) {
        this(context, null);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Spins without a progress value.
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // GONE also gives up the layout space, unlike INVISIBLE.
        setVisibility(GONE);
    }
}
