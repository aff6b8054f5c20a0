/*
 * Turns a MaxAdWaterfallInfo into JSON in two stages. The constructor reads the loaded ad, names,
 * latency and each network response once, converting every response into a JSONObject immediately;
 * toJson later assembles these stored values into one object. Absent values are left out rather
 * than written as JSON null, and nested objects appear only when their source is present.
 */
package unnamed

import com.applovin.mediation.MaxAdWaterfallInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Mapped snapshot of [MaxAdWaterfallInfo]
 */
class MaxWaterfallSnapshot(val waterfallInfo: MaxAdWaterfallInfo) {

    val loadedAd: MaxAdData? = waterfallInfo.loadedAd?.let { MaxAdData(it) }
    val name: String? = waterfallInfo.name
    val testName: String? = waterfallInfo.testName
    /**
     * Stays null when the waterfall has no response list; otherwise the list is presized to the
     * response count.
     */
    val networkResponses: ArrayList<JSONObject>? = waterfallInfo.networkResponses?.let {
        val list = ArrayList<JSONObject>(it.size)

        it.forEach { netResp ->
            val ad = AdNetworkResponse(netResp)
            val json = linkedMapOf<String, Any>()

            // A "max-error" object is added only when the response has an error, holding just its
            // non-null fields.
            ad.error?.let { error ->
                val errJson = linkedMapOf<String, Any>()
                error.code?.let { code -> errJson["code"] = code }
                error.message?.let { msg -> errJson["message"] = msg }
                error.mediatedNetworkErrorCode?.let { nwCode -> errJson["network-error-code"] = nwCode }
                error.mediatedNetworkErrorMessage?.let { nwMsg -> errJson["network-error-message"] = nwMsg }
                error.requestLatencyMillis?.let { latency -> errJson["request-latency-millis"] = latency }
                error.adLoadFailureInfo?.let { fail -> errJson["adload-failure"] = fail }
                json["max-error"] = JSONObject(errJson.toMap())
            }
            // The load state is stored by its name, not as an object.
            ad.adLoadState?.let { state -> state.name?.let { name -> json["load-state"] = name } }
            ad.mediatedNetwork?.let { nw ->
                val nwJson = linkedMapOf<String, Any>()
                nw.name?.let { name -> nwJson["name"] = name }
                nw.adapterName?.let { name -> nwJson["adapter-name"] = name }
                nw.adapterVersion?.let { version -> nwJson["adapter-version"] = version }
                nw.sdkVersion?.let { version -> nwJson["sdk-version"] = version }
                json["mediated-network"] = JSONObject(nwJson.toMap())
            }
            // Credentials are stored as their string form rather than as a nested object.
            ad.credentials?.let { creds -> creds.toString()?.let { s -> json["credentials"] = s } }
            ad.isBidding?.let { bid -> json["is-bidding"] = bid }
            ad.latencyMillis?.let { latency -> json["latency-millis"] = latency }

            // toMap copies the linked map before JSONObject is built from it.
            list.add(JSONObject(json.toMap()))
        }

        list
    }

    val latencyMillis: Long? = waterfallInfo.latencyMillis

    fun toJson(): JSONObject {
        val json = linkedMapOf<String, Any>()
        // "max-ad" is written only when a loaded ad exists, with only its non-null fields.
        loadedAd?.let { ad ->
            val adJson = linkedMapOf<String, Any>()
            ad.adFormat?.let { adJson["format"] = it }
            ad.adSize?.let { adJson["size"] = it }
            ad.adUnitId?.let { adJson["ad-unit"] = it }
            ad.networkName?.let { adJson["network"] = it }
            ad.networkPlacement?.let { adJson["network-placement"] = it }
            ad.requestLatencyMillis?.let { adJson["req-latency-millis"] = it }
            ad.creativeId?.let { adJson["creative-id"] = it }
            ad.adReviewCreativeId?.let { adJson["ad-review-creative-id"] = it }
            ad.revenue?.let { adJson["revenue"] = it }
            ad.revenuePrecision?.let { adJson["revenue-precision"] = it }
            ad.dspName?.let { adJson["dsp-name"] = it }
            json["max-ad"] = JSONObject(adJson.toMap())
        }

        // Get Wf
        name?.let { json["waterfall-name"] = it }
        testName?.let { json["test-name"] = it }
        // An empty response list is omitted like a null one, so "list-of-networks" never appears
        // as an empty array.
        networkResponses?.takeIf { it.isNotEmpty() }?.let {
            val networks = JSONArray()
            it.forEach { networks.put(it) }
            json["list-of-networks"] = networks
        }
        latencyMillis?.let { json["latency-millis"] = it }
        // E.g. name "default", no test name or loaded ad, no responses and latency 120 give
        // {"waterfall-name":"default","latency-millis":120}.
        return JSONObject(json.toMap())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxWaterfallSnapshot) return false
        // Equality depends only on the wrapped waterfall info, not on the derived JSON.
        if (waterfallInfo != other.waterfallInfo) return false
        return true
    }

    override fun hashCode(): Int {
        return waterfallInfo.hashCode()
    }

    override fun toString(): String {
        return "CdoApplovinWaterfall(applovinWaterfall=$waterfallInfo)"
    }

}
