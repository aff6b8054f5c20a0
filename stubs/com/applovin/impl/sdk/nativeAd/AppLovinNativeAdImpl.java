// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.sdk.nativeAd;

import androidx.arch.core.util.Function;
import com.applovin.impl.tl;
import org.json.JSONArray;

public class AppLovinNativeAdImpl {
    public static Object a(AppLovinNativeAdImpl a0, JSONArray a1) { return null; }
    public static Object b(AppLovinNativeAdImpl a0, tl a1) { return null; }
    public static Object x(tl a0) { return null; }
    public static Object y(Function a0, tl a1) { return null; }
}
