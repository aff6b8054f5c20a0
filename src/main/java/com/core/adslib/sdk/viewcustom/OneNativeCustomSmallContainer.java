/*
 * A FrameLayout that inflates the custom small native layout into itself when created from XML. It
 * exposes the inner frame that receives the ad view and the text view for the ad label.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class OneNativeCustomSmallContainer extends FrameLayout {
    private FrameLayout frameContainer;
    private TextView tvTagAd;

    public OneNativeCustomSmallContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Differs from the other native containers only in the layout it inflates; the ids
        // text_ads and frame_container must exist in that layout, or the getters return null.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.frame_native_custom_small_layout, this);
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
