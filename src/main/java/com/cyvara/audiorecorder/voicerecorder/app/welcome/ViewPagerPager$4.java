/*
 * An animator update listener whose onAnimationUpdate throws a NullPointerException on each call.
 */
package com.cyvara.audiorecorder.voicerecorder.app.welcome;

import android.animation.ValueAnimator;

class ViewPagerPager$4 implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        throw null;
    }
}
