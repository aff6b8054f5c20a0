// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.core.adslib.sdk.admob.AdCallback;

/** No app-open ad is ever loaded: the splash progress runs straight to the end. */
public class AppOpenManager {
    public static boolean isAppHasBeenTakenToBackground;
    private static long lastTimeShowAds;
    private static boolean isIntertialAdsShowing, isAppInBackground, isOpenMainActity, isShowingAds, isAppOpenLoaded;
    private Class<?> mainActivitySkip;
    private String actionFromCustomViewAfterCall;

    public static long getLastTimeShowAds() { return lastTimeShowAds; }
    public static void setLastTimeShowAds(long time) { lastTimeShowAds = time; }
    public static void setIsIntertialAdsShowing(boolean showing) { isIntertialAdsShowing = showing; }
    public static boolean isAppIsInBackground() { return isAppInBackground; }
    public static boolean isIsOpenMainActity() { return isOpenMainActity; }
    public static boolean isIsShowingAds() { return isShowingAds; }
    public static boolean isIsAppOpenLoaded() { return isAppOpenLoaded; }
    public static void setIsAppHasBeenTakenToBackground(boolean value) { isAppHasBeenTakenToBackground = value; }

    public static void onCountdownError(AppOpenManager manager, OnCountdownAppOpenListener listener, Throwable error) {}

    public Class<?> getMainActivitySkip() { return mainActivitySkip; }
    public void setMainActivitySkip(Class<?> activityClass) { mainActivitySkip = activityClass; }
    public String getActionFromCustomViewAfterCall() { return actionFromCustomViewAfterCall; }

    public void clearDataBeforeInitSplash() {
        isOpenMainActity = false;
        isShowingAds = false;
        isAppOpenLoaded = false;
    }

    public void setProgressBarView(MySplashProgressListenner listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStartProgess(100);
            listener.onUpdateProgress(100);
            listener.onFinishProgress();
        });
    }

    public void showInterSplashWhenFinishProcess(Activity activity, AdCallback callback) {
        if (isOpenMainActity) return;
        isOpenMainActity = true;
        callback.onNextAction();
    }
}
