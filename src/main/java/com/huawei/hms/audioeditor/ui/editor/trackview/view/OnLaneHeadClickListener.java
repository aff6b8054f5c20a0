// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

/** Click on a lane head button: type 0 is mute, any other the solo button. */
public interface OnLaneHeadClickListener {
    /**
     * MainHorizontalScrollView.b forwards both values unchanged to its a(int, int).
     */
    void onLaneHeadClick(int type, int laneIndex);
}
