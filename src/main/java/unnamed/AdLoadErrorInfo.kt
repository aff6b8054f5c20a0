/*
 * Holds the codes, messages, request latency and load failure details of an AppLovin MaxError,
 * each read once when the holder is built.
 */
package unnamed

import com.applovin.mediation.MaxError

class AdLoadErrorInfo constructor(
    error: MaxError
) {
    val code: Int? = error!!.code
    val message: String? = error.message
    val mediatedNetworkErrorCode: Int? = error.mediatedNetworkErrorCode
    val mediatedNetworkErrorMessage: String? = error.mediatedNetworkErrorMessage
    val requestLatencyMillis: Long? = error.requestLatencyMillis
    val adLoadFailureInfo: String? = error.adLoadFailureInfo
}
