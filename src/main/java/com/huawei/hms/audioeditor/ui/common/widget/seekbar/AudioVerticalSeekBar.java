// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/** A vertical bar for one equaliser band: progress from min (bottom) to max (top), -10..10. */
public class AudioVerticalSeekBar extends View {
    /** Progress changed by the user. */
    public interface a_2 {
        void a(int progress);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The range is -10..10; every setProgress clamps into it.
     */
    private int min = -10;
    private int max = 10;
    /**
     * Starts at 0, the middle of the range.
     */
    private int progress;
    private a_2 listener;

    public AudioVerticalSeekBar(Context context) {
        this(context, null);
    }

    public AudioVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * d);
        thumbPaint.setColor(Color.parseColor("#FF1E88E5"));
        // Focusable so keyboard and accessibility focus can reach the bar.
        setFocusable(true);
    }

    public void setOnProgressChangedListener(a_2 listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        // Clamps, so 15 becomes 10. The content description carries the number for screen readers.
        // No listener is told: only touch and accessibility changes notify it.
        progress = Math.max(min, Math.min(max, value));
        setContentDescription(String.valueOf(progress));
        invalidate();
    }

    private float yOf(int value) {
        // The same padding of paddingTop plus 8 dp is used at both ends. With height 240,
        // paddingTop 0 and density 1: pad 8 and track 224, so value 10 sits at y 8, 0 at 120 and
        // -10 at 232.
        float pad = getPaddingTop() + 8 * getResources().getDisplayMetrics().density;
        float h = getHeight() - 2 * pad;
        return pad + h * (max - value) / (float) (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        canvas.drawLine(x, yOf(max), x, yOf(min), linePaint);
        // The thumb radius equals the 8 dp inset, so at either end the thumb stays inside the
        // view.
        canvas.drawCircle(x, yOf(progress), 8 * getResources().getDisplayMetrics().density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float top = yOf(max);
                float bottom = yOf(min);
                // f is the fraction of the track measured from the bottom. Touches beyond the ends
                // give f below 0 or above 1, clamped later by setProgress, and a zero-length track
                // gives 0.
                float f = bottom == top ? 0 : (bottom - event.getY()) / (bottom - top);
                // In the example above, a touch at y 64 gives f = (232 - 64) / 224 = 0.75, so -10
                // + 0.75 * 20 = 5. The delta is taken against the current progress.
                changeBy(Math.round(min + f * (max - min)) - progress);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The listener only hears real changes: dragging past an end or staying on the same step is
     * silent.
     */
    private void changeBy(int delta) {
        int old = progress;
        setProgress(progress + delta);
        if (old != progress && listener != null) {
            listener.a(progress);
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, android.os.Bundle arguments) {
        // Accessibility scroll actions step by one. At an end nothing changes and the listener is
        // not called, but the action still returns true.
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            changeBy(1);
            return true;
        }
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            changeBy(-1);
            return true;
        }
        return super.performAccessibilityAction(action, arguments);
    }
}
