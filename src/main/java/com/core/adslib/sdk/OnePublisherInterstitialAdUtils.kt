/*
 * Loads one interstitial ad for a host activity and shows it when asked, reporting open, close and
 * reload requests to a listener supplied by the caller. The object observes its activity's
 * lifecycle from construction, so pause and resume flip a background flag and destroy drops the
 * held ad. init stores the ad unit id and starts a load. The load callback sets the loaded flags
 * and attaches the shared full-screen callback, which clears those flags again after a show,
 * dismiss or failure. showInterstitialAds also enforces a minimum gap since the last shown ad,
 * using a timestamp shared through AppOpenManager, while alwaysShowInterstitials skips that gap;
 * both answer at once through onAdsClose when isInAppPurchase is true.
 */
package com.core.adslib.sdk

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.core.adslib.sdk.FirebaseTracking.logEventFirebase
import com.core.adslib.sdk.nonecopy.AdsTestUtils.getAdsshow_delay
import com.core.adslib.sdk.nonecopy.AdsTestUtils.getAdstime_delay
import com.core.adslib.sdk.nonecopy.AdsTestUtils.getDefaultAdRequest
import com.core.adslib.sdk.nonecopy.AdsTestUtils.isInAppPurchase
import com.core.adslib.sdk.nonecopy.AdsTestUtils.logs
import com.core.adslib.sdk.openbeta.AppContext
import com.core.adslib.sdk.openbeta.AppOpenManager.getLastTimeShowAds
import com.core.adslib.sdk.openbeta.AppOpenManager.setIsIntertialAdsShowing
import com.core.adslib.sdk.openbeta.AppOpenManager.setLastTimeShowAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The lifecycle defaults to the activity's own, and the init block registers this object with it,
 * so the lifecycle callbacks below start without any extra call.
 */
class OnePublisherInterstitialAdUtils(
    val activity: AppCompatActivity,
    val lifecycle: Lifecycle = activity.lifecycle,
    val trackingName: String
) :
    DefaultLifecycleObserver {
    /**
     * Holds the ad from the latest successful load; it stays null until then and is set back to
     * null in onDestroy.
     */
    private var publisherInterstitialAd: InterstitialAd? = null

    var isAppInBackground = false
    private var isShowedAds = false

    /**
     * Ad unit id used for loading and for the revenue event; it stays empty until init runs, so
     * init should come before any reload or show.
     */
    private var popupId = ""

    private var onAdsListener: OnAdsPopupListener? = null
    /**
     * Cleared on show, dismiss and show failure, so canShowInterstitialAd stays false until the
     * next onAdLoaded.
     */
    private var isAdsLoaded = false
    private var isAdsLoading = false

    init {
        lifecycle.addObserver(this)
    }

    /**
     * The configured delay is in seconds and is scaled to milliseconds; with a delay of 30 and a
     * last show 20 s ago, 20000 > 30000 is false and no ad is shown.
     */
    private fun isAllowShowAdsInapp(): Boolean {
        val distanceTimeShowAds = System.currentTimeMillis() - getLastTimeShowAds()
        return distanceTimeShowAds > getAdstime_delay(
            AppContext.get().getContext()
        ) * 1000
    }

    private fun loadInterstitialAd() {
        // Offline, the method returns before touching any flag, so the loading and loaded flags
        // keep their earlier values.
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return
        }
        setIsIntertialAdsShowing(false)
        isAdsLoading = true
        isAdsLoaded = false
        val request = getDefaultAdRequest(AppContext.get().getContext())
        InterstitialAd.load(
            activity,
            popupId,
            request,
            object : InterstitialAdLoadCallback() {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    logEventFirebase(activity, "${trackingName}_ADS_FailedToLoad")
                    isAdsLoading = false
                    isAdsLoaded = false
                    logs(
                        TAG,
                        "onAdFailedToLoad: " + loadAdError.code + " msg: " + loadAdError.message
                    )
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    isAdsLoading = false
                    isAdsLoaded = true
                    logs(TAG, "onAdLoaded: ")

                    logEventFirebase(activity, "${trackingName}_ADS_LOADED")
                    publisherInterstitialAd = ad
                    // The callback is attached as soon as the ad arrives, so every later show
                    // reports back through the same handler.
                    publisherInterstitialAd!!.fullScreenContentCallback =
                        fullScreenContentCallback
                    // The revenue event reads responseInfo from the field at the moment the ad is
                    // paid, not from the ad passed to onAdLoaded.
                    publisherInterstitialAd!!.setOnPaidEventListener { adValue ->
                        AllAdsRevenueTracking.setRevenueAdmobEvent(
                            activity,
                            publisherInterstitialAd!!.responseInfo.loadedAdapterResponseInfo,
                            adValue,
                            "INTERSTITIAL",
                            popupId
                        )
                    }
                }
            }
        )
    }

    /**
     * Runs on the main thread because it updates the loading dialog and shows the ad; the
     * countdown only appears when the activity is a BaseAppAdsActivity.
     */
    private fun showAds(): Job = CoroutineScope(Dispatchers.Main).launch {
        if (activity is BaseAppAdsActivity) {
            val delay = getAdsshow_delay(activity)
            // The delay is in milliseconds and becomes whole ticks of one second: 1000 or less
            // gives 1 tick; 2500 gives 2 + 1 = 3 ticks, showing 3, 2 and then 1, so about 3 s pass
            // before the ad shows.
            val delay_second = if (delay <= 1000) 1 else (delay / 1000).toInt() + 1
            for (index in 0 until delay_second) {
                (activity as BaseAppAdsActivity).showLoadingAds(
                    activity.getString(R.string.publisher_type_your_string) + " ( " + (delay_second - index) + " )"
                )
                delay(1000)
            }
            (activity as BaseAppAdsActivity).hideLoadingAds()

        }
        // The field is read after the countdown, so if onDestroy cleared it in the meantime,
        // nothing is shown.
        publisherInterstitialAd?.show(activity)
    }

    /**
     * Same as showInterstitialAds, but it ignores the time gap and does not increase
     * ConstantAds.countEditor.
     */
    fun alwaysShowInterstitials(adsListener: OnAdsPopupListener) {
        if (isInAppPurchase(activity)) {
            adsListener.onAdsClose()
            return
        }

        if (canShowInterstitialAd()) {
            onAdsListener = adsListener
            showAds()
        } else {
            // When no ad is ready, a new load is started and the caller is released at once
            // through onAdsClose, so the caller never waits for the load.
            reloadAds()
            adsListener.onAdsClose()
        }
    }

    /**
     * Sets the id even for purchasers, so a later reload still has an id to use.
     */
    fun init(popInappId: String) {
        popupId = popInappId
        if (isInAppPurchase(activity)) {
            return
        }
        loadInterstitialAd()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        logs(TAG, "onAdCreate")
        isAppInBackground = false
        // Clears the app-wide showing flag when a new host activity is created.
        setIsIntertialAdsShowing(false)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        logs(TAG, "onAdStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        logs(TAG, "onAdResume")
        isAppInBackground = false
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        logs(TAG, "onAdPause")
        isAppInBackground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        logs(TAG, "onAdStop")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        logs(TAG, "onAdDestroy")
        isAppInBackground = true
        // Dropping the ad here makes canShowInterstitialAd false for any later show request.
        publisherInterstitialAd = null
    }

    /**
     * Used by the show methods when no ad is ready; it goes through loadInterstitialAd, so it also
     * does nothing while offline.
     */
    fun reloadAds() {
        if (!isAdsLoading || !isAdsLoaded) {
            logs(TAG, "reloadAds: ")
            loadInterstitialAd()
        }
    }

    fun showInterstitialAds(adsListener: OnAdsPopupListener) {
        if (isInAppPurchase(activity)) {
            adsListener.onAdsClose()
            return
        }
        if (isAllowShowAdsInapp() == false) {
            adsListener.onAdsClose()
            return
        }

        if (canShowInterstitialAd()) {
            // The counter is increased only on this gated path, before the countdown starts.
            ConstantAds.countEditor += 1
            onAdsListener = adsListener
            showAds()
        } else {
            reloadAds()
            adsListener.onAdsClose()
        }
    }

    private fun canShowInterstitialAd(): Boolean {
        // Both checks are needed: the field survives a show while the flag does not, and onDestroy
        // clears the field while leaving the flag as it was.
        return publisherInterstitialAd != null && isAdsLoaded
    }

    private val fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                super.onAdDismissedFullScreenContent()
                isShowedAds = false
                isAdsLoading = false
                isAdsLoaded = false
                logs(TAG, "AdDismissed")
                logEventFirebase(activity, "${trackingName}_ADS_CLOSE")
                setIsIntertialAdsShowing(false)
                // The timestamp is set again at dismissal, overwriting the one set on show, so the
                // gap in isAllowShowAdsInapp is measured from when the ad closed.
                setLastTimeShowAds(System.currentTimeMillis())
                // onAdsClose runs before onReloadPopupAds, and this class starts no new load here,
                // so loading the next ad is left to the listener.
                onAdsListener?.onAdsClose()
                onAdsListener?.onReloadPopupAds()


            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                super.onAdFailedToShowFullScreenContent(adError)
                isShowedAds = false
                isAdsLoading = false
                isAdsLoaded = false
                logs(TAG, "AdFailedToShow")
                // A failed show leaves the shared timestamp and the showing flag unchanged, so the
                // time gap is not used up.
                logEventFirebase(activity, "${trackingName}_ADS_FailedToShow")
                onAdsListener?.onAdsClose()
                onAdsListener?.onReloadPopupAds()
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                super.onAdShowedFullScreenContent()
                isShowedAds = true
                isAdsLoading = false
                isAdsLoaded = false
                logs(TAG, "AdShowed")
                logEventFirebase(activity, "${trackingName}_ADS_DISPLAYED")

                setIsIntertialAdsShowing(true)
                // Marks the ad as showing and stamps the time as it appears, so other code reading
                // AppOpenManager can see that an interstitial is on screen.
                setLastTimeShowAds(System.currentTimeMillis())
                onAdsListener?.onAdOpened()
            }
        }

    companion object {
        const val TAG = "OnePublisherInterstitialAdUtils"
    }
}
