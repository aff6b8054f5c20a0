/*
 * Routes callbacks from several libraries to static handlers, carrying four captured values in
 * untyped slots. Each override casts first to fourth to the types its handler expects. An instance
 * therefore only works for the callback its constructor arguments were prepared for. The AppLovin
 * constructor stores its arguments in a different slot order, and the handlers restore that order
 * when calling out. The Volley listener checks a numeric status string, may cut a stored page down
 * to its body, and ends by calling c() on the worker whether or not parsing succeeds.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.android.volley.Response
import com.applovin.impl.ec
import com.applovin.impl.r
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.calldorado.ui.aftercall.reengagement.database.dao.Bo
import com.calldorado.util.UpgradeUtil
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker
import com.core.adslib.sdk.GDPRConsentManager
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.facebook.LoginStatusCallback
import com.facebook.internal.PlatformServiceClient
import com.facebook.login.LoginLogger
import com.facebook.login.LoginManager
import com.google.android.ump.FormError
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

// Shared holder for several callbacks; each callback reads the captured values in its own order.
class DelegatingCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : r.b, ec.a, Response.Listener<String>, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, PlatformServiceClient.CompletedListener {

    /**
     * Stores the arguments as debugger, adUnit, network, sdk. a(item, source) relies on this by
     * passing first, fourth, second, third, which restores the original parameter order.
     */
    constructor(
        debugger: com.applovin.impl.x?,
        sdk: com.applovin.impl.sdk.j?,
        adUnit: com.applovin.impl.z?,
        network: com.applovin.impl.a0?,
    ) : this(debugger, adUnit, network, sdk)

    override fun a(activity: Activity?) {
        com.applovin.impl.x.b(
            first as com.applovin.impl.dc?,
            second as com.applovin.impl.z?,
            third as com.applovin.impl.a0?,
            fourth as com.applovin.impl.sdk.j?,
            activity as MaxDebuggerAdUnitDetailActivity?
        )
    }

    override fun completed(bundle: Bundle?) {
        LoginManager.a(first as String?, second as LoginLogger?, third as LoginStatusCallback?, fourth as String?, bundle)
    }

    override fun consentGatheringComplete(formError: FormError?) {
        GDPRConsentManager.a(
            first as GDPRConsentManager?,
            second as Application?,
            third as Activity?,
            fourth as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener?,
            formError
        )
    }

    override fun onResponse(response: String?) {
        val worker = first as CalldoradoCommunicationWorker
        val events = second as JSONArray?
        val continueProc = third as Ref.BooleanRef
        val command = fourth as JSONObject
        try {
            AppLogger.i("CalldoradoCommunication", "Volley Response")
            AppLogger.i("CalldoradoCommunication", response)
            // A non-numeric response throws NumberFormatException. The catch handles it like a
            // non-200 code: d is set to true and c() is called.
            if (Integer.parseInt(response) == 200) {
                InvestigationLogger.log(worker.b, "INVESTIGATION_KEY_NETWORK_COMM_END")
                // Bo's d() runs only when events holds at least one entry; events must not be null
                // at this point.
                if (events!!.length() > 0) {
                    val removed = Bo.b(worker.applicationContext).d()
                    AppLogger.i(CalldoradoCommunicationWorker::class.java.name, "Events removed:" + removed)
                }
                AppLogger.i("CalldoradoCommunication", "continueProc=" + continueProc.element)
                val body = worker.c
                if (body != null && body.length != 0) {
                    // Adding 6 skips the "<body>" tag itself, and the end tag is searched from
                    // that point. For example, "<body>ok</body>" gives start 6, end 8 and inner
                    // "ok".
                    val start = worker.c!!.indexOf("<body>") + 6
                    val end = worker.c!!.indexOf("</body>", start)
                    val inner = worker.c!!.substring(start, end)
                    worker.c = inner
                    worker.d = false
                    UpgradeUtil.g(command, worker.b)
                }
            } else {
                AppLogger.i("CalldoradoCommunication", "ERROR http response code: " + response)
                worker.d = true
            }
            worker.c()
        } catch (e: Exception) {
            AppLogger.i("CalldoradoCommunication", e.message)
            worker.d = true
            worker.c()
        }
    }

    override fun a(item: com.applovin.impl.lb?, source: com.applovin.impl.dc?) {
        com.applovin.impl.x.a(
            first as com.applovin.impl.x?,
            fourth as com.applovin.impl.sdk.j?,
            second as com.applovin.impl.z?,
            third as com.applovin.impl.a0?,
            item,
            source
        )
    }
}
