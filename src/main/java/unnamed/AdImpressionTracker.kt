/*
 * Turns an ad's paid-value data into an analytics bundle and reports it. logAdImpression collects
 * platform, source, format, unit, value, precision and currency, and builds the bundle with
 * buildAdValueBundle. When the precision is unknown it sends one error stats event and stops.
 * Otherwise it sends five broadcasts through sendImpressionEvents, then one stats event. Stats
 * events get a copy without the version key, while the broadcasts carry the full bundle.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.calldorado.stats.StatsReceiver
import com.calldorado.util.IntentUtil
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAd

object AdImpressionTracker {
    fun logAdImpression(
        context: Context,
        adKeyType: AdKeyType,
        adValue: AdValue?,
        nativeAd: NativeAd?,
        adId: String?,
        adType: String?,
    ) {
        // With no revenue value nothing is reported at all, not even the error event.
        if (adValue == null) return

        // A null anywhere in the response chain gives an empty source name instead of skipping the
        // report.
        val adFirmName =
            nativeAd
                ?.responseInfo
                ?.loadedAdapterResponseInfo
                ?.adSourceName
                .orEmpty()

        // Any precision type other than 1, 2 or 3 becomes UNKNOWN, which selects the error path
        // below.
        val precision =
            when (adValue.precisionType) {
                1 -> "ESTIMATED"
                2 -> "PUBLISHER_PROVIDED"
                3 -> "PRECISE"
                else -> "UNKNOWN"
            }

        val adOriginName = adKeyType.value
        val adFormat = adType.orEmpty()
        val adUnitId = adId.orEmpty()
        // Converts micros to whole units, so 1,500,000 becomes 1.5, in whatever unit currencyCode
        // reports.
        val valueInUsd = adValue.valueMicros / 1000000.0
        val currencyUnit = adValue.currencyCode

        val eventData =
            buildAdValueBundle(
                adPlatform = adOriginName,
                adSource = adFirmName,
                adFormat = adFormat,
                adUnit = adUnitId,
                value = valueInUsd,
                precision = precision,
                currency = currencyUnit,
            )

        if (precision == "UNKNOWN") {
            // Copying leaves eventData untouched; only the copy loses the version key.
            val unknownEventData = Bundle(eventData)
            unknownEventData.remove("appvestor_version")
            StatsReceiver.p(context, "av_ad_impression_error", unknownEventData)
            return
        } else {
            sendImpressionEvents(context, eventData)
        }

        val eventDataWithoutVersion = Bundle(eventData)
        eventDataWithoutVersion.remove("appvestor_version")
        StatsReceiver.p(context, "av_ad_impression", eventDataWithoutVersion)
    }

    fun sendImpressionEvents(
        context: Context,
        bundle: Bundle,
    ) {
        // Indices 0 to 4 give five events: av_ad_impression, then av_ad_impression_2 through
        // av_ad_impression_5, all sharing one bundle.
        for (i in 0..4) {
            val eventName =
                if (i == 0) {
                    "av_ad_impression"
                } else {
                    "av_ad_impression_${i + 1}"
                }
            IntentUtil.e(context, eventName, IntentUtil.EXTERNAL_BROADCAST_TYPE.firebase, null, bundle)
        }
    }

    /**
     * Value and currency are each stored under two keys, and the source key holds a fixed string.
     */
    fun buildAdValueBundle(
        adPlatform: String,
        adSource: String,
        adFormat: String,
        adUnit: String,
        value: Double,
        precision: String,
        currency: String,
    ) = bundleOf(
        "ad_platform" to adPlatform,
        "ad_source" to adSource,
        "ad_format" to adFormat,
        "ad_unit_name" to adUnit,
        "value" to value,
        "av_revenue" to value,
        "precision" to precision,
        "currency" to currency,
        "av_currency" to currency,
        "appvestor_source" to "caller_sdk",
        "appvestor_version" to "8.1.8.3839",
    )
}
