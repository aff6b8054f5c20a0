/*
 * Draws a horizontal seek track with a highlighted segment running from an anchor value to the
 * current value, a circular thumb and an optional number label above it. Styled attributes are
 * read once in the constructor. onMeasure and setProgress turn the value range and view size into
 * pixel positions: track ends, vertical line, thumb x and anchor x. onDraw only reads those
 * positions. Touches go through handleTouch, which turns the x coordinate back into a snapped
 * value and reports each change to the listener. dispatchTouchEvent decides whether a drag belongs
 * to this view or to the scrolling parent.
 */
package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.trackview.LayoutDirectionUtil;

import java.text.NumberFormat;

public class AudioSeekBar extends View {
    private boolean textIsInt;
    private boolean showText = true;
    private int textSize;
    private Bitmap thumbBitmap;
    Paint linePaint;
    Paint circlePaint;
    Paint textPaint;
    private float thumbRadius;
    private int lineColor;
    private int valueColor;
    private float lineWidth;
    private int outerCircleColor;
    private int innerCircleColor;
    private int bgColor;
    private boolean drawCircleThumb = true;
    private int seekTextColor;
    /**
     * Thumb insets for the two track ends; initAttrs overwrites both with the thumb radius.
     */
    int thumbOffsetStart = 20;
    int thumbOffsetEnd = 20;
    private int progress = 0;
    private int progressAnchor = 0;
    private int progressMin = 0;
    int progressMax = 100;
    private float textMultiple;

    int trackLeft;
    float thumbX;
    float trackY;
    private int viewWidth;
    private int viewHeight;
    /**
     * Set through setProgressListener and may stay null; it is only called for changes made by
     * touch.
     */
    private ProgressListener progressListener;
    int trackRightInset;
    float trackLength;
    /**
     * Width in pixels of one progress unit; handleTouch uses it to snap the thumb onto whole
     * values.
     */
    float pixelsPerStep;
    /**
     * Raw screen coordinates from the previous move event; -1 until a move has been seen.
     */
    int lastRawY = -1;
    int lastRawX = -1;
    float trackStart;
    float anchorX;
    int paddingTopPx;
    int paddingBottomPx;
    float trackEnd;

    public interface ProgressListener {
        void onProgressChanged(int progress);
    }

    /**
     * Updates only the range. pixelsPerStep, thumbX and anchorX keep the old range until the next
     * setProgress or measure pass.
     */
    public void setMax(int max) {
        this.progressMax = max;
    }

    /**
     * Stores the value without clamping it to the range and without calling the listener, then
     * repeats the geometry from onMeasure using the last measured size. Before the first measure
     * pass viewWidth is 0, so the positions computed here are wrong until onMeasure runs again.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        trackStart = trackLeft;
        trackEnd = viewWidth - trackRightInset;
        if (showText) {
            // With a label, the line sits at three quarters of the content height so the text has
            // room above it; without a label it is centred.
            trackY = (viewHeight - paddingTopPx - paddingBottomPx) * 3.0f / 4.0f;
        } else  {
            trackY = (viewHeight - paddingTopPx - paddingBottomPx) / 2.0f ;
        }

        trackLength = trackEnd - trackStart;


        int progressValueWidth = progressMax - progressMin;
        // progressMax must differ from progressMin, or this division and the two below produce
        // non-finite positions.
        pixelsPerStep = trackLength / (progressMax - progressMin);

        // Linear map from value to pixel. For example, a track from 40 to 960 (length 920) with
        // range 0..100 puts progress 25 at 40 + 0.25 × 920 = 270.
        thumbX = trackStart + (progress - progressMin) / (float) progressValueWidth * trackLength;
        anchorX = trackStart + (progressAnchor - progressMin) / (float) progressValueWidth * trackLength;

        invalidate();
    }

    // Keeps the parent from intercepting mostly horizontal drags
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int rawY = (int) event.getRawY();
        int rawX = (int) event.getRawX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:

                // Compares movement since the previous move event; a tie counts as horizontal, so
                // the view keeps the gesture.
                int diffY = Math.abs(rawY - lastRawY);
                int diffX = Math.abs(rawX - lastRawX);
                if (diffX >= diffY) {
                    getParent().requestDisallowInterceptTouchEvent(true);

                } else {

                    // A mostly vertical drag hands the gesture back so the parent can scroll.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                lastRawY = rawY;
                lastRawX = rawX;

            case MotionEvent.ACTION_UP:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Turns on anti-aliasing and bitmap filtering for everything drawn below.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawColor(bgColor);
        linePaint.setColor(lineColor);
        // Draw order matters: the full track first, then the value segment over it, then the thumb
        // on top of both.
        canvas.drawLine(trackLeft, trackY, viewWidth - trackRightInset, trackY, linePaint);

        linePaint.setColor(valueColor);
        // anchorX may lie on either side of thumbX, so the segment can grow left or right from the
        // anchor.
        canvas.drawLine(anchorX, trackY, thumbX, trackY, linePaint);

        if (drawCircleThumb) {
            circlePaint.setColor(outerCircleColor);
            circlePaint.setStyle(Paint.Style.STROKE);
            // The stroke ring and the fill share one radius. The fill covers the inner half of the
            // 10 px stroke, which leaves an outer ring of about 5 px in outerCircleColor.
            canvas.drawCircle(thumbX, trackY, thumbRadius, circlePaint);
            circlePaint.setColor(innerCircleColor);
            circlePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(thumbX, trackY, thumbRadius, circlePaint);
        } else {
            canvas.drawBitmap(thumbBitmap, thumbX - thumbBitmap.getWidth() / 2.0f, trackY - thumbBitmap.getHeight() / 2.0f, circlePaint);
        }
        if (showText) {
            if (LayoutDirectionUtil.isRtl()) {
                textPaint.setTextScaleX(-1f);
            } else {
                textPaint.setTextScaleX(1f);
            }
            // A textMultiple of 0 hides the label. Otherwise the label shows progress divided by
            // textMultiple: with 10, progress 57 shows 5 in integer mode, because the cast
            // truncates, and 5.7 otherwise.
            if (textMultiple != 0 && textIsInt) {
                int text = (int) (progress / textMultiple);
                // NumberFormat uses the default locale, so grouping separators and digits follow
                // the device settings.
                NumberFormat numberFormat = NumberFormat.getInstance();
                String textString = numberFormat.format(text);
                float textWitdth = textPaint.measureText(textString);
                // The x position is taken from thumbX and the measured text width; the baseline
                // comes from viewHeight, not from trackY.
                canvas.drawText(textString, thumbX - (LayoutDirectionUtil.divide(textWitdth, 2.0f)), LayoutDirectionUtil.divide(viewHeight, 3.0f), textPaint);
            } else if (textMultiple != 0 && !textIsInt) {
                float text = progress / textMultiple;
                NumberFormat nf = NumberFormat.getInstance();
                String textString = nf.format(text);
                float textWitdth = textPaint.measureText(textString);
                canvas.drawText(textString, thumbX - (LayoutDirectionUtil.divide(textWitdth, 2.0f)), LayoutDirectionUtil.divide(viewHeight, 3.0f), textPaint);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as they are, whatever the mode, so wrap_content fills the size the
        // parent offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        trackStart = trackLeft;
        trackEnd = viewWidth - trackRightInset;
        if (showText) {
            trackY = (viewHeight - paddingTopPx - paddingBottomPx) * 3.0f / 4.0f;
        } else  {
            trackY = (viewHeight - paddingTopPx - paddingBottomPx) / 2.0f;
        }

        // This block must match the one in setProgress, because both feed the same fields that
        // onDraw reads.
        trackLength = trackEnd - trackStart;

        int progressValueWidth = progressMax - progressMin;
        pixelsPerStep = trackLength / (progressMax - progressMin);

        thumbX = trackStart + (progress - progressMin) / (float) progressValueWidth * trackLength;
        anchorX = trackStart + (progressAnchor - progressMin) / (float) progressValueWidth * trackLength;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move both update the value, so a single tap jumps the thumb. Up changes
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                handleTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public AudioSeekBar(Context context) {
        this(context, null);
    }

    public AudioSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Both the three- and four-argument constructors run initAttrs, so every construction path
     * ends up with paints and insets set.
     */
    public AudioSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);

        bgColor = typedArray.getColor(R.styleable.MySeekBar_main_bg, getResources().getColor(R.color.color_20));
        outerCircleColor = typedArray.getColor(R.styleable.MySeekBar_outer_circle_bg, getResources().getColor(R.color.common_line_color));
        innerCircleColor = typedArray.getColor(R.styleable.MySeekBar_inner_circle_bg, getResources().getColor(R.color.common_line_color));

        lineWidth = typedArray.getDimension(R.styleable.MySeekBar_line_width, 6.0f);
        lineColor = typedArray.getColor(R.styleable.MySeekBar_line_bg, getResources().getColor(R.color.clr_normal));
        valueColor = typedArray.getColor(R.styleable.MySeekBar_value_bg, getResources().getColor(R.color.import_button_search));
        seekTextColor = typedArray.getColor(R.styleable.MySeekBar_seek_text_color, getResources().getColor(R.color.white));

        textSize = typedArray.getDimensionPixelSize(R.styleable.MySeekBar_text_size, DensityUtil.dp2Px(AppContext.getContext(), 14.0f));
        // The range is read before progress and the anchor because their defaults depend on it:
        // progress defaults to progressMax (full) and the anchor to progressMin.
        progressMin = typedArray.getInt(R.styleable.MySeekBar_progress_min, progressMin);
        progressMax = typedArray.getInt(R.styleable.MySeekBar_progress_max, progressMax);
        progress = typedArray.getInt(R.styleable.MySeekBar_progress, progressMax);
        progressAnchor = typedArray.getInt(R.styleable.MySeekBar_progress_anchor, progressMin);
        showText = typedArray.getBoolean(R.styleable.MySeekBar_show_text, true);

        textMultiple = typedArray.getFloat(R.styleable.MySeekBar_text_multiple_relative_progress, 1.0f);
        textIsInt = typedArray.getBoolean(R.styleable.MySeekBar_text_is_int, true);

        thumbRadius = typedArray.getDimension(R.styleable.MySeekBar_thumb_radius, 20.0f);

        // Both end insets reuse the thumb_radius attribute, so a thumb at either extreme stays
        // inside the view.
        thumbOffsetStart = (int) typedArray.getDimension(R.styleable.MySeekBar_thumb_radius, 20.0f);
        thumbOffsetEnd = (int) typedArray.getDimension(R.styleable.MySeekBar_thumb_radius, 20.0f);

        // The TypedArray is recycled once every attribute has been read; nothing may read from it
        // after this line.
        typedArray.recycle();

        linePaint = new Paint();
        linePaint.setStrokeWidth(lineWidth);
        // Round caps extend each line end by half the stroke width.
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setTextSize(50.0f);

        circlePaint = new Paint();
        circlePaint.setStrokeWidth(10.0f);

        textPaint = new TextPaint();
        textPaint.setColor(seekTextColor);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(10.0f);

        // Padding is read once at construction time; later padding changes do not move the track.
        trackLeft = getPaddingStart() + thumbOffsetStart;
        trackRightInset = getPaddingEnd() + thumbOffsetEnd;
        paddingBottomPx = getPaddingBottom();
        paddingTopPx = getPaddingTop();

    }


    public AudioSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
    }

    // Maps the touch position to a progress value, snapping to the track ends
    private void handleTouch(MotionEvent event) {

        // The raw touch x is clamped in the steps below.
        float x = event.getX();
        thumbX = x;

        int percentValue = 0;
        if (thumbX > trackStart && thumbX < trackEnd) {
            // The offset from the anchor becomes a value difference, truncated toward zero, which
            // means toward the anchor. With the track at 40..960, range 0..100 and anchor 50
            // (anchorX 500), a touch at x 270 gives (−230 / 920) × 100 = −25. The thumb snaps to
            // 500 − 25 × 9.2 = 270 and the value becomes 25.
            percentValue = (int) ((thumbX - anchorX) / trackLength * (progressMax - progressMin));
            thumbX = anchorX + (percentValue * pixelsPerStep);
            percentValue += progressAnchor;

        }

        // A touch exactly on or past either end skips the block above and snaps to progressMax or
        // progressMin.
        if (thumbX >= trackEnd) {
            percentValue = progressMax;
            thumbX = trackEnd;
        }

        if (thumbX <= trackStart) {
            percentValue = progressMin;
            thumbX = trackStart;
        }

        // An unchanged value returns before the redraw and the listener call, so the listener only
        // hears real changes.
        if (percentValue == progress)
            return;
        progress = percentValue;

        invalidate();

        if (progressListener != null) {
            progressListener.onProgressChanged(progress);
        }
    }
}
