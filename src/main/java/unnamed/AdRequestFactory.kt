/*
 * Builds AdMob ad requests from the SDK's stored configuration and keyword settings, and
 * broadcasts ad events inside the app. buildAdRequest starts from a plain builder, then logs a
 * stat, adds network extras and adds keywords as the configuration allows.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

object AdRequestFactory {
    fun buildAdRequest(
        context: Context,
        profile: AdProfileModel,
    ): AdRequest {
        // Any exception in the block below is swallowed, so the request is built from whatever was
        // added before the failure, at worst a bare request.
        var builder = AdRequest.Builder()
        try {
            val config = CalldoradoApplication.r(context)
            val calldoradoConfiguration = config.a
            val prefs = calldoradoConfiguration.g().a
            // A missing preference counts as off, and off logs the npa-requested stat.
            val isAdvertisingOn = prefs.getBoolean("advertisingON", false)
            if (!isAdvertisingOn) {
                StatsReceiver.j(context, profile, "ad_dfp_npa_requested", profile.D)
            }

            // The npa extra asks the AdMob adapter for non-personalized ads.
            if (CalldoradoApplication.r(context).i() && !calldoradoConfiguration.d().u()) {
                val npaBundle = Bundle()
                npaBundle.putString("npa", "1")
                builder = builder.addNetworkExtrasBundle(AdMobAdapter::class.java, npaBundle)
            }

            AdKeywords.prepare(context)
            val keywordsBuilder = AdKeywords.getKeywords(context)
            if (keywordsBuilder != null && keywordsBuilder.isNotEmpty()) {
                // Each comma-separated piece is added as it stands, so "a,,b" also adds an empty
                // keyword.
                for (s in keywordsBuilder.split(",".toRegex()).toTypedArray()) {
                    builder = builder.addKeyword(s)
                }
            }
        } catch (_: Exception) {
            // Ignore
        }
        return builder.build()
    }

    fun sendAdEventBroadcast(
        context: Context,
        eventName: String,
    ) {
        val intent = Intent()
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(context.packageName)
        intent.action = "com.sdk.event.ad"
        intent.putExtra("adEvent", eventName)
        context.sendBroadcast(intent)
    }
}
