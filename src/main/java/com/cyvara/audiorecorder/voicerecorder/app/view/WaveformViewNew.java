// Waveform of a finished record with a playback cursor, label flags and touch seeking.
package com.cyvara.audiorecorder.voicerecorder.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;

import java.util.ArrayList;

public class WaveformViewNew extends View {
    public interface OnSeekListener {
        void onStartSeek();

        void onSeeking(int px, long mills);

        void onSeek(int px, long mills);
    }

    public int[] frameGains = new int[0];
    public int cachedWidth;
    public int cachedHeight;
    /** Record duration in ms. */
    public long duration;
    /**
     * Cursor x in pixels, kept within 0..width by seekPx.
     */
    public int playbackPx;
    /**
     * Rebuilt from flagArr on each onDraw, so the values match the width of the last draw.
     */
    public ArrayList<Float> flagPositions = new ArrayList<>();
    public ArrayList<Float> labelPoints = new ArrayList<>();
    /** Label times in ms. */
    public ArrayList<Long> flagArr = new ArrayList<>();
    public ArrayList<String> timeArr = new ArrayList<>();
    public OnSeekListener onSeekListener;
    /** Time labels ("mm:ss") of a saved record, with their x positions and hit boxes. */
    public ArrayList<String> labelTimes = new ArrayList<>();
    /**
     * Rebuilt in onDraw alongside labelTimes. Each rect is a 20 px box centred on the label's x.
     */
    public ArrayList<Float> labelPositions = new ArrayList<>();
    public ArrayList<android.graphics.RectF> labelRects = new ArrayList<>();
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveformViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.GRAY);
        linePaint.setColor(Color.RED);
    }

    public void setOnSeekListener(OnSeekListener listener) {
        onSeekListener = listener;
    }

    /** Width in dp. */
    public int getWaveformLength() {
        return (int) AndroidUtils.pxToDp(getWidth());
    }

    /**
     * A null gains array becomes empty, so no bars are drawn. duration is set before setPlayback
     * because msToPx divides by it.
     */
    public void updateFrameData(int[] gains, long durationMs, long positionMs) {
        frameGains = gains != null ? gains : new int[0];
        duration = durationMs;
        setPlayback(positionMs);
    }

    /**
     * Example: width 1000, duration 60000 and px 250 give 15000 ms. A view not yet laid out gives
     * 0.
     */
    public long pxToMs(int px) {
        return getWidth() > 0 ? px * duration / getWidth() : 0;
    }

    public int msToPx(long ms) {
        // The inverse of pxToMs, truncated: 15000 ms gives 250 px. A zero duration puts everything
        // at 0.
        return duration > 0 ? (int) (ms * getWidth() / duration) : 0;
    }

    public void seekPx(int px) {
        // Clamped to the view, and invalidate schedules a redraw of the cursor.
        playbackPx = Math.max(0, Math.min(px, getWidth()));
        invalidate();
    }

    public void setPlayback(long ms) {
        seekPx(msToPx(ms));
    }

    public void resetPlayback() {
        seekPx(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the move and up events of the gesture coming to this view. Down
        // only notifies; the cursor moves on move and up. Without a listener, touches are consumed
        // but the cursor does not move.
        int px = Math.max(0, Math.min((int) event.getX(), getWidth()));
        if (onSeekListener != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                onSeekListener.onStartSeek();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                seekPx(px);
                onSeekListener.onSeeking(px, pxToMs(px));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                seekPx(px);
                onSeekListener.onSeek(px, pxToMs(px));
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        float mid = getHeight() / 2f;
        // Starting at 1 keeps all-zero gains flat and avoids dividing by zero.
        int max = 1;
        for (int g : frameGains) max = Math.max(max, Math.abs(g));
        for (int i = 0; i < frameGains.length; i++) {
            // Bar i sits at i*w/n; 500 gains on 1000 px put a bar every 2 px.
            float x = (float) i * w / frameGains.length;
            // Bars are symmetric about the middle, and the loudest gain reaches both edges.
            float h = Math.abs(frameGains[i]) * mid / max;
            canvas.drawLine(x, mid - h, x, mid + h, wavePaint);
        }
        flagPositions.clear();
        for (Long t : flagArr) {
            float x = msToPx(t);
            flagPositions.add(x);
            canvas.drawLine(x, 0, x, getHeight(), linePaint);
        }
        labelPositions.clear();
        labelRects.clear();
        for (String label : labelTimes) {
            // A label that cannot be read maps to 0 ms and is drawn at x 0.
            float x = msToPx(labelToMs(label));
            labelPositions.add(x);
            labelRects.add(new android.graphics.RectF(x - 10, 0, x + 10, 20));
            canvas.drawRect(labelRects.get(labelRects.size() - 1), linePaint);
        }
        canvas.drawLine(playbackPx, 0, playbackPx, getHeight(), linePaint);
    }

    /** "mm:ss" (or "hh:mm:ss") to ms; 0 when it cannot be read. */
    public static long labelToMs(String label) {
        // Example: "01:02:03" gives ((1*60)+2)*60+3 = 3723 s, which is 3723000 ms; "1:30" gives
        // 90000 ms.
        long ms = 0;
        try {
            for (String part : label.trim().split(":")) ms = ms * 60 + Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
        return ms * 1000;
    }

    /**
     * Alias of pxToMs, as is b below.
     */
    public long pxToMill(int px) {
        return pxToMs(px);
    }

    public long b(int px) {
        return pxToMs(px);
    }

    /**
     * Alias of resetPlayback.
     */
    public void moveToStart() {
        resetPlayback();
    }
}
