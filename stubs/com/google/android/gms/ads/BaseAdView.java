// Stand-in for the Google Mobile Ads SDK (not the vendor's code): only the members this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Loads always end in a no-fill failure; nothing is ever shown. */
public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;

    protected BaseAdView(Context context) {
        super(context);
    }

    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public String getAdUnitId() { return adUnitId; }
    /**
     * The SDK throws IllegalStateException on a second set, but this stub just overwrites the id.
     */
    public void setAdUnitId(String id) { adUnitId = id; }

    public void loadAd(AdRequest request) {
        AdListener l = adListener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
