// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

/** Track data rebuilt from the editor's lanes; the preview redraws its track lists from it. */
public final class C {
    /**
     * The manager whose track list EditorViewModel.rebuildTracks has just refilled, one track per
     * lane.
     */
    public final TrackAssetManager a;

    public C(TrackAssetManager manager) {
        this.a = manager;
    }
}
