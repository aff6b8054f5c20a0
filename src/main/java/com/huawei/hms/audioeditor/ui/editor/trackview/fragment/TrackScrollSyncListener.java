// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import com.huawei.hms.audioeditor.ui.R;

/** The lane heads follow the track list vertically. */
public class TrackScrollSyncListener extends ScrollSync {
    public TrackScrollSyncListener(EditPreviewFragment fragment) {
        // The mute_recycler lane heads move by the same vertical distance as the track list when
        // it is dragged or flung.
        super(fragment, R.id.mute_recycler);
    }
}
