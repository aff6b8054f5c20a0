/*
 * Slides a view horizontally to an absolute X offset over a fixed 250 ms, handing the given
 * listener to the view's property animator.
 */
package com.cyvara.audiorecorder.voicerecorder.util;

import android.animation.Animator;
import android.view.View;

/**
 * View animations used by the recording screen.
 */
public final class AnimationUtil {
    public static final long DURATION = 250;

    private AnimationUtil() {
    }

    public static void animateTranslationX(View view, float translationX,
                                           Animator.AnimatorListener listener) {
        // The listener stays on the view's reused animator after this run, and passing null clears
        // an earlier one.
        view.animate().translationX(translationX).setDuration(DURATION).setListener(listener)
                .start();
    }
}
