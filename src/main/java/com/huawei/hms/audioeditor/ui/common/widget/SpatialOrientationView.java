// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.hms.audioeditor.ui.R;

/**
 * A pad for placing the sound in space, coordinates -1..1. The view with id "top" shows the
 * horizontal plane (x, z), any other the front plane (x, y). Two pads can be bound so that
 * dragging one updates the other.
 */
public class SpatialOrientationView extends View {
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * x, y and z are always kept in -1..1 by setOrientation.
     */
    private float x;
    private float y;
    private float z;
    /**
     * The partner pad. The link is one-way: only the pad bindView was called on pushes its values.
     */
    private SpatialOrientationView bound;

    public SpatialOrientationView(Context context) {
        this(context, null);
    }

    public SpatialOrientationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setColor(Color.parseColor("#FF8981F7"));
    }

    private boolean isTop() {
        // The plane depends only on the view id set in the layout.
        return getId() == R.id.top;
    }

    public void bindView(SpatialOrientationView other) {
        this.bound = other;
    }

    public float getOrientationX() {
        return x;
    }

    public float getOrientationY() {
        return y;
    }

    public float getOrientationZ() {
        return z;
    }

    /**
     * Clamps each axis and redraws. It does not push to the bound pad, so this call made by the
     * partner cannot echo back.
     */
    public void setOrientation(float x, float y, float z) {
        this.x = clamp(x);
        this.y = clamp(y);
        this.z = clamp(z);
        invalidate();
    }

    private static float clamp(float v) {
        return Math.max(-1f, Math.min(1f, v));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(1, 1, w - 1, h - 1, gridPaint);
        canvas.drawLine(w / 2, 0, w / 2, h, gridPaint);
        canvas.drawLine(0, h / 2, w, h / 2, gridPaint);
        // Maps -1..1 onto 0..w: -1 is the left edge, 0 the centre and 1 the right edge.
        float px = (x + 1) / 2 * w;
        // On the top pad z grows downward; on the front pad y is negated so positive y is upward.
        // With h 200 and y 0.5, py = (-0.5 + 1) / 2 * 200 = 50, above the centre.
        float py = ((isTop() ? z : -y) + 1) / 2 * h;
        // Radius of 10 dp.
        canvas.drawCircle(px, py, 10 * getResources().getDisplayMetrics().density, pointPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout, width or height is 0 and the divisions below would not give a usable
        // value.
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Inverse of the drawing map. Touches outside the view go past ±1 and are clamped: x -20
        // on width 200 gives -1.2, so -1.
        float nx = event.getX() / getWidth() * 2 - 1;
        float nv = event.getY() / getHeight() * 2 - 1;
        // The top pad changes x and z and keeps y; the front pad changes x and y and keeps z,
        // negating the vertical so that up is positive.
        if (isTop()) {
            setOrientation(nx, y, nv);
        } else {
            setOrientation(nx, -nv, z);
        }
        if (bound != null) {
            // Copies all three values after the pad's own update, so both pads agree on the shared
            // x.
            bound.setOrientation(x, y, z);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Releasing the touch counts as a click, so click listeners and accessibility see it.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
