/*
 * Builds rounded-rectangle backgrounds whose press ripple is clipped to the same corners: a plain
 * fill, or a fill with a stroke for the checked state. Each call builds new drawables, so no two
 * views share one.
 */
package com.cyvara.audiorecorder.voicerecorder.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Rounded chip backgrounds with a touch ripple.
 */
public final class RippleUtils {
    /**
     * Ripple tint as an ARGB int.
     */
    private static final int RIPPLE_COLOR = 0x33000000;

    private RippleUtils() {
    }

    public static Drawable createCheckedBackground(int color, int cornerRadius, int strokeColor,
                                                   int strokeWidth) {
        GradientDrawable shape = rounded(cornerRadius, color);
        shape.setStroke(strokeWidth, strokeColor);
        return ripple(shape, cornerRadius);
    }

    public static Drawable createDefaultBackground(int cornerRadius, int color) {
        return ripple(rounded(cornerRadius, color), cornerRadius);
    }

    private static GradientDrawable rounded(int cornerRadius, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(cornerRadius);
        shape.setColor(color);
        return shape;
    }

    private static Drawable ripple(Drawable content, int cornerRadius) {
        return new RippleDrawable(ColorStateList.valueOf(RIPPLE_COLOR), content,
                rounded(cornerRadius, Color.WHITE));
    }
}
