// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.calldorado.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Binds layout cdo_native_ad_layout_2. */
public class CdoNativeAdLayout2Binding implements ViewBinding {
    public final NativeAdView nativeTemplateRoot;
    public final View nativeTemplateTopSpaceView;
    public final MediaView nativeTemplate1Media;
    public final TextView nativeTemplate1TitleTv, nativeTemplate1SponsoredTv, nativeTemplate1BodyTv, nativeTemplateDfpAttributionTv;
    public final Button nativeTemplate1CtaBtn;

    /**
     * Views missing from the layout stay null in this stub, whereas generated view binding code
     * throws a NullPointerException naming the missing view's ID.
     */
    private CdoNativeAdLayout2Binding(View root) {
        nativeTemplateRoot = (NativeAdView) root;
        nativeTemplateTopSpaceView = root.findViewById(R.id.native_template_top_space_view);
        nativeTemplate1Media = root.findViewById(R.id.native_template_1_media);
        nativeTemplate1TitleTv = root.findViewById(R.id.native_template_1_title_tv);
        nativeTemplate1SponsoredTv = root.findViewById(R.id.native_template_1_sponsored_tv);
        nativeTemplate1BodyTv = root.findViewById(R.id.native_template_1_body_tv);
        nativeTemplateDfpAttributionTv = root.findViewById(R.id.native_template_dfp_attribution_tv);
        nativeTemplate1CtaBtn = root.findViewById(R.id.native_template_1_cta_btn);
    }

    @Override
    public View getRoot() { return nativeTemplateRoot; }

    public static CdoNativeAdLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cdo_native_ad_layout_2, parent, attachToParent);
        return new CdoNativeAdLayout2Binding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
