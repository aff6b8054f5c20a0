// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;
import com.huawei.hms.audioeditor.ui.trackview.TrackAssetManager;

import unnamed.NormalLineViewObserver;
import unnamed.NormalLineViewRefresher;

/** A separator row between track groups, as wide as the timeline. */
public class NormalLineView extends View {
    /**
     * May be null; onMeasure then uses a duration of 0.
     */
    private final EditorViewModel viewModel;
    private final Paint paint = new Paint();
    private TrackAssetManager.TrackGroup group;
    /**
     * The line is drawn only when a group is set and this equals 1.
     */
    private int state;
    private double scale;
    private int scaleIndex;

    public NormalLineView(Activity activity, EditorViewModel viewModel) {
        super(activity);
        this.viewModel = viewModel;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // Without a LifecycleOwner activity or a view model, scale stays 0 and the width falls
        // back to the suggested minimum.
        if (activity instanceof LifecycleOwner && viewModel != null) {
            viewModel.getDurationData().observe((LifecycleOwner) activity, new NormalLineViewObserver(this, 0));
            viewModel.getScaleIndexData().observe((LifecycleOwner) activity, new NormalLineViewObserver(this, 1));
        }
    }

    public void setData(TrackAssetManager.TrackGroup group, int state) {
        this.group = group;
        this.state = state;
        // Posting defers the refresh to the UI queue; this uses tag 2, the same tag a posts after
        // a scale change.
        post(new NormalLineViewRefresher(this, 2));
    }

    /**
     * A null scale is stored as 0 before the refresh is posted.
     */
    public static void a(NormalLineView view, Double scale) {
        view.scale = scale == null ? 0 : scale;
        view.post(new NormalLineViewRefresher(view, 2));
    }

    public static void b(NormalLineView view, Integer index) {
        view.scaleIndex = index == null ? 0 : index;
        // A null index is stored as 0; this posts a refresh with tag 0 rather than 2.
        view.post(new NormalLineViewRefresher(view, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long duration = viewModel == null ? 0 : viewModel.getDuration();
        // Duration in UNIT_MS steps times pixels per step, truncated; e.g. 5 steps at 100 px give
        // 500 px.
        int width = (int) (duration * scale / EditorViewModel.UNIT_MS);
        // The width is never below the suggested minimum, and the height is a fixed 8 dp.
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()),
            (int) (8 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (group != null && state == 1) {
            // A horizontal rule through the vertical centre, across the full width.
            canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
        }
    }
}
