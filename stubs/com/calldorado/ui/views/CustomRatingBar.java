// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A row of five stars; a tap sets the score. */
public class CustomRatingBar extends LinearLayout {
    private Bitmap on, off;
    private int score, pad;
    private OnScoreChanged listener;

    public interface OnScoreChanged {
        void onScoreChanged(int score);
    }

    public CustomRatingBar(Context c) {
        super(c);
        setOrientation(HORIZONTAL);
    }

    public void setStarOnResource(Bitmap b) { on = b; }
    public void setStarOffResource(Bitmap b) { off = b; }
    public void setStarPadding(int px) { pad = px; }
    public void setHalfStars(boolean half) { }
    public void setOnScoreChanged(OnScoreChanged l) { listener = l; }
    public int getScore() { return score; }

    public void setScore(int s) {
        score = s;
        refreshStars();
    }

    public void refreshStars() {
        removeAllViews();
        for (int i = 1; i <= 5; i++) {
            ImageView v = new ImageView(getContext());
            v.setImageBitmap(i <= score ? on : off);
            v.setPadding(pad, 0, pad, 0);
            final int s = i;
            v.setOnClickListener(x -> {
                setScore(s);
                if (listener != null) listener.onScoreChanged(s);
            });
            addView(v);
        }
    }
}
