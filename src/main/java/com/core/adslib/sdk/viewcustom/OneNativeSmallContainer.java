/*
 * A FrameLayout that inflates the small native layout into itself when created from XML. It
 * exposes the frame where the ad view goes and the ad label text view to callers.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class OneNativeSmallContainer extends FrameLayout {
    private FrameLayout frameContainer;
    private TextView tvTagAd;

    public OneNativeSmallContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflating with this as the root attaches the layout's content to the container; the two
        // ids are then looked up among those new children.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.frame_native_small_layout, this);
        tvTagAd = (TextView) layout.findViewById(R.id.text_ads);
        frameContainer = (FrameLayout) layout.findViewById(R.id.frame_container);
    }

    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public TextView getTvTagAd() {
        return tvTagAd;
    }
}
