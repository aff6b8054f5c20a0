// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.trackview.EditorViewModel;

/**
 * The time ruler above the tracks. It starts and ends with half a screen of margin so that any
 * time can be scrolled under the centre line. scale is pixels per step, a step is
 * getCurrentMillis() ms.
 */
public class MLTimelineView extends View {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per step, starting at 80 dp; replaced only by a positive value from the duration data
     * or from setScale.
     */
    private double scale;
    /**
     * Milliseconds per step, used by both onMeasure and onDraw; setCurrentMillis accepts only
     * positive values, so the divisions by it never see zero from that path.
     */
    private long unitMillis = EditorViewModel.UNIT_MS;
    private int scaleIndex;
    private long durationMs;
    private double progress;
    private long currentTime;

    public MLTimelineView(Context context) {
        this(context, null);
    }

    public MLTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this gives 160 px per step until the view model supplies a scale.
        scale = 80 * density;
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
    }

    public void bindViewModel(EditorViewModel vm) {
        // LiveData observers need a LifecycleOwner; if the context is not one, nothing is observed
        // and the ruler keeps its defaults.
        if (!(getContext() instanceof LifecycleOwner)) {
            return;
        }
        LifecycleOwner owner = (LifecycleOwner) getContext();
        // The value observed here is treated as pixels per step; null or non-positive keeps the
        // old scale, but the duration is re-read from the view model either way.
        vm.getDurationData().observe(owner, px -> {
            if (px != null && px > 0) {
                scale = px;
            }
            durationMs = vm.getDuration();
            // Posting defers requestLayout and invalidate to the UI message queue instead of
            // running them inside the observer callback.
            post(() -> a(this));
        });
        vm.getCurrentTimeData().observe(owner, t -> {
            currentTime = t == null ? 0 : t;
            invalidate();
        });
        // A changed audio list can change the total duration; the scale is left alone.
        vm.getAudioListData().observe(owner, list -> {
            durationMs = vm.getDuration();
            post(() -> a(this));
        });
    }

    public double getScale() {
        return scale;
    }

    /**
     * A null index is stored as 0, and a non-positive pxPerStep keeps the current scale; the
     * layout is requested because the measured width depends on the scale.
     */
    public void setScale(Integer index, double pxPerStep) {
        scaleIndex = index == null ? 0 : index;
        if (pxPerStep > 0) {
            scale = pxPerStep;
        }
        requestLayout();
        invalidate();
    }

    /** Milliseconds per step. */
    public long getCurrentMillis() {
        return unitMillis;
    }

    public void setCurrentMillis(Long millis) {
        if (millis != null && millis > 0) {
            unitMillis = millis;
            requestLayout();
        }
    }

    /** Playhead as a fraction of the timeline. */
    public void setProgress(Double value) {
        progress = value == null ? 0 : value;
        invalidate();
    }

    /**
     * Relayout and redraw together; the posted runnables in bindViewModel call this after the
     * duration changes.
     */
    public static void a(MLTimelineView view) {
        view.requestLayout();
        view.invalidate();
    }

    /**
     * Stores a new index but passes the current scale back in, so only the index changes, though
     * relayout and redraw still happen.
     */
    public static void b(MLTimelineView view, Integer index) {
        view.setScale(index, view.scale);
    }

    /**
     * Half the screen width in pixels, added on both sides so that time 0 and the end can both
     * reach the screen centre.
     */
    private int margin() {
        return getResources().getDisplayMetrics().widthPixels / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width is duration / unitMillis steps times scale px; e.g. 10,000 ms, 1000 ms per
        // step and 160 px per step give 1600 px. With a 1080 px screen the total is 1600 + 1080 +
        // 20 = 2700 px. The width spec is ignored, so the ruler can be wider than its scroll view.
        int content = (int) Math.ceil(durationMs * scale / unitMillis);
        int width = content + 2 * margin() + 20;
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = margin();
        float h = getHeight();
        // With the example above, steps = 10 + 1 = 11 and the loop draws i = 0 to 11, so the last
        // major tick falls inside the right margin.
        long steps = durationMs / unitMillis + 1;
        for (long i = 0; i <= steps; i++) {
            float x = (float) (left + i * scale);
            // Major ticks fill the lower 40% of the height, and labels sit at mid-height 4 px to
            // their right. Each step also gets a shorter minor tick half a step further on.
            canvas.drawLine(x, h * 0.6f, x, h, tickPaint);
            canvas.drawText(DateTimeUtil.formatLocalTime(i * unitMillis), x + 4, h * 0.5f, textPaint);
            float half = (float) (x + scale / 2);
            canvas.drawLine(half, h * 0.8f, half, h, tickPaint);
        }
    }
}
