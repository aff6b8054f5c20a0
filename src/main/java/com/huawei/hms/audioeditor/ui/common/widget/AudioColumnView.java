// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Bouncing bars shown while speech is being made. */
public class AudioColumnView extends View {
    /**
     * Number of bars. The width is split into 2 * BARS slots, and each bar is one slot wide.
     */
    private static final int BARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Besides reporting state, this flag ends the animation loop: tick reposts itself only while
     * it is true.
     */
    private boolean started;
    private int frame;
    /**
     * Each run advances frame and redraws. While started, it reposts itself 100 ms later, which
     * gives about ten frames a second.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            if (started) {
                postDelayed(this, 100);
            }
        }
    };

    public AudioColumnView(Context context) {
        this(context, null);
    }

    public AudioColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF8981F7"));
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        // The guard keeps a second tick chain from being posted, which would double the animation
        // speed.
        if (!started) {
            started = true;
            post(tick);
        }
    }

    public void stop() {
        started = false;
        // Drops the pending tick; the redraw then shows every bar at the resting 0.3 height.
        removeCallbacks(tick);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops first so that no tick is left posted on a view that is leaving the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // w is a tenth of the width. With width 200, w is 20, so bar 0 spans 10–30 and bar 4 spans
        // 170–190.
        float w = getWidth() / (float) (BARS * 2);
        for (int i = 0; i < BARS; i++) {
            // Level runs from 0.3 to 1.0, and the i * 2 offset puts each bar out of phase. At
            // frame 0, bar 0 gets sin 0, so 0.3; bar 1 gets sin 1.2 ≈ 0.93, so about 0.95.
            float level = started ? (float) (0.3 + 0.7 * Math.abs(Math.sin((frame + i * 2) * 0.6))) : 0.3f;
            float h = getHeight() * level;
            float left = w * (2 * i + 0.5f);
            // Centres the bar vertically: height 100 at level 0.3 gives top 35 and bottom 65.
            canvas.drawRect(left, (getHeight() - h) / 2, left + w, (getHeight() + h) / 2, paint);
        }
    }
}
