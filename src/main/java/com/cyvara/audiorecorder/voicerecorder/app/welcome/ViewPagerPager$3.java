/*
 * Listens to an Animator: onAnimationStart and onAnimationEnd each throw a NullPointerException,
 * while onAnimationCancel and onAnimationRepeat have empty bodies.
 */
package com.cyvara.audiorecorder.voicerecorder.app.welcome;

import android.animation.Animator;

class ViewPagerPager$3 implements Animator.AnimatorListener {
    @Override
    public final void onAnimationEnd(Animator animator) {
        throw null;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        throw null;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
