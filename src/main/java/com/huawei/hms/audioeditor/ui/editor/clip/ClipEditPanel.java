// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.clip;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

/** Play range state of the play-control bar; replay loops over the selected asset. */
public class ClipEditPanel {
    public final EditorViewModel viewModel;
    /**
     * Replay flag sent with every range update. setReplaying alone does not notify the view model.
     */
    private boolean replaying;
    /**
     * End used by getEndTime while no positive range end has been set.
     */
    private long assetEndTime;
    /**
     * Both range edges are kept here so each setter can resend the full range.
     */
    private long rangeStart;
    private long rangeEnd;

    public ClipEditPanel(EditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static HuaweiAudioEditor getEditor(ClipEditPanel panel) {
        return panel.viewModel.getEditor();
    }

    public static void setReplaying(ClipEditPanel panel, boolean replaying) {
        // Only stores the flag. The new state reaches the view model with the next range setter
        // call.
        panel.replaying = replaying;
    }

    public static boolean isReplayOn(ClipEditPanel panel) {
        return panel.replaying;
    }

    /** Replay off plays to the end of the timeline again. */
    public static void updateReplayState(ClipEditPanel panel, boolean replaying) {
        if (!replaying) {
            // Turning replay off resets the range to start 0, end -1. Turning it on sends nothing
            // here; the range goes out with the next setRangeStartTime or setRangeEndTime.
            panel.viewModel.setReplayRange(false, 0, -1);
        }
    }

    public static void setAssetEndTime(ClipEditPanel panel, long time) {
        panel.assetEndTime = time;
    }

    public static void setRangeStartTime(ClipEditPanel panel, long time) {
        panel.rangeStart = time;
        panel.viewModel.setReplayRange(panel.replaying, panel.rangeStart, panel.rangeEnd);
    }

    public static void setRangeEndTime(ClipEditPanel panel, long time) {
        panel.rangeEnd = time;
        panel.viewModel.setReplayRange(panel.replaying, panel.rangeStart, panel.rangeEnd);
    }

    public static long getEndTime(ClipEditPanel panel) {
        // A positive range end wins, and 0 or a negative value falls back to the asset end.
        // Example: rangeEnd 0 and assetEndTime 5000 gives 5000.
        return panel.rangeEnd > 0 ? panel.rangeEnd : panel.assetEndTime;
    }

    public static long getCurrentTime(ClipEditPanel panel) {
        return panel.viewModel.getCurrentTime();
    }

    public static void setCurrentTime(ClipEditPanel panel, long time) {
        panel.viewModel.setCurrentTime(time);
    }

    public static EditorViewModel getPlayViewModel(ClipEditPanel panel) {
        return panel.viewModel;
    }

    public static void stopPlay(ClipEditPanel panel) {
        panel.viewModel.pause();
    }
}
