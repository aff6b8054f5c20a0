// Small waveform of a record row: one bar per amplitude sample, scaled to the view.
package com.cyvara.audiorecorder.voicerecorder.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class SimpleWaveformView extends View {
    /**
     * Static and read only in the constructor, so it must be set before the views are created.
     */
    private static int waveformColorRes;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] amps = new int[0];

    public SimpleWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(waveformColorRes != 0 ? ContextCompat.getColor(context, waveformColorRes) : 0xFF888888);
    }

    public static void setWaveformColorRes(int colorRes) {
        waveformColorRes = colorRes;
    }

    public void setWaveform(int[] amps) {
        // Null becomes an empty array, so onDraw can read its length without a check.
        this.amps = amps != null ? amps : new int[0];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (amps.length == 0 || width == 0) return;
        // max starts at 1, so an all-zero waveform draws flat bars instead of dividing by zero.
        int max = 1;
        for (int a : amps) max = Math.max(max, Math.abs(a));
        // Bars are spaced evenly across the width, and the loudest one spans the full height. For
        // example, 200 samples in 400 px puts a bar every 2 px.
        float step = (float) width / amps.length;
        float mid = height / 2f;
        for (int i = 0; i < amps.length; i++) {
            float h = Math.abs(amps[i]) * mid / max;
            canvas.drawLine(i * step, mid - h, i * step, mid + h, paint);
        }
    }
}
