/*
 * Adapts one object to many callback interfaces: each override casts the constructor's first and
 * second values to the types that callback needs, then either forwards them with the callback
 * argument to a static helper or runs the work inline. Where an interface serves more than one
 * use, as in execute and then, kind picks the branch. The creator must pair first and second with
 * the interface the instance is handed out as; any mismatch fails with ClassCastException only
 * when that callback fires. Callbacks share no state beyond these three fields.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.applovin.impl.sdk.ad.AppLovinAdImpl
import com.applovin.impl.tl
import com.calldorado.Calldorado
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AZo
import com.calldorado.configs.AdConfig
import com.calldorado.configs.Configs
import com.calldorado.configs._Pb
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.CampaignUtil
import com.calldorado.util.GenericCompletedListener
import com.calldorado.util.IntentUtil
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.core.adslib.sdk.openbeta.OnCountdownAppOpenListener
import com.core.adslib.sdk.openbeta.SplashBaseActivity
import com.cyvara.audiorecorder.voicerecorder.ARApplication
import com.cyvara.audiorecorder.voicerecorder.app.permission.CheckCalldoradoPermission
import com.cyvara.audiorecorder.voicerecorder.app.trim.TrimRecordActivity
import com.cyvara.audiorecorder.voicerecorder.app.view.WaveformViewEdit
import com.cyvara.audiorecorder.voicerecorder.data.Prefs
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils
import com.cyvara.audiorecorder.voicerecorder.util.SharePref
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.Calendar
import java.util.Date
import unnamed.AppLogger
import unnamed.BooleanCallback
import unnamed.SprintTimer
import unnamed.StringUtils2
import unnamed.SwitchRunnable
import unnamed.TimerController
import kotlinx.coroutines.Deferred

/**
 * Shared holder for several callbacks; [kind] picks the body where one interface has more than one use.
 */
class ForwardingListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, GenericCompletedListener,
    BooleanCallback, SprintTimer.Listener, CampaignUtil.ReferralListener, Consumer<Any>,
    GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, OnCompleteListener<Any?>,
    ActivityResultCallback<Any?>, AndroidUtils.OnSetNameClickListener, ViewIndexingTrigger.OnShakeListener,
    FileDownloadTask.Callback, SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?> {

    /**
     * Saves the trimmed region under a new name; if the name equals the original ignoring case,
     * nothing happens and no dialog appears.
     */
    override fun onSetName(name: String?) {
        val activity = first as TrimRecordActivity
        val originalName = second as String
        if (!originalName.equals(name, ignoreCase = true)) {
            val startSeconds = activity.waveformView.pixelsToSeconds(activity.startPosition)
            val endSeconds = activity.waveformView.pixelsToSeconds(activity.endPosition)
            val waveformView: WaveformViewEdit = activity.waveformView
            val sampleRate = waveformView.sampleRate
            val samplesPerFrame = waveformView.samplesPerFrame
            // Converts seconds to frame indices, rounding to nearest; with sampleRate 44100 and
            // 1152 samples per frame, a 1.0 s start gives 38.78, truncated to 38.
            val startFrame = (startSeconds * 1.0 * sampleRate / samplesPerFrame + 0.5).toInt()
            // The end is pulled back 0.04 s before conversion; a 3.0 s end becomes 2.96 s, 113.81,
            // then frame 113, so 75 frames are written.
            val endFrame = ((endSeconds - 0.04) * 1.0 * sampleRate / samplesPerFrame + 0.5).toInt()
            // The dialog is created, styled, made non-cancelable and shown before the synchronous
            // write, so it is already on screen before writing starts.
            activity.progressDialog = ProgressDialog(activity)
            activity.progressDialog.setProgressStyle(0)
            activity.progressDialog.setTitle("Saving....")
            activity.progressDialog.isIndeterminate = true
            activity.progressDialog.setCancelable(false)
            activity.progressDialog.show()
            // 8 is View.GONE, so the playback controls are removed from layout while saving.
            activity.controlsView.visibility = 8
            activity.outputPath = activity.fileManager.createFile(name).absolutePath + ".mp3"
            if (activity.outputPath != null) {
                val file = File(activity.outputPath)
                try {
                    activity.soundFile.writeFile(file, startFrame, endFrame - startFrame)
                } catch (e: Exception) {
                    // A failed write deletes any partial output; the dialog is still dismissed and
                    // onFileSaved still receives the file whether or not the write succeeded.
                    if (file.exists()) {
                        file.delete()
                    }
                    e.printStackTrace()
                }
                activity.progressDialog.dismiss()
                activity.fileManager.onFileSaved(file)
            }
        }
    }

    /**
     * Forwards a countdown stream error to the app-open manager together with its listener; the
     * error must be a Throwable.
     */
    override fun accept(error: Any) = AppOpenManager.onCountdownError(
        first as AppOpenManager,
        second as OnCountdownAppOpenListener,
        error as Throwable
    )

    override fun apply(input: Any?): Any? = AppLovinAdImpl.b(
        first as String,
        second as String,
        input as tl
    )

    /**
     * Handles the advertising ID result: the ID and the inverse of the limit-ad-tracking flag are
     * written to the ad config only when info is non-null, otherwise only a log line is produced.
     */
    override fun b(info: AdvertisingIdClient.Info?) {
        val cfg = first as Configs
        val listener = second as CampaignUtil.ReferralListener?
        if (info != null) {
            val config: AdConfig = cfg.g()
            config.p = info.id
            config.j("advertisingID", config.p, true, false)
            // Stores advertisingON as true when the user has not limited ad tracking.
            cfg.g().j("advertisingON", !info.isLimitAdTrackingEnabled, true, true)
            AppLogger.log("CampaignUtil", "getAdvertisingID = " + cfg.g().p)
            AppLogger.log("CampaignUtil", "getAdvertisingON = " + cfg.g().a.getBoolean("advertisingON", false))
        } else {
            AppLogger.log("CampaignUtil", "AdvertisingIdClient.Info = null")
        }
        StringUtils2.appendStringAndLog(StringBuilder("cfg.getGooglePlayReferral() = "), cfg.j().m0, "CampaignUtil")
        // The referral listener is notified only when one was supplied and cfg.j().m0 is
        // non-empty; this check runs even when info was null.
        if (listener != null && !TextUtils.isEmpty(cfg.j().m0)) {
            val googlePlayReferral = cfg.j().m0
            listener.c()
        }
    }

    /**
     * Runs CampaignUtil.d on the context before notifying the organic listener, so the listener is
     * called after that step.
     */
    override fun c() {
        val listener = first as Calldorado.OrganicListener
        CampaignUtil.d(second as Context?)
        listener.a()
    }

    override fun consentGatheringComplete(error: FormError?) = SplashBaseActivity.onConsentFormResult(
        first as SplashBaseActivity,
        second as ProgressBar,
        error
    )

    /**
     * Records the calendar's time as the latest daily-active report timestamp every time, then
     * sends the daily broadcast and stats event only when reported is false.
     */
    override fun d(reported: Boolean) {
        val context = first as Context
        val calendar = second as Calendar
        val pb: _Pb = CalldoradoApplication.r(context).a.j()
        pb.s = calendar.timeInMillis
        pb.t("latestDauReportedtimestamp", pb.s, true, false)
        if (!reported) {
            IntentUtil.e(
                context, "active_users_cdo", IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase,
                "active_users_reported_once_a_day", null
            )
            StatsReceiver.q(context, "ActiveUsers", null)
        }
    }

    /**
     * Bridges a coroutine Deferred to a future: normal completion sets the completed value, a
     * CancellationException cancels the future, and any other throwable fails it. The returned
     * second value serves as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = first as Deferred<*>
        deferred.invokeOnCompletion { e -> if (e == null) completer.set(deferred.getCompleted()) else if (e is java.util.concurrent.CancellationException) completer.setCancelled() else completer.setException(e) }
        return second
    }

    /**
     * Runs inside the synchronization guard's critical section and always returns null; kind 13
     * hands the events to uploader.c, and every other kind takes the map branch.
     */
    override fun execute(): Any? = when (kind) {
        13 -> {
            val uploader = first as Uploader
            val events = second as Iterable<Nothing>
            uploader.c.M(events)
            null
        }
        else -> {
            val uploader = first as Uploader
            val counts = second as Map<*, *>
            // Each map value must be an Int, or the cast throws; an entry "a" to 3 becomes u(3L,
            // INVALID_PAYLOD, "a"), so all counts are recorded with one reason.
            for (entry in counts.entries) {
                val count = (entry.value as Int).toLong()
                val reason = LogEventDropped.Reason.INVALID_PAYLOD
                val key = entry.key as String
                uploader.i.u(count, reason, key)
            }
            null
        }
    }

    /**
     * Timer tick for ad loading: advances only when the ad's context is an Activity and both ad.i
     * and ad.f are false, otherwise the timer is cancelled.
     */
    override fun f(completed: Boolean?) {
        val ad = first as AZo
        val timerController = second as TimerController
        val context = ad.c
        if (context != null && context is Activity) {
            StringUtils2.appendBooleanAndLog(
                StringBuilder("SprintTimer: loadSuccessFull = ").append(ad.i).append(", isLastProfileInList = "),
                ad.f, "AZo"
            )
            if (!ad.i && !ad.f) {
                AppLogger.i("AZo", "SprintTimer: Moving to next!")
                // SwitchRunnable is posted to the UI thread because ad.c is an Activity, and the
                // step it runs may touch views.
                context.runOnUiThread(SwitchRunnable(ad, 17))
            } else {
                AppLogger.i("AZo", "SprintTimer: last in list. Stopping timer")
                AppLogger.i("BSP", "cancelTimer")
                timerController.cancel()
            }
        } else {
            // A null or non-Activity context cannot run UI work, so the timer is stopped.
            AppLogger.i("BSP", "cancelTimer")
            timerController.cancel()
        }
    }

    /**
     * Forwards the multiple-permission result map to the permission checker with its hosting
     * activity.
     */
    override fun onActivityResult(result: Any?) = CheckCalldoradoPermission.handlePermissionResult(
        first as AppCompatActivity,
        second as CheckCalldoradoPermission,
        result as Map<String, Boolean>
    )

    /**
     * Passes the downloaded file to the task handler together with the model it belongs to.
     */
    override fun onComplete(file: File) = ModelManager.TaskHandler.Companion.b(
        first as ModelManager.TaskHandler,
        second as Model,
        file
    )

    /**
     * Forwards a shake gesture with the fetched app settings and the string held in second.
     */
    override fun onShake() = CodelessManager.b(
        first as FetchedAppSettings,
        second as String
    )

    /**
     * kind 15 passes the Date, kind 16 passes the header map, and any other kind goes to the
     * realtime client with the Task in second.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        15 -> ConfigFetchHandler.d(
            first as ConfigFetchHandler,
            second as Date,
            task
        )
        16 -> ConfigFetchHandler.e(
            first as ConfigFetchHandler,
            second as kotlin.collections.Map<String?, String?>?,
            task
        )
        else -> ConfigRealtimeHttpClient.a(
            first as ConfigRealtimeHttpClient,
            second as Task<String?>,
            task
        )
    }

    /**
     * Copies remote config flags into local preferences only when the fetch task succeeded; a
     * failed task leaves stored values unchanged.
     */
    override fun onComplete(task: Task<Any?>) {
        val arApplication = first as ARApplication
        val remoteConfig = second as FirebaseRemoteConfig

        if (task.isSuccessful) {
            val prefs: Prefs = PrefsImpl.getInstance(ARApplication.instance.appContext)
            // An exception here is only printed; values written before it are kept and the
            // remaining ones are skipped.
            try {
                prefs.setIsShowRecordIntern(remoteConfig.getBoolean("is_show_inter_record"))
                prefs.setIsShowMasterAudioDetailInter(remoteConfig.getBoolean("is_show_inter_master_editor"))
                prefs.setIsShowVoiceFXInter(remoteConfig.getBoolean("is_show_inter_voice_fx"))
                prefs.setIsShowEffectInter(remoteConfig.getBoolean("is_show_inter_effect"))
                prefs.setIsShowEqualizerInter(remoteConfig.getBoolean("is_show_inter_equalizer"))
                prefs.setIsShowVoiceToTextInter(remoteConfig.getBoolean("is_show_inter_voice_to_text"))
                prefs.setIsShowTrimInter(remoteConfig.getBoolean("is_show_inter_trim"))
                prefs.setIsShowChooseFileInter(remoteConfig.getBoolean("is_show_inter_choose_file"))
                prefs.setIsShowClickItemXInter(remoteConfig.getBoolean("is_show_inter_click_item_list"))
                prefs.setIsShowSaveRecordingInter(remoteConfig.getBoolean("is_show_inter_save_recording"))
                prefs.setIsShowInformationInter(remoteConfig.getBoolean("is_show_inter_information"))
                prefs.setIsShowMasterAudioDetailInter(remoteConfig.getBoolean("is_show_inter_editor_in_detail"))
                prefs.setIsBannerCollapse(remoteConfig.getBoolean("is_banner_collapse"))
                prefs.setShowBannerCollapseMain(remoteConfig.getBoolean("is_show_banner_collapse_main"))
                // getLong is narrowed with toInt, which keeps only the low 32 bits for values
                // outside the Int range.
                prefs.setLayoutAds(remoteConfig.getLong("layout_ads").toInt())
                val showInterIronSource = remoteConfig.getBoolean("is_show_inter_iron_source")
                // This flag goes to the application's private "Prefs" file, separate from the
                // Prefs helper above; apply writes it asynchronously.
                arApplication.getSharedPreferences("Prefs", 0).edit()
                    .putBoolean("is_show_inter_iron_source", showInterIronSource).apply()
                val showInterOnboarding = remoteConfig.getBoolean("is_show_inter_onboarding")
                // The onboarding flag is stored in the shared SharePref store under its own
                // upper-case key.
                val sharePref: SharedPreferences = SharePref.sharePref
                val editor = sharePref.edit()
                editor.putBoolean("IS_SHOW_INTER_ONBOARDING", showInterOnboarding)
                editor.apply()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
