// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewUtil {
    public static final int a = 0;

    public static int colorWithAlpha(float alpha, int color) {
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static void setBorder(int color, int width, View v) {
        GradientDrawable d = new GradientDrawable();
        d.setStroke(width, color);
        v.setBackground(d);
    }

    public static void tintDrawable(Drawable d, int color) {
        if (d != null) d.mutate().setTintList(ColorStateList.valueOf(color));
    }

    public static void c(View v, int color) {
        if (v != null) v.setBackgroundColor(color);
    }

    public static void c(Drawable d, int color) {
        tintDrawable(d, color);
    }

    /** Draws the view at its measured size. */
    public static Bitmap viewToBitmap(Context c, View v) {
        v.measure(0, 0);
        int w = Math.max(1, v.getMeasuredWidth()), h = Math.max(1, v.getMeasuredHeight());
        v.layout(0, 0, w, h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
