// Trim waveform: draws a SoundFile's frame gains at a zoom level, with the selection, playback line and time ticks.
package com.cyvara.audiorecorder.voicerecorder.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cyvara.audiorecorder.voicerecorder.SoundFile;

/**
 * A pixel position is a waveform frame index times the zoom factor. setSoundFile must run before
 * drawing; it picks the zoom level and clears the cached bar heights, which onDraw rebuilds for
 * the measured height. Scrolling is left to the listener: this view only reports touches, flings
 * and each draw. It draws from offset, selectionStart, selectionEnd and playbackPos, all in pixels
 * at the current zoom.
 */
public class WaveformViewEdit extends View {

    public interface WaveformListener {
        void onScrollStart(float x);

        void onScroll(float x);

        void onScrollEnd();

        void onFling(float velocityX);

        void onWaveformMeasured();

        void onZoomStart();

        void onZoomEnd();
    }

    /** Pixels per waveform frame at each zoom level. */
    public double[] zoomFactors = {1, 2, 4, 8};
    public int zoomLevel;
    /**
     * Waveform width in pixels for each zoom level, filled by setSoundFile.
     */
    public int[] lengthsByZoomLevel = new int[zoomFactors.length];
    public int sampleRate = 44100;
    public int samplesPerFrame = SoundFile.SAMPLES_PER_FRAME;
    public int selectionStart;
    public int selectionEnd;
    public int offset;
    /**
     * -1 means no playback line, since drawing never reaches a negative pixel index.
     */
    public int playbackPos = -1;
    public boolean initialized;
    public boolean drawBorder;
    /** Bar height per pixel at the current zoom level; rebuilt when null. */
    public int[] cachedHeights;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint linePaint = new Paint();
    private SoundFile soundFile;
    private WaveformListener listener;
    private final GestureDetector flingDetector;

    public WaveformViewEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        selectedPaint.setColor(0xFF4FC3F7);
        unselectedPaint.setColor(0xFF78909C);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2f);
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (listener != null) listener.onFling(vx);
                return true;
            }
        });
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    public void setIsDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
        invalidate();
    }

    public void setPlayback(int pos) {
        // Does not invalidate, so the line moves on the next draw.
        playbackPos = pos;
    }

    /** Picks the first zoom level at which the waveform fills the view width. */
    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        sampleRate = soundFile.getSampleRate();
        samplesPerFrame = soundFile.getSamplesPerFrame();
        // For example, 1000 frames give lengths of 1000, 2000, 4000 and 8000 px.
        for (int i = 0; i < zoomFactors.length; i++) {
            lengthsByZoomLevel[i] = (int) (soundFile.getNumFrames() * zoomFactors[i]);
        }
        zoomLevel = 0;
        // Picks the first level at least as wide as the view; with an 1800 px view and 1000 frames
        // that is level 1 (2000 px). An unmeasured view of width 0 keeps level 0, and the last
        // level is used when none is wide enough.
        while (zoomLevel < zoomFactors.length - 1 && lengthsByZoomLevel[zoomLevel] < getMeasuredWidth()) {
            zoomLevel++;
        }
        // Cleared so that onDraw recomputes the bar heights for the new file.
        cachedHeights = null;
        initialized = true;
    }

    public int secondsToPixels(double seconds) {
        // Seconds become frames (sampleRate / samplesPerFrame), then pixels, rounded to the
        // nearest pixel. For example, 44100 Hz with 1024 samples per frame at zoom 2 gives about
        // 86 px per second.
        return (int) (zoomFactors[zoomLevel] * seconds * sampleRate / samplesPerFrame + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return pixels * (double) samplesPerFrame / (sampleRate * zoomFactors[zoomLevel]);
    }

    public int pixelsToMillisecs(int pixels) {
        // Rounds to the nearest millisecond.
        return (int) (pixelsToSeconds(pixels) * 1000.0 + 0.5);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first. A fling consumes its final event, so a
        // fling does not also call onScrollEnd.
        if (flingDetector.onTouchEvent(event)) {
            return true;
        }
        if (listener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    listener.onScrollStart(event.getX());
                    break;
                case MotionEvent.ACTION_MOVE:
                    listener.onScroll(event.getX());
                    break;
                case MotionEvent.ACTION_UP:
                    listener.onScrollEnd();
                    break;
                default:
                    break;
            }
        }
        // Returning true for every event, including the first down, keeps the later move and up
        // events coming to this view.
        return true;
    }

    private void computeHeights(int height) {
        // One height per pixel at the current zoom, so several pixels can share a frame; for
        // example, at zoom 4 pixels 0 to 3 all use frame 0.
        int length = lengthsByZoomLevel[zoomLevel];
        int[] gains = soundFile.getFrameGains();
        int max = 1;
        // max starts at 1, so silent audio does not divide by zero. The loudest frame reaches 2 px
        // short of half the height.
        for (int g : gains) {
            max = Math.max(max, g);
        }
        cachedHeights = new int[length];
        for (int x = 0; x < length; x++) {
            // Clamped to the last frame. The index is negative only when there are no gains, which
            // gives a height of 0.
            int frame = Math.min(gains.length - 1, (int) (x / zoomFactors[zoomLevel]));
            // The long product keeps large gains times half the height from overflowing an int.
            cachedHeights[x] = frame < 0 ? 0 : (int) ((long) gains[frame] * (height / 2 - 2) / max);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (soundFile != null && height > 0) {
            // Heights are built lazily for the height at the time of drawing. A later change of
            // zoomLevel or height takes effect only once cachedHeights is set to null.
            if (cachedHeights == null) {
                computeHeights(height);
            }
            int centre = height / 2;
            // Screen column i shows waveform pixel i + offset. Drawing stops at the view width or
            // the end of the waveform, and the negative positions a negative offset produces are
            // skipped.
            for (int i = 0; i < width && i + offset < cachedHeights.length; i++) {
                int x = i + offset;
                if (x < 0) continue;
                // The selection is half-open: selectionStart is included and selectionEnd is not.
                Paint paint = x >= selectionStart && x < selectionEnd ? selectedPaint : unselectedPaint;
                // Each bar extends one pixel further below the centre, so zero gain still shows a
                // line.
                canvas.drawLine(i, centre - cachedHeights[x], i, centre + 1 + cachedHeights[x], paint);
                if (x == playbackPos) {
                    canvas.drawLine(i, 0, i, height, linePaint);
                }
            }
            // Tick spacing is one second in pixels, at least 1 so the loop always advances.
            int second = Math.max(1, secondsToPixels(1));
            // Starts at the first whole second after offset; for example, offset 200 at 86 px per
            // second starts at pixel 258, which is labelled 3.
            for (int x = (offset / second + 1) * second; x - offset < width; x += second) {
                // The y coordinate equals the text size, so each label's baseline sits inside the
                // top of the view.
                canvas.drawText(String.valueOf((int) Math.round(pixelsToSeconds(x))), x - offset, textPaint.getTextSize(), textPaint);
            }
        }
        if (drawBorder) {
            canvas.drawLine(0, 0, width, 0, linePaint);
            canvas.drawLine(0, height - 1, width, height - 1, linePaint);
        }
        if (listener != null) {
            // Called at the end of every draw, not only the first.
            listener.onWaveformMeasured();
        }
    }
}
