/*
 * Text field that rules a line under each line of text, continuing to the bottom of the view even
 * where there is no text.
 */
package com.cyvara.audiorecorder.voicerecorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LinedEditText extends AppCompatEditText {
    public final Rect bounds;
    public final Paint linePaint;

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        bounds = new Rect();
        linePaint = new Paint();

        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(R.color.theme_white);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Draws the larger of the lines that fit and the text's line count: a 600 px view with 50
        // px lines gets 12 rules, while 15 lines of text get 15.
        int height = (this.getHeight() / this.getLineHeight());
        if (getLineCount() > height) {
            height = getLineCount();
        }

        Paint paint = linePaint;
        Rect r = bounds;

        int baseline = getLineBounds(0, r);

        for (int i = 0; i < height; i++) {
            canvas.drawLine(r.left, baseline + 1, r.right, baseline + 1, paint);
            baseline += getLineHeight();
        }

        // Called after the rules so the text is painted over them.
        super.onDraw(canvas);
    }
}
