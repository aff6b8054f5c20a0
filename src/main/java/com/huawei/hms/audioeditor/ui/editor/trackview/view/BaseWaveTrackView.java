// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;
import android.graphics.Rect;

import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import java.util.ArrayList;
import java.util.List;

/** A waveform track view with the geometry the accessibility helper reads. */
public abstract class BaseWaveTrackView extends BaseTrackView {
    /** View type of an asset on the main line; its handles are child views. */
    public static final Integer MAIN_LINE = 1;
    /**
     * Returned by getViewType whenever either virtual flag is set; MAIN_LINE otherwise.
     */
    public static final Integer HANDLE = 2;

    /**
     * WaveTrackView.setVirtualViews replaces this list with the caller's own list and stamps each
     * wave child's position.
     */
    protected List<BaseTrackView> childViews = new ArrayList<>();
    protected int index;
    protected int position;

    public BaseWaveTrackView(Activity activity, EditorViewModel viewModel) {
        super(activity, viewModel);
    }

    public Integer getViewType() {
        // A view with both leftVirtual and rightVirtual set still reports HANDLE; which end it
        // covers is decided by getSegmentRect.
        return leftVirtual || rightVirtual ? HANDLE : MAIN_LINE;
    }

    public Integer getMainLineType() {
        return MAIN_LINE;
    }

    public List<BaseTrackView> getChildViews() {
        return childViews;
    }

    public int getIndex() {
        return index;
    }

    public int getPosition() {
        return position;
    }

    public boolean isFrontBar() {
        return leftVirtual;
    }

    public boolean isBackBar() {
        return rightVirtual;
    }

    /** The asset's area in its row. */
    public Rect getBaseRect() {
        // Width and height are forced to at least 1 px, so the Rect is never empty, even before
        // layout (height 0) or when endX <= startX; e.g. startX 100, endX 90 gives Rect(100, 0,
        // 101, h).
        return new Rect(startX, 0, Math.max(startX + 1, endX), Math.max(1, getHeight()));
    }

    public Rect getMainLineRect() {
        return getBaseRect();
    }

    /** A handle's area: at the end for the back bar, at the start for the front bar. */
    public Rect getSegmentRect() {
        int h = Math.max(1, getHeight());
        // rightVirtual wins: it takes the last virtualWidth px ending at endX. Every other view,
        // including a plain main-line view, gets the first virtualWidth px from startX.
        return rightVirtual ? new Rect(endX - virtualWidth, 0, endX, h) : new Rect(startX, 0, startX + virtualWidth, h);
    }

    public Rect getFirstSegmentRect() {
        int h = Math.max(1, getHeight());
        // Ignores both flags and always returns the start region, the same one getSegmentRect
        // gives a front bar.
        return new Rect(startX, 0, startX + virtualWidth, h);
    }
}
