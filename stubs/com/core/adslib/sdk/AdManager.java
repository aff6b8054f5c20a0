// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

/** No ad is ever available: popups close at once and ad containers are hidden. */
public class AdManager {
    public AdManager(FragmentActivity activity, Lifecycle lifecycle, String trackingName) {}

    public void initPopupHome(String popupId) {}

    public void reloadAds() {}

    public void showPopupHome(OnAdsPopupListener listener) {
        listener.onAdsClose();
    }

    public void initNativeTopHome(ViewGroup container, int layoutRes) { noFill(container); }
    public void initNativeOther(ViewGroup container, int layoutRes) { noFill(container); }
    public void initNativeExitHome(ViewGroup container, int layoutRes) { noFill(container); }
    public void initBannerHome(ViewGroup container, ViewGroup frame) { noFill(container); }
    public void initBannerOther(ViewGroup container, ViewGroup frame) { noFill(container); }
    public void initBannerCollapsibleTopInApp(ViewGroup container) { noFill(container); }

    private static void noFill(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> container.setVisibility(View.GONE));
    }
}
