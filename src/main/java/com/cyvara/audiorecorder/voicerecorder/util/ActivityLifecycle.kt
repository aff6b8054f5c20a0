/*
 * Counts how many times HomeActivity has been resumed during its current instance, as app-wide
 * activity lifecycle callbacks. The count goes back to zero when a HomeActivity is created or
 * destroyed and goes up by one on each resume, so the first display after creation reads 1. Other
 * activities leave the count unchanged.
 */
package com.cyvara.audiorecorder.voicerecorder.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity
import com.cyvara.audiorecorder.voicerecorder.app.permission.PermissionActivity
import com.cyvara.audiorecorder.voicerecorder.app.splash.SplashActivity
import com.cyvara.audiorecorder.voicerecorder.onboarding.LanguageAdsAct
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity

class ActivityLifecycle: Application.ActivityLifecycleCallbacks {
    /**
     * Public and mutable, so readers see the live count; e.g. create, resume, pause, resume gives
     * 2.
     */
    var resumedHomeCount = 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if(activity is HomeActivity) {
            resumedHomeCount = 0
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if(activity !is SplashActivity && activity !is AdActivity && activity !is AudienceNetworkActivity &&
            activity !is PermissionActivity && activity !is LanguageAdsAct
        ) {

        }
    }

    override fun onActivityResumed(activity: Activity) {
        if(activity is HomeActivity) {
            resumedHomeCount++
            Log.i("TAG", "onActivityResumedádvaw: $resumedHomeCount")
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        if(activity !is SplashActivity && activity !is AdActivity && activity !is AudienceNetworkActivity &&
            activity !is PermissionActivity && activity !is LanguageAdsAct
        ) {

        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clearing on destroy as well as on create keeps a count from carrying over to a recreated
        // HomeActivity.
        if(activity is HomeActivity) {
            resumedHomeCount = 0
        }
    }

}
