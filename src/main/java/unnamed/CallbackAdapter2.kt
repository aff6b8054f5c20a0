/*
 * Adapts one target object to many callback interfaces: each override casts `target` to the type
 * that callback expects and forwards to a call on it, or to a static helper that takes it. Where
 * one interface serves several targets, the `type` passed at construction picks the branch, and
 * any value without its own branch falls to the last one. The same instance can be handed to
 * whichever API expects one of these interfaces. A target or argument of the wrong type fails with
 * ClassCastException at the cast. The bottom sheet toggle and the two native ad paths carry most
 * of the logic.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.arch.core.util.Function
import androidx.core.graphics.ColorUtils
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.calldorado.CalldoradoApplication
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding
import com.calldorado.stats.StatsReceiver
import com.calldorado.ui.data_models.ColorCustomization
import com.calldorado.util.ViewUtil
import com.cyvara.audiorecorder.voicerecorder.app.inappupdate.InAppUpdate
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.huawei.hms.audioeditor.sdk.HAETimeLine
import com.huawei.hms.audioeditor.sdk.s_2
import com.vungle.ads.BannerView
import com.vungle.ads.VungleBannerView
import com.vungle.ads.internal.ImpressionTracker
import com.vungle.ads.internal.platform.AndroidPlatform
import java.util.concurrent.CountDownLatch
import okhttp3.Call
import okhttp3.EventListener
import org.json.JSONArray

class CallbackAdapter2(
    val target: Any?,
    val type: Int
): Function<Any?, Any?>, OnCompleteListener<Any?>, NativeAd.OnNativeAdLoadedListener, OnSuccessListener<Any?>,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, s_2,
    com.huawei.hms.network.embedded.m9.b, ImpressionTracker.ImpressionListener, EventListener.Factory {

    // Moves the bottom sheet to its next state when the drag handle is activated
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Returns false without changing state when the handle is not interactable; the `!!` calls
        // throw if the handle has no bottom sheet behavior attached.
        val handleView = target as BottomSheetDragHandleView
        if (!handleView.interactable) {
            return false
        }
        // A sheet that is not fit-to-contents has a half-expanded stop, so presses route through
        // state 6 (half expanded) instead of switching straight between 3 (expanded) and 4
        // (collapsed).
        val halfExpandable = !handleView.bottomSheetBehavior!!.isFitToContents()
        val bottomSheetBehavior: BottomSheetBehavior<*> = handleView.bottomSheetBehavior!!
        val state = bottomSheetBehavior.getState()
        // For example, collapsed (4) with fit-to-contents goes to expanded (3), and expanded (3)
        // without fit-to-contents goes to half expanded (6). Any other state, such as 6, goes to 3
        // when clickToExpand is set and to 4 otherwise.
        bottomSheetBehavior.setState(
            if (state == 4) {
                if (!halfExpandable) 3 else 6
            } else if (state == 3) {
                if (!halfExpandable) 4 else 6
            } else {
                if (!handleView.clickToExpand) 4 else 3
            }
        )
        return true
    }

    /**
     * Forwards the callback to the static helper, with the target timeline as its only argument.
     */
    override fun a() {
        HAETimeLine.a(target as HAETimeLine)
    }

    /**
     * Picks the forwarding call by `type`: 0 passes the input as a JSONArray and 1 as a tl, while
     * any other value treats the target itself as a Function.
     */
    override fun apply(input: Any?): Any? {
        when(type) {
            0 -> return AppLovinNativeAdImpl.a(target as AppLovinNativeAdImpl, input as JSONArray)
            1 -> return AppLovinNativeAdImpl.b(target as AppLovinNativeAdImpl, input as tl)
            else -> return AppLovinNativeAdImpl.y(target as Function<Any?, Any?>, input as tl)
        }
    }

    /**
     * Draws the navigation view's contents onto the supplied canvas by calling its dispatchDraw
     * directly.
     */
    override fun run(canvas: Canvas) {
        (target as NavigationView).dispatchDraw(canvas)
    }

    /**
     * Runs as a critical section under the synchronization guard. `type` 0 returns null after its
     * call, 1 returns the store's result, and any other value passes each context from the
     * initializer's `b.N()`, with the value 1, to `c.a`.
     */
    override fun execute(): Any? {
        when(type) {
            0 -> {
                (target as Uploader).i.s()
                return null
            }
            1 -> return (target as ClientHealthMetricsStore).t()
            else -> {
                val initializer = target as WorkInitializer
                for (transportContext: TransportContext in initializer.b.N()) {
                    initializer.c.a(
                        transportContext,
                        1
                    )
                }
                return null
            }
        }
    }

    override fun then(result: Any?): Task<Any?> {
        // Chains the fetch response and the fetched container into the next task; the unchecked
        // cast widens the result to Task<Any?> to match the interface.
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, result as ConfigContainer) as Task<Any?>
    }

    /**
     * Builds the listener for each call by passing the target and the call to the static factory.
     */
    override fun create(call: com.huawei.hms.network.embedded.z8): com.huawei.hms.network.embedded.m9 {
        return com.huawei.hms.network.embedded.m9.a(target as com.huawei.hms.network.embedded.m9, call)
    }

    override fun create(call: Call): EventListener {
        // Every call receives the same target listener, so any state that listener keeps is shared
        // across all calls.
        return target as EventListener
    }

    override fun onComplete(task: Task<Any?>) {
        // The cast only checks the target's type and throws ClassCastException on a mismatch. The
        // task's outcome is not read, so the same message is logged on success and on failure.
        target as RemoteConfigLoader
        AppLogger.i("CdoRemoteConfig", "fetch: variant = 4")
    }

    override fun onSuccess(result: Any?) {
        try {
            when(type) {
                0 -> {
                    // With `type` 0 the result must be an AppUpdateInfo. The update flow starts
                    // only when its `a` equals 2, the options built from AppUpdateOptions.c(1)
                    // give a non-null result, and the update holds a non-null manager.
                    val update = target as InAppUpdate
                    val appUpdateInfo: AppUpdateInfo = result as AppUpdateInfo
                    Log.i("TAG", "sdgasdgag:0 " + appUpdateInfo.a)
                    //check update cập nhật
                    if (appUpdateInfo.a == 2 && appUpdateInfo.a(AppUpdateOptions.c(1).a()) != null){
                        Log.i("TAG", "sdgasdgag:qưe ")
                        val appUpdateManager: AppUpdateManager? = update.appUpdateManager
                        if (appUpdateManager != null) {
                            val options = AppUpdateOptions.c(1).a()
                            appUpdateManager.a(appUpdateInfo, update.updateLauncher, options)
                        }
                    }

                }
                else -> {
                    // Any other `type` hands the app set ID result to the platform's static
                    // helper.
                    AndroidPlatform.b(target as AndroidPlatform, result as AppSetIdInfo)
                }
            }
            return
        } catch (th: Throwable) {
            // rethrow throws the original throwable itself, so callers see the same exception,
            // checked or not, rather than a wrapper.
            throw rethrow(th)
        }
    }

    /**
     * Selects the continuation by `type`: 7 passes the target as a coordinator and 8 as a latch,
     * while any other value treats the target as a Task. The target casts are nullable, so a null
     * target reaches the helper.
     */
    override fun then(task: Task<Any?>): Any? {
        when (type) {
            7 -> {
                return SessionReportingCoordinator.a(target as SessionReportingCoordinator?, task)
            }
            8 -> {
                return Utils.c(target as CountDownLatch?, task)
            }
            else -> {
                return FirebaseRemoteConfig.h(target as Task<Any?>?, task)
            }
        }
    }

    /**
     * Routes the impression by `type`: 13 to a BannerView, 14 to a Vungle native ad, and any other
     * value to a VungleBannerView.
     */
    override fun onImpression(view: View) {
        when(type){
            13 -> BannerView.a(target as BannerView, view)
            14 -> com.vungle.ads.NativeAd.c(target as com.vungle.ads.NativeAd, view)
            else -> VungleBannerView.a(target as VungleBannerView, view)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // Hands the deferred provider, together with the target proxy, to the static helper once
        // the provider is available.
        CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // `type` 1 finishes a DFP native load; any other value renders the ad for the bidding
        // loader into its container.
        when(type) {
            1 -> {
                val loader = target as DfpNativeLoader
                AppLogger.i(loader.tag, "onUnifiedNativeAdLoaded()  ${Thread.currentThread()}")
                // Context and ad size are set on the builder before setup and populate, and the
                // built view is then stored in both nativeAdView and adView.
                val builder = NativeAdViewBuilder()
                val context = loader.context
                builder.context = context
                val adSize = loader.adSize
                builder.adSize = adSize
                AppLogger.i("XpL", "adSize = $adSize")
                builder.setup()
                builder.populate(nativeAd)
                val adView = builder.nativeAdView
                loader.nativeAdView = adView
                loader.adView = adView
                AdEventLogger.log(context, "DFPNativeLoader", "onAdLoaded()", "ad succes")
                val profile = loader.adProfileModel
                // A null profile reports empty strings for the last two stats fields.
                StatsReceiver.a(
                    loader.context,
                    profile,
                    "ad_loaded",
                    "dfpnative",
                    if (profile == null) "" else profile.o,
                    if (profile == null) "" else profile.D
                )
                loader.logEvent("onAdLoaded")
                // isLoaded is set before the listener fires, so code run from onLoaded already
                // sees the loader as loaded.
                loader.isLoaded = true
                loader.loadListener.onLoaded()
            }
            else -> {
                val loader = target as NativeBiddingAdLoader
                // Storing the ad first lets every later step read it back through loader.nativeAd.
                loader.nativeAd = nativeAd
                val container = loader.container
                AppLogger.i(
                    "BiddingAdLoader",
                    "displayNativeAd: parent = $container, native = $nativeAd, provider = " +
                        nativeAd.responseInfo?.mediationAdapterClassName
                )
                val inflater = container.context.getSystemService("layout_inflater") as LayoutInflater
                // Inflated with no parent and not attached, so the container stays untouched until
                // the final swap.
                val binding = CdoNativeAdLayout2Binding.inflate(inflater, null, false)
                val context = loader.context
                val application = CalldoradoApplication.r(context)
                // Text defaults to opaque black (-16777216, which is 0xFF000000). The background
                // falls back to the same value when no color customization is available.
                var textColor = -16777216
                val customization: ColorCustomization? = application?.q()
                val backgroundColor = if (customization != null) customization.q(context) else -16777216
                // Contrast is computed only for an opaque background, so any alpha below 255
                // throws before any view is filled.
                if (Color.alpha(backgroundColor) != 255) {
                    throw IllegalArgumentException(
                        "background can not be translucent: #" + Integer.toHexString(backgroundColor)
                    )
                }
                // Use white text when its contrast against the background is high enough
                val foregroundLuminance =
                    ColorUtils.calculateLuminance(if (Color.alpha(-1) < 255) ColorUtils.compositeColors(-1, backgroundColor) else -1) + 0.05
                // Worked example: a black background gives (1.0 + 0.05) / (0 + 0.05) = 21, above
                // 1.5, so the text turns white (-1). A pure white background gives 1.05 / 1.05 =
                // 1, so the text stays black. White is opaque, so the composite branch is never
                // taken.
                val backgroundLuminance = 0.05 + ColorUtils.calculateLuminance(backgroundColor)
                if (Math.max(foregroundLuminance, backgroundLuminance) /
                    Math.min(foregroundLuminance, backgroundLuminance) > 1.5
                ) {
                    textColor = -1
                }
                binding.nativeTemplate1TitleTv.text = loader.nativeAd?.headline
                binding.nativeTemplateRoot.setHeadlineView(binding.nativeTemplate1TitleTv)
                val advertiser = loader.nativeAd?.advertiser
                // An empty or missing advertiser hides the sponsored label (8 is View.GONE)
                // instead of registering it.
                if (advertiser != null && advertiser.length > 0) {
                    binding.nativeTemplate1SponsoredTv.text = loader.nativeAd?.advertiser
                    binding.nativeTemplateRoot.setAdvertiserView(binding.nativeTemplate1SponsoredTv)
                } else {
                    binding.nativeTemplate1SponsoredTv.visibility = 8
                }
                binding.nativeTemplate1BodyTv.text = loader.nativeAd?.body
                binding.nativeTemplateRoot.setBodyView(binding.nativeTemplate1BodyTv)
                binding.nativeTemplate1CtaBtn.text = loader.nativeAd?.callToAction
                binding.nativeTemplate1CtaBtn.setTextColor(textColor)
                val ctaButton: View = binding.nativeTemplate1CtaBtn
                // Darkened background color for the pressed state
                val pressedColor = try {
                    // Each channel is scaled by 0.7 and rounded, so red 200 becomes 140. Alpha is
                    // kept, and any exception falls back to the plain background color.
                    Color.argb(
                        Color.alpha(backgroundColor),
                        Math.min(Math.round(Color.red(backgroundColor) * 0.7f), 255),
                        Math.min(Math.round(Color.green(backgroundColor) * 0.7f), 255),
                        Math.min(Math.round(Color.blue(backgroundColor) * 0.7f), 255)
                    )
                } catch (e: Exception) {
                    backgroundColor
                }
                val drawable = StateListDrawable()
                // The pressed entry is added first because a StateListDrawable picks the first
                // matching entry, and the empty state set matches every state.
                drawable.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
                drawable.addState(IntArray(0), ColorDrawable(backgroundColor))
                ctaButton.background = drawable
                binding.nativeTemplateRoot.setCallToActionView(binding.nativeTemplate1CtaBtn)
                val currentAd = loader.nativeAd
                // The media view is registered only when the ad carries media content.
                if (currentAd != null) {
                    val mediaContent: MediaContent? = currentAd.mediaContent
                    if (mediaContent != null) {
                        binding.nativeTemplate1Media.setMediaContent(mediaContent)
                        binding.nativeTemplateRoot.setMediaView(binding.nativeTemplate1Media)
                    }
                }
                ViewUtil.c(binding.nativeTemplateDfpAttributionTv.background, backgroundColor)
                binding.nativeTemplateDfpAttributionTv.setTextColor(textColor)
                val adapterClassName = loader.nativeAd?.responseInfo?.mediationAdapterClassName
                // Ads served through the AdMob adapter drop the top spacer view.
                if (adapterClassName == "com.google.ads.mediation.admob.AdMobAdapter") {
                    AppLogger.i("BiddingAdLoader", "buildNativeLayout: DFP layout")
                    binding.nativeTemplateTopSpaceView.visibility = 8
                }
                val loadedAd = loader.nativeAd
                if (loadedAd != null) {
                    // setNativeAd is called only after every asset view has been registered on the
                    // root.
                    binding.nativeTemplateRoot.setNativeAd(loadedAd)
                }
                // Clearing the container first leaves the new ad layout as its only child.
                container.removeAllViews()
                container.addView(binding.root)
            }
        }
    }

    /**
     * Throws the given throwable as is. The declared RuntimeException is never returned, and the
     * caller's `throw` only gives the catch block an expression of the right type.
     */
    private fun rethrow(th: Throwable): RuntimeException {
        throw th
    }
}
