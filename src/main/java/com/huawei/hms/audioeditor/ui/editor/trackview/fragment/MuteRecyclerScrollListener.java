// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import com.huawei.hms.audioeditor.ui.R;

/** The track list follows the lane heads vertically. */
public class MuteRecyclerScrollListener extends ScrollSync {
    public MuteRecyclerScrollListener(EditPreviewFragment fragment) {
        // list_view is moved by the same vertical distance whenever this listener's list scrolls
        // from a drag or fling.
        super(fragment, R.id.list_view);
    }
}
