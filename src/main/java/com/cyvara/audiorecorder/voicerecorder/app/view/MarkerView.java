/*
 * Makes an image view a focusable marker that forwards its draw, focus, D-pad and touch events to
 * one MarkerListener, which decides how the marker moves. D-pad left and right report a step that
 * grows while keys keep being pressed, and any key release resets that count. Touch events report
 * raw screen X so the listener can follow a drag, and every event is reported only when a listener
 * is set.
 */
package com.cyvara.audiorecorder.voicerecorder.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class MarkerView extends AppCompatImageView {
    public interface MarkerListener {
        void onFocused(MarkerView me);
        void onKeyReleased();
        void onMoveLeft(MarkerView me, int step);
        void onMoveRight(MarkerView me, int step);
        void onCenterPressed();
        void onDrawn();
        void onTouchDown(float rawX);
        void onDrag(MarkerView me, float rawX);
        void onTouchEnd(MarkerView me);
    }

    /**
     * Key presses since the last key release; it sets the step size.
     */
    public int keyPressCount;
    public MarkerListener listener;

    public MarkerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Focusable so the marker can take focus and receive D-pad key events.
        setFocusable(true);
        keyPressCount = 0;
        listener = null;
    }

    public void setListener(MarkerListener markerListener) {
        listener = markerListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (listener != null) {
            listener.onDrawn();
        }
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Only gaining focus is reported, and before the base class handles the change.
        if (focused && listener != null) {
            listener.onFocused(this);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent msg) {
        keyPressCount++;
        // Step grows with the number of repeated key presses
        int count = (int) Math.sqrt(keyPressCount / 2 + 1);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Returning true marks the key handled so the base class does not also act on it.
                if (listener != null) {
                    listener.onMoveLeft(this, count);
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (listener != null) {
                    listener.onMoveRight(this, count);
                    return true;
                }
                break;

            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (listener != null) {
                    listener.onCenterPressed();
                    return true;
                }
                break;

            default:
                break;
        }

        // Other keys, or any key when no listener is set, go to the base class.
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent msg) {
        // Any key release ends the run, so the next press starts again at step 1.
        keyPressCount = 0;
        if (listener != null) {
            listener.onKeyReleased();
        }

        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motion) {
        // getAction keeps pointer-index bits, so multi-touch pointer actions fall to the default
        // case.
        switch (motion.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Focus is requested before the listener sees the down event.
                requestFocus();
                if (listener != null) {
                    listener.onTouchDown(motion.getRawX());
                }
                break;

            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onTouchEnd(this);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDrag(this, motion.getRawX());
                }
                break;

            default:
                break;
        }

        // Always consuming the event keeps the gesture's later MOVE and UP events coming to this
        // view.
        return true;
    }


}
