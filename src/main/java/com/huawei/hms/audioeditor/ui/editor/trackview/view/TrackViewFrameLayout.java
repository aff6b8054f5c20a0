// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.trackview.TrackViewAccessibilityHelper;

/** One track row holding the asset views of a lane (or the lane head, or the wave row). */
public class TrackViewFrameLayout extends FrameLayout {
    /**
     * Its one value always leads to AdapterType.FROM_MAIN_LINE_ADAPTER.
     */
    public enum Source {
        FROM_MAIN_LINE_ADAPTER
    }

    public enum FromType {
        FROM_SOUND_ADAPTER, FROM_WAVE_TRACK_ADAPTER
    }

    public enum AdapterType {
        FROM_MAIN_LINE_ADAPTER, FROM_SOUND_ADAPTER, FROM_WAVE_TRACK_ADAPTER
    }

    private final EditorViewModel viewModel;
    private final int viewType;
    private final AdapterType adapterType;
    /**
     * Both indexes stay -1 until the owner calls the setters.
     */
    private int lineIndex = -1;
    private int laneIndex = -1;
    /**
     * Set only for main-line rows; otherwise null, and dispatchHoverEvent goes straight to the
     * superclass.
     */
    private TrackViewAccessibilityHelper accessibilityHelper;

    /**
     * source and kind are ignored; this constructor always builds a main-line row.
     */
    public TrackViewFrameLayout(Activity activity, Source source, int viewType, EditorViewModel viewModel, int kind) {
        this(activity, viewModel, viewType, AdapterType.FROM_MAIN_LINE_ADAPTER);
    }

    public TrackViewFrameLayout(Activity activity, FromType from, int viewType, EditorViewModel viewModel, int kind) {
        // Any value other than FROM_SOUND_ADAPTER, including null, maps to
        // FROM_WAVE_TRACK_ADAPTER; kind is ignored.
        this(activity, viewModel, viewType, from == FromType.FROM_SOUND_ADAPTER ? AdapterType.FROM_SOUND_ADAPTER
            : AdapterType.FROM_WAVE_TRACK_ADAPTER);
    }

    public TrackViewFrameLayout(Activity activity, EditorViewModel viewModel, int viewType, FromType from) {
        this(activity, viewModel, viewType, from == FromType.FROM_SOUND_ADAPTER ? AdapterType.FROM_SOUND_ADAPTER
            : AdapterType.FROM_WAVE_TRACK_ADAPTER);
    }

    /**
     * Every public constructor ends here; the row is given wrap-content width and a fixed height
     * of 64 dp.
     */
    private TrackViewFrameLayout(Context context, EditorViewModel viewModel, int viewType, AdapterType type) {
        super(context);
        this.viewModel = viewModel;
        this.viewType = viewType;
        this.adapterType = type;
        int height = (int) (64 * getResources().getDisplayMetrics().density);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        if (type == AdapterType.FROM_MAIN_LINE_ADAPTER) {
            // The helper both serves as the accessibility delegate and receives hover events
            // through dispatchHoverEvent.
            accessibilityHelper = new TrackViewAccessibilityHelper(this);
            ViewCompat.setAccessibilityDelegate(this, accessibilityHelper);
        }
    }

    public int getViewType() {
        return viewType;
    }

    public AdapterType getAdapterType() {
        return adapterType;
    }

    public EditorViewModel getViewModel() {
        return viewModel;
    }

    public int getLineIndex() {
        return lineIndex;
    }

    public void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    public int getLaneIndex() {
        return laneIndex;
    }

    public void setLaneIndex(int laneIndex) {
        this.laneIndex = laneIndex;
    }

    /** Shows the selection on every asset view of the row. */
    public static void a(TrackViewFrameLayout layout, String uuid) {
        // Only direct children are visited, and non-BaseTrackView children are skipped.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof BaseTrackView) {
                ((BaseTrackView) child).setSelectedUuid(uuid);
            }
        }
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        // The helper sees hover events first; when it reports them handled, the superclass and the
        // children never receive them.
        if (accessibilityHelper != null && accessibilityHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }
}
