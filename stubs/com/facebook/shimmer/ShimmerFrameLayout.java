// Stand-in for the Facebook Shimmer library (not the vendor's code): only the members this project calls.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain frame: no shimmer animation is drawn. */
public class ShimmerFrameLayout extends FrameLayout {
    public ShimmerFrameLayout(Context context) { super(context); }
    /**
     * Shimmer attributes in attrs go unread here, unlike the library.
     */
    public ShimmerFrameLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public void startShimmer() {}
}
