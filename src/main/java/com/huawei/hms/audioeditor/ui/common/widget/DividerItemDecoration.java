// Written for this project from its callers (not the vendor's code).
package com.huawei.hms.audioeditor.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A 1 px line under each row, inset by margin on both sides. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int margin;

    public DividerItemDecoration(Context context, int orientation, int margin, int color) {
        this.margin = margin;
        // Only the colour is set on the paint; its default stroke width of 0 draws a one-pixel
        // hairline.
        paint.setColor(color);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Stops before the last child, so no line is drawn under the last visible row: with 5
        // children, lines go under rows 0–3.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            // Uses the child's laid-out bottom. Drawing happens in onDraw, beneath the item views.
            float y = child.getBottom();
            // Spans the parent width minus padding and margin on both sides: width 1080, no
            // padding and margin 16 draw from x 16 to 1064.
            c.drawLine(parent.getPaddingLeft() + margin, y, parent.getWidth() - parent.getPaddingRight() - margin, y, paint);
        }
    }
}
