/*
 * Accessibility delegate for the activity's track head view. It announces the view as on or off
 * from its selected state, appends the caller-supplied description after a period, and removes the
 * click action from the node.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.huawei.hms.audioeditor.ui.R;

class TrackHeadAccessibilityDelegate extends View.AccessibilityDelegate {

    final AudioClipsActivity activity;

    final String description;



    public TrackHeadAccessibilityDelegate(AudioClipsActivity activity, String description) {
        this.activity = activity;
        this.description = description;
    }


    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // A null host or info leaves the node unchanged.
        if (host == null || info == null) {
            return;
        }
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (AudioClipsActivity.getTrackHeadView(activity).isSelected()) {
            // The preview_track_head format receives the control_open or control_close word,
            // chosen by isSelected.
            info.setContentDescription(String.format(activity.getResources().getString(R.string.preview_track_head),
                    activity.getResources().getString(R.string.control_open)) + "." + description);

        } else {
            info.setContentDescription(String.format(activity.getResources().getString(R.string.preview_track_head),
                    activity.getResources().getString(R.string.control_close)) + "." + description);

        }
        info.setClickable(false);
        info.removeAction(AccessibilityNodeInfo.ACTION_CLICK);

    }

}
