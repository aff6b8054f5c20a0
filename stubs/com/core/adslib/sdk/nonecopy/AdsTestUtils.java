// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk.nonecopy;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import java.util.Arrays;
import java.util.List;

/** Ad switches at their defaults (no remote config). The purchase flag stays false unless a test sets it. */
public class AdsTestUtils {
    private static final List<String> EU = Arrays.asList("at", "be", "bg", "hr", "cy", "cz", "dk", "ee", "fi", "fr", "de",
            "gr", "hu", "ie", "it", "lv", "lt", "lu", "mt", "nl", "pl", "pt", "ro", "sk", "si", "es", "se", "is", "li", "no", "gb", "ch");
    private static boolean inAppPurchase;
    private static boolean forceShowOpenBeta;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ads_test_utils", Context.MODE_PRIVATE);
    }

    public static AdRequest getDefaultAdRequest(Context context) { return new AdRequest.Builder().build(); }
    public static String getRewardAdsId(Context context) { return ""; }
    public static String[] getPopInAppDetailAds(Context context) { return new String[]{""}; }

    public static long getAdsshow_delay(Context context) { return 1000; }
    public static long getAdstime_delay(Context context) { return 30; }
    public static int getCount_editor(Context context) { return 1; }

    public static boolean getIs_show_exit_ads(Context context) { return false; }
    public static boolean getIs_show_exit_dlg(Context context) { return true; }

    public static boolean isInAppPurchase(Context context) { return inAppPurchase; }
    public static void setInAppPurchase(Context context, boolean purchased) { inAppPurchase = purchased; }

    public static boolean isNetworkCountryInEU(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getNetworkCountryIso();
        return iso != null && EU.contains(iso.toLowerCase());
    }

    public static boolean isRateAppDisable(Context context) { return prefs(context).getBoolean("rate_app_disable", false); }
    public static void setRateAppDisable(Context context, boolean disable) { prefs(context).edit().putBoolean("rate_app_disable", disable).apply(); }
    public static String getMsgRateAppGood(Context context) { return ""; }
    public static String getMsgRateAppNormal(Context context) { return ""; }
    public static String getMsgRateAppNotGood(Context context) { return ""; }

    public static int isShowChooseLanguage(Context context) { return 1; }
    public static int isShowBtnBackinLanguage(Context context) { return 0; }

    public static void initNewUserInstallApp(Context context) {
        SharedPreferences p = prefs(context);
        if (!p.contains("first_install_time")) p.edit().putLong("first_install_time", System.currentTimeMillis()).apply();
    }

    public static void setFoceShowOpenBetaByApp(Context context, boolean force) { forceShowOpenBeta = force; }
    public static boolean getAllCaseShowOpenBeta() { return false; }

    public static void logs(String message) { Log.d("AdsTestUtils", String.valueOf(message)); }
    public static void logs(String tag, String message) { Log.d(tag, String.valueOf(message)); }
}
