// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import java.util.Map;

public class gc {
    public static void A(AppLovinAdViewEventListener a0, AppLovinAd a1, AppLovinAdView a2, AppLovinAdViewDisplayErrorCode a3) {}
    public static void B(AppLovinAdDisplayListener a0, AppLovinAd a1) {}
    public static void C(boolean a0, MaxNativeAdListener a1, MaxAd a2) {}
    public static void D(boolean a0, MaxAdListener a1, MaxAd a2) {}
    public static void E(AppLovinAdDisplayListener a0, AppLovinAd a1) {}
    public static void F(boolean a0, MaxAdListener a1, MaxAd a2) {}
    public static void G(AppLovinBidTokenCollectionListener a0, String a1) {}
    public static void H(boolean a0, MaxAdExpirationListener a1, MaxAd a2, MaxAd a3) {}
    public static void I(AppLovinAdViewEventListener a0, AppLovinAd a1, AppLovinAdView a2) {}
    public static void J(boolean a0, MaxAdRequestListener a1, String a2) {}
    public static void K(boolean a0, MaxAdListener a1, MaxAd a2) {}
    public static void L(boolean a0, MaxNativeAdListener a1, MaxAd a2) {}
    public static void O(boolean a0, MaxAdListener a1, MaxAd a2) {}
    public static void P(boolean a0, MaxNativeAdListener a1, MaxNativeAdView a2, MaxAd a3) {}
    public static void d(boolean a0, MaxAdRevenueListener a1, MaxAd a2) {}
    public static void g(AppLovinAdViewEventListener a0, AppLovinAd a1, AppLovinAdView a2) {}
    public static void h(AppLovinAdViewEventListener a0, AppLovinAd a1, AppLovinAdView a2) {}
    public static void i(boolean a0, MaxAdListener a1, MaxAd a2) {}
    public static void j(AppLovinAdRewardListener a0, AppLovinAd a1, Map a2) {}
    public static void k(boolean a0, MaxAdListener a1, String a2, MaxError a3) {}
    public static void l(AppLovinAdRewardListener a0, AppLovinAd a1, Map a2) {}
    public static void m(boolean a0, MaxAdListener a1, MaxAd a2) {}
    public static void n(boolean a0, MaxAdListener a1, MaxAd a2) {}
    public static void q(boolean a0, MaxAdListener a1, MaxAd a2, MaxError a3) {}
    public static void r(boolean a0, MaxNativeAdListener a1, String a2, MaxError a3) {}
    public static void v(AppLovinAdRewardListener a0, AppLovinAd a1, Map a2) {}
    public static void w(boolean a0, MaxAdListener a1, MaxAd a2, MaxReward a3) {}
    public static void x(AppLovinBidTokenCollectionListener a0, String a1) {}
    public static void y(boolean a0, MaxAdListener a1, MaxAd a2) {}
}
