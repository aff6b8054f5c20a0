/*
 * Chooses, per interstitial request, between an IronSource interstitial and the AdManager home
 * popup, based on a stored preference flag. In the IronSource path, showAds first passes a
 * frequency gate built on the shared counter ConstantAds.countEditor. It then checks that an ad is
 * loaded and installs a listener that logs Firebase events through logAdEvent, reloads through
 * preloadInterstitial and hands control back. On a BaseAppAdsActivity it shows a countdown before
 * the ad. The caller resumes through its onAdsClose, which is called on the skip, not-ready,
 * show-failure and close paths.
 */
package com.cyvara.audiorecorder.voicerecorder.ironsource

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.core.adslib.sdk.AdManager
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.ConstantAds
import com.core.adslib.sdk.OnAdsPopupListener
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.cyvara.audiorecorder.voicerecorder.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IronSourceHelper {
    companion object {


        /**
         * Missing key defaults to false, so the AdManager popup branch is used until the flag is
         * stored as true.
         */
        fun isInterShowEnabled(context: Context): Boolean =
            context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean(
                "is_show_inter_iron_source", false
            )

        /**
         * Loads only when nothing is ready; the listener installed here has empty callbacks, so
         * load results from this path are not reported.
         */
        fun preloadInterstitial() {
            if (!IronSource.isInterstitialReady()) {
                IronSource.loadInterstitial()
                IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
                    override fun   onAdReady(adInfo: AdInfo){

                    }
                    override fun   onAdLoadFailed(ironSourceError: IronSourceError){

                    }
                    override fun   onAdOpened(adInfo: AdInfo){

                    }
                    override fun   onAdShowSucceeded(adInfo: AdInfo){

                    }
                    override fun   onAdShowFailed(ironSourceError: IronSourceError, adInfo: AdInfo){

                    }
                    override fun   onAdClicked(adInfo: AdInfo){

                    }
                    override fun   onAdClosed(adInfo: AdInfo){

                    }
                })
            }
        }

        /**
         * Writes to the test log and to Firebase with an empty bundle; exceptions are printed
         * rather than thrown, so ad callbacks that call this keep running.
         */
        fun logAdEvent(context: Activity, eventName: String) {
            AdsTestUtils.logs("adsTracking", eventName)
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                firebaseAnalytics.logEvent(eventName, bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun showAds(
            activity: Activity,
            adManager: AdManager,
            nameSrc: String,
            nameFunction: String,
            listener: InterIronSourceListener
        ) {
            if (isInterShowEnabled(activity)) {
                // Runs on the main dispatcher because it updates the loading views and suspends
                // with delay during the countdown.
                CoroutineScope(Dispatchers.Main).launch {
                    // Frequency gate: with a count of 3, countEditor 0 shows, 1 and 2 are skipped
                    // (each incremented), and 3 shows again, so one request in three reaches the
                    // ad.
                    if (ConstantAds.countEditor % AdsTestUtils.getCount_editor(activity) != 0) {
                        ConstantAds.countEditor++
                        listener.onAdsClose()
                        return@launch
                    }

                    // Returns without advancing countEditor, so the next request faces the same
                    // gate value.
                    if (!IronSource.isInterstitialReady()) {
                        listener.onAdsClose()
                        return@launch
                    }

                    // Installed just before showing so callbacks report with this request's
                    // nameSrc, nameFunction and listener.
                    IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
                        override fun onAdReady(adInfo: AdInfo?) {
                            logAdEvent(activity, "ADS_LOADED")
                        }

                        override fun onAdLoadFailed(error: IronSourceError?) {
                            logAdEvent(activity, "ADS_LOAD_FAILED")
                        }

                        override fun onAdOpened(adInfo: AdInfo?) {
                        }

                        override fun onAdShowSucceeded(adInfo: AdInfo?) {
                            // Whitespace is stripped from the network name, e.g. nameSrc "HOME",
                            // nameFunction "SAVE", network "Iron Source" gives
                            // "HOME_ADS_DISPLAYED_SAVE_IronSource".
                            logAdEvent(
                                activity,
                                "$nameSrc" + "_ADS_DISPLAYED_$nameFunction" + "_" + adInfo?.adNetwork!!.replace("\\s+".toRegex(), "")
                            )
                        }

                        override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
                            // Reloads and lets the caller continue without advancing countEditor,
                            // so a failed show does not use up the next slot.
                            preloadInterstitial()
                            listener.onAdsClose()
                            logAdEvent(
                                activity,
                                "$nameSrc" + "_ADS_SHOW_FAIL_" + adInfo?.adNetwork!!.replace("\\s+".toRegex(), "")
                            )
                        }

                        override fun onAdClicked(adInfo: AdInfo?) {
                        }

                        // Advancing the counter here starts the next run of skipped requests.
                        override fun onAdClosed(adInfo: AdInfo?) {
                            preloadInterstitial()
                            ConstantAds.countEditor++
                            listener.onAdsClose()
                        }

                    })

                    if (activity is BaseAppAdsActivity) {
                        val adsDelayTime = AdsTestUtils.getAdsshow_delay(activity)
                        // Whole seconds plus one beyond 1000 ms: 800 gives 1, 2500 gives 3, 3000
                        // gives 4.
                        var delaySeconds = if (adsDelayTime <= 1000) 1 else (adsDelayTime / 1000).toInt() + 1

                        for (i in 0 until delaySeconds) {
                            // The label counts down the remaining seconds, e.g. 3, 2, 1 for
                            // delaySeconds 3.
                            activity.showLoadingAds(activity.getString(R.string.msg_loading) + " ( ${delaySeconds - i} )" )
                            delay(1000)
                        }
                        activity.hideLoadingAds()
                        IronSource.showInterstitial()
                        return@launch
                    }
                    IronSource.showInterstitial()
                }

            } else {
                // Popup path: the counter advances only when the popup reports closing, then the
                // caller is resumed.
                adManager.showPopupHome(object : OnAdsPopupListener {
                    override fun onReloadPopupAds() {}
                    override fun onAdsClose() {
                        ConstantAds.countEditor++
                        listener.onAdsClose()
                    }
                    override fun onAdOpened() {}
                })
            }
        }
    }
}
