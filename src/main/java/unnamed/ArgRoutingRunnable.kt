/*
 * Packs a deferred action into a Runnable, so one class can carry many unrelated two-argument
 * callbacks to a Handler or executor. The constructor stores an integer selector and two untyped
 * arguments. run() switches on the selector, casts both arguments to the types that branch expects
 * and calls the matching library or app routine. Most branches only forward, but a few do their
 * own work: loading and scaling an app icon, checking an audio file before decoding, finishing a
 * job, and running a task under a temporary thread name. The icon branch posts a second instance
 * with selector 3 to deliver its result.
 */
package unnamed

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.calldorado.Calldorado
import com.calldorado.receivers.ForegroundService
import com.calldorado.util.AppUtils
import com.cyvara.audiorecorder.voicerecorder.AppConstants
import com.cyvara.audiorecorder.voicerecorder.IntArrayList
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecoder
import com.cyvara.audiorecorder.voicerecorder.audio.AudioDecodingListener
import com.cyvara.audiorecorder.voicerecorder.audio.RecordWaveformDecodingListener
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.function.Supplier
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioProperty
import com.huawei.hms.audioeditor.sdk.hianalytics.HianalyticsLogProvider
import com.huawei.hms.audioeditor.sdk.hianalytics.event.BaseInfoGatherEvent
import com.huawei.hms.audioeditor.sdk.materials.network.inner.resp.material.separationaudio.SeparationCreateTaskResp
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity
import com.huawei.hms.audioeditor.ui.trackview.F
import com.huawei.hms.network.file.api.Progress
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import java.util.TimerTask
import java.util.concurrent.ScheduledFuture

/** Runs the deferred action selected by [kind] with the two stored arguments. */
class ArgRoutingRunnable(
    val kind: Int,
    val item: Any?,
    val otherItem: Any?
) : Runnable {
    /**
     * The casts are unchecked, so a selector paired with arguments of other types fails with
     * ClassCastException only when run, not when built. Any selector outside 0 to 28, negatives
     * included, reaches the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> AppLovinAdapterAdViewListener.a(item as AppLovinAdapterAdViewListener, otherItem as AppLovinAd)
            1 -> ContextCompat.startForegroundService(item as ForegroundService, otherItem as Intent)
            2 -> {
                val context = item as Context
                val callback = otherItem as AppUtils.IconLoadedAsyncCallback
                var bitmap: Bitmap? = null
                // Any exception while reading or decoding the logo bytes is printed and leaves
                // bitmap null, which sends control into the fallback below.
                try {
                    val bytes = AppUtils.c(context)
                    val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    if (decoded != null) {
                        // Scales to a fixed 100 by 100 pixels with filtering, whatever the source
                        // shape, so a 200 by 50 logo is stretched into a square.
                        bitmap = Bitmap.createScaledBitmap(decoded, 100, 100, true)
                    } else {
                        AppLogger.i("Util", "xmlAttributes.getLogo() logoDecodeBmp is null!")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (bitmap == null) {
                    // The load failure is reported through a named event before any fallback is
                    // tried.
                    Calldorado.d(context, "wic_app_icon_load_error")
                    bitmap = BitmapFactory.decodeByteArray(ByteArray(0), 0, 0, BitmapFactory.Options())
                    if (bitmap == null) {
                        // Fall back to an empty icon
                        bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
                    }
                }
                // By this point bitmap is non-null. Delivery goes through selector 3 on the main
                // looper, so the callback runs on the main thread even when this branch ran on
                // another thread.
                Handler(Looper.getMainLooper()).post(ArgRoutingRunnable(3, callback, bitmap))
            }
            3 -> (item as AppUtils.IconLoadedAsyncCallback).a(otherItem as Bitmap)
            // Only a null waveform has an effect. A non-null list passes through with no further
            // action.
            4 -> {
                val list = otherItem as IntArrayList?
                // A missing waveform is rejected here
                if (list == null) {
                    throw NullPointerException()
                }
            }
            // Every failure here, including exceptions thrown by the decoder itself, reaches the
            // wrapping listener's onError instead of escaping run().
            5 -> {
                val path = item as String
                val listener = otherItem as AudioDecodingListener
                val decodingListener = RecordWaveformDecodingListener(listener)
                try {
                    val file = File(path)
                    if (!file.exists()) {
                        throw FileNotFoundException(path)
                    }
                    // For "Memo.Final.MP3" the parts are memo, final and mp3, and mp3 is the
                    // extension checked. Trailing empty parts are dropped, so "song." gives only
                    // one part and, like a name with no dot, is rejected below.
                    val parts = file.name.lowercase(Locale.getDefault())
                        .split(Regex("\\.")).dropLastWhile { it.isEmpty() }
                    if (parts.size < 2) {
                        throw IOException()
                    }
                    if (!AppConstants.SUPPORTED_EXTENSIONS.contains(parts[parts.size - 1])) {
                        throw IOException()
                    }
                    // Decoding results reach the caller's listener through the wrapper created
                    // above.
                    AudioDecoder().decode(file, decodingListener, 1)
                } catch (e: Exception) {
                    decodingListener.onError(e)
                }
            }
            6 -> AccessTokenManager.a(item as AccessTokenManager, otherItem as AccessToken.AccessTokenRefreshCallback)
            7 -> GraphRequest.Companion.b(item as ArrayList<*>, otherItem as GraphRequestBatch)
            8 -> ProgressOutputStream.a(item as GraphRequestBatch.Callback, otherItem as ProgressOutputStream)
            9 -> AppEventQueue.f(item as AccessTokenAppIdPair, otherItem as SessionEventsState)
            10 -> AppEventQueue.c(item as AccessTokenAppIdPair, otherItem as AppEvent)
            11 -> AppEventsLoggerImpl.Companion.b(item as Context, otherItem as AppEventsLoggerImpl)
            12 -> MetadataViewObserver.a(item as View, otherItem as MetadataViewObserver)
            13 -> {
                val eventName = item as String
                CodelessLoggingEventListener.a(otherItem as Bundle, eventName)
            }
            14 -> ViewIndexer.b(item as ViewIndexer, otherItem as TimerTask)
            15 -> ViewIndexer.a(item as String, otherItem as ViewIndexer)
            16 -> InAppPurchaseBillingClientWrapper.a(item as InAppPurchaseBillingClientWrapper, otherItem as Runnable)
            17 -> OnDeviceProcessingManager.b(item as String, otherItem as AppEvent)
            18 -> Task.Companion.a(item as ScheduledFuture<*>, otherItem as TaskCompletionSource<*>)
            19 -> LoginButton.d(item as LoginButton, otherItem as FetchedAppSettings)
            20 -> LoginButton.b(item as String, otherItem as LoginButton)
            21 -> {
                // Passing false tells the scheduler the job is done and needs no reschedule.
                val service: JobService = item as JobInfoSchedulerService
                val parameters = otherItem as JobParameters
                service.jobFinished(parameters, false)
            }
            // Runs the wrapped task with the current thread temporarily renamed to the supplier's
            // result, then puts back the earlier name.
            22 -> {
                val supplier = item as Supplier<*>
                val runnable = otherItem as Runnable
                // The old name is captured before renaming so the finally block can restore it.
                val thread = Thread.currentThread()
                val name = thread.name
                // supplier.get() is evaluated before the task starts, and its result must be a
                // String or the cast fails.
                val renamed = Callables.trySetName(supplier.get() as String, thread)
                try {
                    runnable.run()
                } finally {
                    // The name is restored only if the rename succeeded, and the restore runs even
                    // when the task throws.
                    if (renamed) {
                        Callables.trySetName(name, thread)
                    }
                }
            }
            23 -> com.huawei.hms.audioeditor.sdk.engine.audio.k.c(item as String, otherItem as HAEAudioFormat)
            24 -> HianalyticsLogProvider.a(item as HianalyticsLogProvider, otherItem as BaseInfoGatherEvent)
            25 -> com.huawei.hms.audioeditor.sdk.k.y.a(
                item as com.huawei.hms.audioeditor.sdk.k.y,
                otherItem as SeparationCreateTaskResp
            )
            26 -> AudioClipsActivity.d1(item as AudioClipsActivity, otherItem as List<*>)
            27 -> AudioExportActivity.b1(item as AudioExportActivity, otherItem as HAEAudioProperty)
            28 -> F.d(item as F, otherItem as String)
            else -> com.huawei.hms.network.file.core.f.j.a(
                item as com.huawei.hms.network.file.core.f.j,
                otherItem as Progress
            )
        }
    }
}

/** Guava's thread-renaming step (Guava is not a dependency here): false when renaming is refused. */
private object Callables {
    /**
     * Returns true when the name was changed and false when a SecurityException refused it. Any
     * other exception propagates.
     */
    fun trySetName(name: String, thread: Thread) = try { thread.name = name; true } catch (e: SecurityException) { false }
}
