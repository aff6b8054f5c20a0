// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AllAdsRevenueTracking {
    public static void setRevenueAdmobEvent(Context context, AdapterResponseInfo info, AdValue value, String format, String adUnitId) {
        Bundle params = new Bundle();
        params.putString("ad_format", format);
        params.putString("ad_unit_id", adUnitId);
        params.putString("currency", value.getCurrencyCode());
        params.putDouble("value", value.getValueMicros() / 1_000_000.0);
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params);
    }
}
