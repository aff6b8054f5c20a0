// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ad;

import android.content.Context;
import android.view.ViewGroup;
import com.calldorado.ad.data_models.AdProfileModel;

/** Base of an ad loader: f loads, h tells if the ad is valid, i gives its view. */
public abstract class h78 {
    public final Context i, context;
    public final AdProfileModel h;

    public h78(Context c, AdProfileModel m) {
        i = context = c;
        h = m;
    }

    public static void d(Context c, String network) { }

    /** Records an analytics event of this loader. */
    public void e(unnamed.AnalyticsEvent event) { unnamed.AppLogger.i("h78", String.valueOf(event)); }

    public abstract void f(Context c);
    public abstract boolean h();
    public abstract ViewGroup i();
}
