/*
 * Lets one object stand in for many listener and callback interfaces, so a caller can register a
 * single instance wherever one of them is expected. Each instance pairs a receiver with an integer
 * selector, both fixed at construction. Every override casts the receiver to the type its handler
 * needs and passes the callback's arguments to a method named on that receiver's class. Where one
 * interface method serves several receivers, the selector picks the branch, and the last branch
 * takes every unmatched value. The receiver and selector must match the callback that fires, or
 * the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core.view.inputmethod

import android.content.ClipData
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.arch.core.util.Function
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.SpecialEffectsController

import com.android.volley.Response
import com.android.volley.VolleyError
import com.applovin.impl.sdk.ad.b
import com.applovin.impl.tl
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.appsflyer.internal.AFa1cSDK
import com.appsflyer.internal.AFe1kSDK
import com.appsflyer.internal.AFe1lSDK
import com.appvestor.adssdk.ads.manager.AdManager
import com.calldorado.Calldorado
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdResultSet
import com.calldorado.blocking.AZo
import com.calldorado.blocking.BlockActivity
import com.calldorado.blocking.CountryPickerListener
import com.calldorado.data.Country
import com.calldorado.search.Search
import com.calldorado.stats.PeriodicDauTutelaWorker
import com.calldorado.stats.PeriodicDauUmlautWorker
import com.calldorado.ui.aftercall.fragments.AftercallFragment
import com.calldorado.ui.debug_dialog_items.debug_fragments.AdFragment
import com.calldorado.ui.debug_dialog_items.waterfall.SpinnerAdapter
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.cards_page.CardsViewPage
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderViewPage
import com.calldorado.ui.views.WeatherCardLayout
import com.calldorado.ui.views.custom.DateTimePicker
import com.calldorado.util.StringUtil
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker
import com.core.adslib.sdk.OnePublisherInterstitialAdUtils
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.cyvara.audiorecorder.voicerecorder.app.ext.askPermissionFullScreenIntentAndBackMain
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity
import com.cyvara.audiorecorder.voicerecorder.app.inappupdate.InAppUpdate
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.LostRecordsPresenter
import com.cyvara.audiorecorder.voicerecorder.app.permission.LocationPermissionFragment
import com.cyvara.audiorecorder.voicerecorder.ARApplication
import com.cyvara.audiorecorder.voicerecorder.data.database.OnRecordsLostListener
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.play.core.common.IntentSenderForResultStarter

import java.io.File

import unnamed.AdCallback2
import unnamed.AppLogger
import unnamed.BooleanCallback
import unnamed.LostRecordsRunnable

// Shared callback; where one interface method serves several callers, [kind] selects the handler for [target].
class a_2 : InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, Function<Any?, Any?>, AFe1lSDK, AppLovinSdk.SdkInitializationListener, CountryPickerListener, PopupMenu.OnMenuItemClickListener, Search.h78, BooleanCallback, WeatherCardLayout.WeatherCardListener, SpinnerAdapter.OnDeleteClickListener, AdCallback2, StringUtil.CalculateSunTimeFinished, DateTimePicker.OnDateChangeListener, Response.ErrorListener, OnPaidEventListener, Calldorado.FullCallback, ActivityResultCallback<Any?>, IntentSenderForResultStarter, OnRecordsLostListener, FileDownloadTask.Callback, DaemonRequest.Callback, LoginClient.OnCompletedListener, ImageRequest.Callback, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Read only by d, onActivityResult and the GraphResponse onCompleted, where 8, 18, 21, 24 and
     * 25 pick a branch and any other value falls to the else branch.
     */
    @JvmField
    val kind: Int
    /**
     * Cast on every use to the type the called override needs; every cast is to a non-null type,
     * so a null target throws on any callback.
     */
    @JvmField
    val target: Any?

    constructor(obj: Any?, i: Int) {
        this.kind = i
        this.target = obj
    }

    override fun a() {
        AftercallFragment.j(target as AftercallFragment)
    }

    /**
     * Both the receiver and the input are cast before b.z runs, and its result is returned
     * unchanged as the function's value.
     */
    override fun apply(obj: Any?): Any? {
        return b.z(target as Function<*, *>, obj as tl)
    }

    override fun b(time: Long) {
        ReminderViewPage.a(target as ReminderViewPage, time)
    }

    override fun c(i: Int) {
        AdFragment.y0(target as AdFragment, i)
    }

    /**
     * Both branches act only when z is false; true is ignored. Selector 8 takes the Tutela worker,
     * and any other selector casts to the Umlaut worker.
     */
    override fun d(z: Boolean) {
        when (kind) {
            8 -> {
                val periodicDauTutelaWorker = target as PeriodicDauTutelaWorker
                if (!z) {
                    periodicDauTutelaWorker.c()
                }
            }
            else -> {
                val periodicDauUmlautWorker = target as PeriodicDauUmlautWorker
                if (!z) {
                    periodicDauUmlautWorker.c()
                }
            }
        }
    }

    override fun e(country: Country) {
        (target as AZo).c.e(country)
    }

    /**
     * Runs as a SynchronizationGuard critical section, so L() on the EventStore runs inside
     * whatever guard the caller holds, and its result becomes the section's result.
     */
    override fun execute(): Any? {
        return (target as EventStore).L()
    }

    /**
     * A null result set fails at the !! before the layout is touched. Any exception is caught and
     * nothing more happens.
     */
    override fun f(adResultSet: AdResultSet?) {
        val linearLayout = target as LinearLayout
        try {
            val result = adResultSet!!.b
            AppLogger.i("AdFragment", "createBiddingTestLayout: $adResultSet, $result, ${result.i()}")
            linearLayout.removeAllViews()
            linearLayout.addView(result.i())
        } catch (e: Exception) {

        }

    }

    /**
     * Selectors 18 and 21 ignore the result value. Every other selector reads it as a map whose
     * values are Boolean flags.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            18 -> {
                val homeActivity = target as HomeActivity
                homeActivity.askPermissionFullScreenIntentAndBackMain()
                return
            }
            21 -> {
                val appCompatActivity = target as AppCompatActivity
                // The result carries nothing for this case, so the overlay permission is checked
                // again, and Calldorado.e runs only when it is actually held.
                if (Settings.canDrawOverlays(appCompatActivity)) {
                    Calldorado.e(appCompatActivity)
                }
                return
            }
            else -> {
                val locationPermissionFragment = target as LocationPermissionFragment
                val map = result as Map<*, *>
                // The opt-in is reported only when every requested permission was granted
                if (!map.values.isEmpty() && map.values.all { it as Boolean }) {
                    // The isEmpty test is needed because all() is true on an empty collection. {}
                    // and {fine=true, coarse=false} both skip the event, while {fine=true,
                    // coarse=true} reports it.
                    Calldorado.d(locationPermissionFragment.requireContext(), "optin_permission_location_accepted_first")
                }
                // Home is started whatever the outcome, and finishing the host activity takes the
                // permission screen off the back stack.
                locationPermissionFragment.startActivity(Intent(locationPermissionFragment.requireActivity(), HomeActivity::class.java))
                locationPermissionFragment.requireActivity().finish()
                return
            }
        }
    }

    override fun h(str: String) {
        CardsViewPage.a(target as CardsViewPage, str)
    }

    /**
     * First a bundle with log level "inapp" is passed to n(), then the negation of flag D is
     * stored on the application.
     */
    override fun i() {
        val aRApplication = target as ARApplication
        val bundle = Bundle()
        bundle.putString("logLevelString", "inapp")
        val applicationContext = aRApplication.applicationContext
        CalldoradoApplication.r(applicationContext).a.d().n(bundle)
        // Negated once here; the same value then goes to both the application's v field and the ad
        // manager, so the two agree.
        val doNotSellMyData = !CalldoradoApplication.r(aRApplication).a.a().D
        val calldoradoApplication = CalldoradoApplication.r(aRApplication)
        calldoradoApplication.v = doNotSellMyData
        val adManager = calldoradoApplication.x
        // x may be null, in which case only v is updated.
        adManager?.setDoNotSellMyData(doNotSellMyData)
    }

    /**
     * Returns true only when performReceiveContent hands back null, meaning no content was left
     * unhandled; any remainder gives false.
     */
    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        val view = target as View
        // Flag 1 asks for read permission on the content URI before it is passed on
        if (Build.VERSION.SDK_INT >= 25 && i and 1 != 0) {
            try {
                inputContentInfoCompat.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The framework content info travels in a copy of the extras, so the caller's bundle
            // is not changed. Below API 25, or without flag 1, the extras pass through as given.
            val d = inputContentInfoCompat.unwrap() as Parcelable
            if (bundle == null) {
                bundle = Bundle()
            } else {
                bundle = Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", d)
        }
        val impl = inputContentInfoCompat
        val clipData = ClipData(impl.description, ClipData.Item(impl.contentUri))
        // Source 2 is ContentInfoCompat's input-method source, which marks the content as coming
        // from the keyboard.
        val builder = ContentInfoCompat.Builder(clipData, 2)
        builder.setLinkUri(impl.linkUri)
        builder.setExtras(bundle)
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Bridges the Play starter to the activity-result API. Only the sender is used; the request
     * code, fill-in intent, flags and options are not passed on, and nothing launches while
     * updateLauncher is null.
     */
    override fun startIntentSenderForResult(
        intentSender: IntentSender,
        i: Int,
        intent: Intent?,
        i2: Int,
        i3: Int,
        i4: Int,
        bundle: Bundle?
    ) {
        val inAppUpdate = target as InAppUpdate
        val builder = IntentSenderRequest.Builder(intentSender)
        builder.setFillInIntent(null)
        // A zero mask and zero values, so no intent flags are changed.
        builder.setFlags(0, 0)
        val build = builder.build()
        val updateLauncher = inAppUpdate.updateLauncher
        if (updateLauncher != null) {
            updateLauncher.launch(build)
        }
    }

    /**
     * Cancelling the signal cancels the special-effects operation directly.
     */
    override fun onCancel() {
        (target as SpecialEffectsController.Operation).cancel()
    }

    /**
     * The receiver must be a List; it and the downloaded file go together to TaskHandler.a.
     */
    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.a(target as List<*>, file)
    }

    /**
     * Selector 24 goes to the choose dialog and 25 to the create dialog; any other value goes to
     * the switch dialog. The response may be null and is passed on as is.
     */
    override fun onCompleted(response: GraphResponse?) {
        when (kind) {
            24 -> ContextChooseDialog.b(target as ContextChooseDialog, response)
            25 -> ContextCreateDialog.b(target as ContextCreateDialog, response)
            else -> ContextSwitchDialog.b(target as ContextSwitchDialog, response)
        }
    }

    /**
     * The error is logged twice, once with a fixed marker and once with its text. d is set to true
     * before c() runs, so the flag is already in place during that call.
     */
    override fun onErrorResponse(error: VolleyError) {
        val worker = target as CalldoradoCommunicationWorker
        AppLogger.i("CalldoradoCommunication", "Volley Error")
        AppLogger.i("CalldoradoCommunication", error.toString())
        worker.d = true
        worker.c()
    }

    /**
     * The presenter and list are wrapped in a LostRecordsRunnable, with 0 as its third argument,
     * and run through AndroidUtils.runOnUiThread.
     */
    override fun onLostRecords(list: List<*>) {
        val presenter = target as LostRecordsPresenter
        AndroidUtils.runOnUiThread(LostRecordsRunnable(presenter, list, 0))
    }

    /**
     * Returns b1's result as the flag for whether the menu click was handled.
     */
    override fun onMenuItemClick(item: MenuItem) = run {
        BlockActivity.b1(target as BlockActivity, item)
    }

    /**
     * Reports the paid value as an INTERSTITIAL revenue event for the utility's activity, with
     * null as the second argument and an empty string as the last.
     */
    override fun onPaidEvent(value: AdValue) {
        AllAdsRevenueTracking.setRevenueAdmobEvent((target as OnePublisherInterstitialAdUtils).activity, null, value, "INTERSTITIAL", "")
    }

    /**
     * The receiver is passed with the updated configuration to AFa1cSDK.g.
     */
    override fun onRemoteConfigUpdateFinished(sdk: AFe1kSDK) {
        AFa1cSDK.g(target as AFa1cSDK, sdk)
    }

    /**
     * Hands the finished configuration to AdManager.f along with the receiver.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AdManager.f(target as AdManager, configuration)
    }

    /**
     * The image response may be null and goes to ProfilePictureView.a unchecked.
     */
    override fun onCompleted(response: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    /**
     * The login result is not nullable here and goes straight to LoginFragment.i.
     */
    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.i(target as LoginFragment, result)
    }
}
