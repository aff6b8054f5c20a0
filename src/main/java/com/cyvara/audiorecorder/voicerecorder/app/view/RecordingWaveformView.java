// Live waveform of the recording screen: the newest amplitudes end at the centre line, label marks above.
package com.cyvara.audiorecorder.voicerecorder.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Bars run leftward from the centre line, with the newest nearest to it. Label lines are placed by
 * how long before the current time they occurred, using pxPerMs from updateRecordingProgress.
 */
public class RecordingWaveformView extends View {
    /** Bars already scaled to half the view height, oldest first. */
    public LinkedList<Integer> displayedAmplitudes = new LinkedList<>();
    public int dataSize;
    public long recordingTimeMs;
    public double samplesPerPixel = 1;
    public double pxPerMs;
    public double msPerPx;
    public int viewWidth;
    public int viewHeight;
    public ArrayList<Long> labelTimeStamps = new ArrayList<>();
    public ArrayList<Float> labelPoints = new ArrayList<>();
    public long selectedLabelTimeStamp;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordingWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.GRAY);
        linePaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /** A new sample count and the recorded time in ms. */
    public void updateRecordingProgress(int count, long mills) {
        dataSize = count;
        recordingTimeMs = mills;
        if (samplesPerPixel <= 0) samplesPerPixel = 1;
        // msPerPx is the time per sample multiplied by samples per pixel. For example, 10000 ms
        // over 500 samples at 1 sample per pixel gives 20 ms per pixel and a pxPerMs of 0.05. With
        // no samples both stay 0, which draws every label on the centre line.
        msPerPx = count > 0 ? (double) mills / count * samplesPerPixel : 0;
        pxPerMs = msPerPx > 0 ? 1 / msPerPx : 0;
        // contains keeps repeated progress updates from adding the selected timestamp twice. A
        // value of 0 or less is never added.
        if (selectedLabelTimeStamp > 0 && !labelTimeStamps.contains(selectedLabelTimeStamp)) {
            labelTimeStamps.add(selectedLabelTimeStamp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        float center = getWidth() / 2f;
        // Bar spacing in pixels is the inverse of samplesPerPixel, with a value of 0 or below
        // treated as 1.
        double step = 1 / (samplesPerPixel <= 0 ? 1 : samplesPerPixel);
        int n = displayedAmplitudes.size();
        int i = 0;
        for (Integer a : displayedAmplitudes) {
            // The newest bar (i = n-1) lands one step left of centre and the oldest n steps left,
            // so old bars can fall past the left edge.
            float x = (float) (center - (n - i) * step);
            canvas.drawLine(x, mid - a, x, mid + a, wavePaint);
            i++;
        }
        // Rebuilt on every draw, and holds only labels at or to the right of the left edge.
        labelPoints.clear();
        for (Long t : labelTimeStamps) {
            // For example, a label 2000 ms before the current time at 0.05 px per ms sits 100 px
            // left of centre.
            float x = (float) (center - (recordingTimeMs - t) * pxPerMs);
            if (x >= 0) {
                labelPoints.add(x);
                canvas.drawLine(x, 0, x, getHeight(), linePaint);
            }
        }
        canvas.drawLine(center, 0, center, getHeight(), linePaint);
    }
}
