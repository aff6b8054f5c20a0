// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget;

import android.content.Context;

/** A line between rows (same as {@link DividerItemDecoration}). */
public class DividerDecoration extends DividerItemDecoration {
    /**
     * Passes every argument on unchanged, so it draws exactly as DividerItemDecoration does.
     */
    public DividerDecoration(Context context, int orientation, int margin, int color) {
        super(context, orientation, margin, color);
    }
}
