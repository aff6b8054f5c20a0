/*
 * Turns an AppLovin MaxNetworkResponseInfo into nullable fields. A null info leaves every field
 * null except mediatedNetwork, which is always built. error is wrapped only when present.
 */
package unnamed

import android.os.Bundle
import com.applovin.mediation.MaxNetworkResponseInfo

class AdNetworkResponse constructor(
    val responseInfo: MaxNetworkResponseInfo?
) {
    val adLoadState: MaxNetworkResponseInfo.AdLoadState? = responseInfo?.adLoadState
    val mediatedNetwork: MediatedNetworkInfo = MediatedNetworkInfo(
        responseInfo?.mediatedNetwork
    )
    val credentials: Bundle? = responseInfo?.credentials
    val isBidding: Boolean? = responseInfo?.isBidding
    val latencyMillis: Long? = responseInfo?.latencyMillis
    val error: AdLoadErrorInfo? = responseInfo?.error?.let { AdLoadErrorInfo(it) }
}
