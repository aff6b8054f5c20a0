/*
 * Fits three unrelated callback interfaces onto one class that stores an int code and two untyped
 * references, owner and extra. Each callback casts owner and extra to the types it needs, so the
 * caller must build the instance with matching types or the cast throws ClassCastException.
 * execute forwards code + 1 to the uploader. showAd shows or hides an ad container.
 * onActivityResult hands the result pair to DialogPresenter.
 */
package unnamed

import android.util.Pair
import android.view.View
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultCallback

import com.calldorado.ad.AdResultSet
import com.calldorado.stats.StatsReceiver
import com.calldorado.ui.news.bottomsheet.NewsItemLayout
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

import kotlin.jvm.internal.Ref

/** Shared callback whose meaning depends on the types of [owner] and [extra]. */
class CallbackAdapter(
    val code: Int,
    val owner: Any,
    val extra: Any
) : SynchronizationGuard.CriticalSection<Any?>,
    AdCallback2,
    ActivityResultCallback<Any?> {

    /**
     * Puts the callback manager in owner and the ref in extra, the order in which onActivityResult
     * casts them.
     */
    constructor(callbackManager: CallbackManager, code: Int, objectRef: Ref.ObjectRef<*>) :
        this(code, callbackManager, objectRef)

    override fun execute(): Any? {
        val uploader = owner as Uploader
        val transportContext = extra as TransportContext
        // Passes code + 1, so an instance built with code 2 hands on 3 with the transport context;
        // the return value is always null.
        uploader.d.a(transportContext, code + 1)
        return null
    }

    override fun showAd(adResultSet: AdResultSet?) {

        val newsItemLayout = owner as NewsItemLayout
        val newAdLayout = extra as LinearLayout
        // Both early exits hide the container, so a null result, or one whose c is false, leaves
        // no stale ad or empty space visible.
        if (adResultSet == null) {
            AppLogger.i("NewsItemLayout", "adResultSet is null..returning")
            newAdLayout.visibility = View.GONE
            return
        } else if (!adResultSet.c) {
            AppLogger.i("NewsItemLayout", "adResultSet does not have a fill..returning")
            newAdLayout.visibility = View.GONE
            return
        }
        AppLogger.i("NewsItemLayout", "loadAd: $code")
        newAdLayout.visibility = View.VISIBLE
        StatsReceiver.q(
            newsItemLayout.context,
            "live_news_card_ad_loaded_expand_$code", null
        )
        // Clears old children first, so repeated loads show only the newest ad view.
        newAdLayout.removeAllViews()
        newAdLayout.addView(adResultSet.b.i())

    }

    override fun onActivityResult(result: Any?) {
        val callbackManager = owner as CallbackManager
        val objectRef = extra as Ref.ObjectRef<*>
        // result must be an android.util.Pair; any other result type makes this cast throw.
        DialogPresenter.a(
            callbackManager, code, objectRef,
            (result as Pair<*, *>)
        )
    }
}
