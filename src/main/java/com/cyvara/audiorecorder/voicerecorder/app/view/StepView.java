/*
 * Draws a fixed row of three dots joined by lines. Dots up to the current step are coloured, and
 * the current dot's radius is scaled by M so e can grow it in with an animation. The only state is
 * currentStep and M, and every change ends in invalidate.
 */
package com.cyvara.audiorecorder.voicerecorder.app.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of step dots joined by a line, for the first-open permission steps. Steps up to the current
 * one are drawn filled; the newest one grows in as M goes from 0 to 1.
 */
public class StepView extends View {
    public static final int STEP_COUNT = 3;
    public int currentStep;
    public float M = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Moves to step (0-based, kept in range), animated or at once. */
    public void e(int step, boolean animate) {
        // Clamped to 0 through STEP_COUNT-1; for example, 5 becomes 2 and -1 becomes 0.
        currentStep = Math.max(0, Math.min(step, STEP_COUNT - 1));
        if (animate) {
            // Each call starts a new animator with the default duration. M carries the current
            // dot's radius from 0 to full size.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(a -> {
                M = a.getAnimatedFraction();
                invalidate();
            });
            animator.start();
        } else {
            // Without animation M is reset to 1, so a dot is never left partly grown.
            M = 1f;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Asks for 24 dp of height, which the parent's spec can override; the width takes what the
        // parent offers.
        int h = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each step gets an equal slot with its dot at the slot's centre, and the radius is a
        // third of the height.
        float cy = getHeight() / 2f, r = getHeight() / 3f, gap = getWidth() / (float) STEP_COUNT;
        for (int i = 0; i < STEP_COUNT; i++) {
            float cx = gap * (i + 0.5f);
            paint.setColor(i <= currentStep ? Color.rgb(0xE5, 0x39, 0x35) : Color.LTGRAY);
            // Each line runs back from this dot to the previous one in this dot's colour, so the
            // line leading into a reached step is coloured too.
            if (i > 0) canvas.drawLine(cx - gap, cy, cx, cy, paint);
            canvas.drawCircle(cx, cy, i == currentStep ? r * M : r, paint);
        }
    }
}
