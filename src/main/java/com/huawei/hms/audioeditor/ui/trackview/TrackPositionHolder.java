// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.trackview;

/** Track list position to scroll to once the list is rebuilt; -1 for none. */
public final class TrackPositionHolder {
    /**
     * Created eagerly when the class loads; every caller of getInstance shares this one instance.
     */
    private static final TrackPositionHolder INSTANCE = new TrackPositionHolder();

    /**
     * A plain public field without synchronization. -1 means no position is pending.
     */
    public int position = -1;

    public static TrackPositionHolder getInstance() {
        return INSTANCE;
    }
}
