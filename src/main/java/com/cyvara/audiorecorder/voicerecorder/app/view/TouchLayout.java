/*
 * Layout for a vertical drag whose listener hears a press, a crossing of the top or bottom
 * threshold, and a release. The thresholds are static and shared by every instance. The drag
 * offset, start Y, mode and maximum offset belong to each instance.
 */
package com.cyvara.audiorecorder.voicerecorder.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layout dragged vertically by TouchDispatcher; crossing a threshold on release is reported to the listener. */
public class TouchLayout extends FrameLayout {
    public static int CLINIT;
    public static float topThreshold = 150f;
    public static float bottomThreshold = 150f;

    public interface ThresholdListener {
        void onPress();

        void onTopThreshold();

        void onBottomThreshold();

        void onRelease();
    }

    public ThresholdListener thresholdListener;
    public int mode;
    public float startY;
    public float offset;
    /**
     * Defaults to 200, which is above both default thresholds of 150.
     */
    public float maxOffset = 200f;

    public TouchLayout(Context context) {
        super(context);
    }

    public TouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
