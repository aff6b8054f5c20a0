// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.wic.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class PropertyAnimation {
    private final ObjectAnimator a;

    private PropertyAnimation(ObjectAnimator a) { this.a = a; }

    public static PropertyAnimation ofFloat(View v, String property, float... values) {
        return new PropertyAnimation(ObjectAnimator.ofFloat(v, property, values));
    }

    public PropertyAnimation setDuration(long ms) {
        a.setDuration(ms);
        return this;
    }

    public void start() { a.start(); }
}
