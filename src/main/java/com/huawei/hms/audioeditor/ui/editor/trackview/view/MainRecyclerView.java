// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

import unnamed.MainRecyclerObserver;

/** The vertical list of track rows; follows the playhead, zoom and selection. */
public class MainRecyclerView extends RecyclerView {
    /**
     * The last model bound; bindViewModel compares against it so the same model is never observed
     * twice.
     */
    private EditorViewModel viewModel;
    private long currentTime;
    private int scaleIndex;
    private double scale;
    /**
     * A null uuid is stored as an empty string, so this field is never null.
     */
    private String selectedUuid = "";

    public MainRecyclerView(Context context) {
        this(context, null);
    }

    public MainRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Removing the item animator makes row changes take effect without change animations.
        setItemAnimator(null);
    }

    public void bindViewModel(EditorViewModel vm) {
        // If the context is not a LifecycleOwner, viewModel stays unset, so a later call with the
        // same model tries again.
        if (viewModel == vm || !(getContext() instanceof LifecycleOwner)) {
            return;
        }
        viewModel = vm;
        LifecycleOwner owner = (LifecycleOwner) getContext();
        // Each of the four streams gets its own MainRecyclerObserver, tagged with a distinct int
        // from 0 to 3.
        vm.getCurrentTimeData().observe(owner, new MainRecyclerObserver(this, 0));
        vm.getScaleIndexData().observe(owner, new MainRecyclerObserver(this, 1));
        vm.getDurationData().observe(owner, new MainRecyclerObserver(this, 2));
        vm.getSelectedUuid().observe(owner, new MainRecyclerObserver(this, 3));
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public double getScale() {
        return scale;
    }

    /**
     * Only stores the time, with null mapped to 0; nothing is redrawn here.
     */
    public static void b(MainRecyclerView view, Long time) {
        view.currentTime = time == null ? 0 : time;
    }

    public static void d(MainRecyclerView view, Integer index) {
        // A null index is stored as 0; no relayout follows.
        view.scaleIndex = index == null ? 0 : index;
    }

    /** New zoom: the rows change width. */
    public static void e(MainRecyclerView view, Double scale) {
        // A null scale becomes 0; the layout is requested because the row width depends on it.
        view.scale = scale == null ? 0 : scale;
        view.requestLayout();
    }

    public static void c(MainRecyclerView view, String uuid) {
        // Redraws so that the new selection shows.
        view.selectedUuid = uuid == null ? "" : uuid;
        view.invalidate();
    }
}
