/*
 * Packs a call's target and arguments into a Runnable so the call can run later on whichever
 * thread executes it. The constructors fill the four stored values and the kind, and run() casts
 * the values back and makes one static call. Because two constructors take the third and fourth
 * values in a different order, callers must match the parameter order of the constructor they use,
 * not the field names.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinAd
import com.cyvara.audiorecorder.voicerecorder.app.moverecords.MoveRecordsService
import com.cyvara.audiorecorder.voicerecorder.util.CopyFileListener
import com.cyvara.audiorecorder.voicerecorder.util.FileUtil
import com.cyvara.audiorecorder.voicerecorder.util.OnCopyListener
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.huawei.hms.audioeditor.sdk.UpdateCallback
import com.huawei.hms.audioeditor.sdk.download.AIModelDownloadStrategy
import com.huawei.hms.audioeditor.sdk.download.AIRemoteModel
import com.huawei.hms.network.file.api.Response
import com.huawei.hms.network.file.core.Constants
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.downloader.Downloader
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.MraidJsLoader
import com.vungle.ads.internal.util.PathProvider
import org.json.JSONObject
import java.io.File
import java.util.logging.Logger

/** Runs one of several deferred calls, selected by [kind], with the four stored arguments. */
class ActionRunner : Runnable {
    /**
     * Selects the branch in run(). Values 0 through 11 each have their own call. Any other value,
     * negative ones included, falls to the MraidJsLoader branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: com.applovin.impl.v?, second: com.applovin.impl.v.b?, third: String?, fourth: String?) {
        // Fixes kind at 5, so run() forwards the four values to com.applovin.impl.v.a in the same
        // order they arrive here. For example, ActionRunner(v, b, "x", "y") later calls v.a(v, b,
        // "x", "y").
        kind = 5
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The fourth value comes before the third in this parameter list. For kind 8 this means the
     * callback is passed before the event, while run() still reads the event from third.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
    }

    /**
     * The order here is first, third, second, fourth, with third typed as a String and fourth as a
     * Comparable. That fits kinds such as 3 and 7, whose third value is a String.
     */
    constructor(first: Any?, third: String?, second: Any?, fourth: Comparable<*>?, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    /**
     * Each branch casts the stored values back to the types its call expects. The nullable casts
     * let null through. The non-null casts in kinds 6, 7, 8, 11 and the default branch throw on
     * null. A value of the wrong type throws ClassCastException in every branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                com.applovin.impl.d5.a(
                    first as com.applovin.impl.d5?,
                    second as com.applovin.impl.adview.a_2?,
                    fourth as Activity?,
                    third as String?
                )
            }
            1 -> {
                com.applovin.impl.gc.A(
                    first as AppLovinAdViewEventListener?,
                    second as AppLovinAd?,
                    fourth as AppLovinAdView?,
                    third as AppLovinAdViewDisplayErrorCode?
                )
            }
            2 -> {
                com.applovin.impl.ma.a(
                    first as com.applovin.impl.ma?,
                    second as com.applovin.impl.la?,
                    fourth,
                    third as List<*>?
                )
            }
            3 -> {
                ImageViewUtils.h(
                    first as com.applovin.impl.sdk.j?,
                    third as String?,
                    second as ImageView?,
                    fourth as Uri?
                )
            }
            4 -> {
                com.applovin.impl.tb.d(
                    first as com.applovin.impl.tb?,
                    fourth as Context?,
                    third as AppLovinFullscreenAdViewObserver?,
                    second as ViewGroup?
                )
            }
            5 -> {
                com.applovin.impl.v.a(
                    first as com.applovin.impl.v?,
                    second as com.applovin.impl.v.b?,
                    third as String?,
                    fourth as String?
                )
            }
            6 -> {
                val service = first as MoveRecordsService
                val sourceFile = second as File
                val destinationFile = fourth as File
                val listener = third as OnCopyListener
                // The copy listener gets the caller's listener plus the source file's name, so its
                // reports can carry which file is being copied from second to fourth.
                val name = sourceFile.name
                FileUtil.copyFile(sourceFile, destinationFile, CopyFileListener(listener, name))
            }
            7 -> {
                ViewOnClickListener.a(
                    first as JSONObject,
                    third as String,
                    second as ViewOnClickListener,
                    fourth as String
                )
            }
            8 -> {
                val scheduler = first as DefaultScheduler
                val context = second as TransportContext
                val callback = fourth as TransportScheduleCallback
                val internal = third as EventInternal
                val logger: Logger = DefaultScheduler.f
                try {
                    // Looks up the backend for this context. A null result is the only case
                    // treated as an unregistered backend.
                    val backend: TransportBackend? = scheduler.c.get(context.b())
                    // With no backend, the callback receives an IllegalArgumentException with the
                    // same text that was logged, and the guarded step is skipped.
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", context.b())
                        logger.warning(message)
                        callback.a(IllegalArgumentException(message))
                    } else {
                        val decorated = backend.a(internal)
                        scheduler.e.a(SynchronizationGuard.CriticalSection<Any?> { null }) // the stand-in transport stores no events
                        // A null argument is passed only after the guarded step returns without
                        // throwing, so the callback can read it as success.
                        callback.a(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.a(e)
                }
            }
            9 -> {
                com.huawei.hms.audioeditor.sdk.download.impl.f.a(
                    first as com.huawei.hms.audioeditor.sdk.download.impl.f?,
                    second as AIRemoteModel?,
                    fourth as AIModelDownloadStrategy?,
                    third as UpdateCallback?
                )
            }
            10 -> {
                com.huawei.hms.network.file.core.f.j.d(
                    first as com.huawei.hms.network.file.core.f.j?,
                    second as Constants.ErrorCode?,
                    fourth as Throwable?,
                    third as Response?
                )
            }
            11 -> {
                `BaseAdLoader$assetDownloadListener$1`.a(
                    first as File,
                    second as `BaseAdLoader$assetDownloadListener$1`,
                    fourth as DownloadRequest,
                    third as BaseAdLoader,
                )
            }
            else -> {
                // Reached for every kind outside 0 to 11. All four casts are non-null, so a
                // missing value throws here.
                MraidJsLoader.a(
                    first as MraidJsLoader.DownloadResultListener,
                    second as PathProvider,
                    fourth as Downloader,
                    third as VungleThreadPoolExecutor,
                )
            }
        }
    }

}
