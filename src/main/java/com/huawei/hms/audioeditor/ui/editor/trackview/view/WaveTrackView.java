// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;

import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.util.List;

/** An asset on a main-line track row. */
public class WaveTrackView extends BaseWaveTrackView {
    public WaveTrackView(Activity activity, EditorViewModel viewModel) {
        super(activity, viewModel);
    }

    /**
     * Sets the inherited index returned by getIndex.
     */
    public void setVirtualIndex(int index) {
        this.index = index;
    }

    public void setVirtualViews(List<BaseTrackView> views) {
        // Keeps the caller's list itself, without copying it. Each wave child gets this view's
        // getViewId() as its position.
        childViews = views;
        for (BaseTrackView v : views) {
            if (v instanceof BaseWaveTrackView) {
                ((BaseWaveTrackView) v).position = getViewId();
            }
        }
    }

    /** Width of the trim handles at each end. */
    public int getLeftHandleWidth() {
        // Both handles are 12 dp; at density 3 that is 36 px.
        return (int) (12 * density);
    }

    public int getRightHandleWidth() {
        return (int) (12 * density);
    }

    public void refresh() {
        // Repositions before invalidating so the redraw uses current bounds.
        updatePosition();
        invalidate();
    }
}
