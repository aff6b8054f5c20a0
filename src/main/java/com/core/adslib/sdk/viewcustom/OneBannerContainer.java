/*
 * A FrameLayout that, when inflated from XML, inflates the banner container layout into itself and
 * keeps its inner frame, which callers reach through getFrameContainer to add banner views.
 */
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class OneBannerContainer extends FrameLayout {
    private ViewGroup frameContainer;

    public OneBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Passing this as the root attaches the inflated layout, so the returned view is this
        // container itself and the lookup below searches its new children.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.banner_container, this);
        frameContainer = (ViewGroup) layout.findViewById(R.id.frame_container);
    }

    public ViewGroup getFrameContainer() {
        return frameContainer;
    }


}
