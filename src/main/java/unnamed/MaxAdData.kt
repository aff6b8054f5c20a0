/*
 * Copies a MaxAd's descriptive fields into nullable properties once at construction, so later
 * reads don't return to the ad. Equality, hashing and toString use only the wrapped ad.
 */
package unnamed

import com.applovin.mediation.MaxAd

class MaxAdData(val maxAd: MaxAd) {

    val adFormat: String? = maxAd.format?.toString()
    val adSize: String? = maxAd.size?.toString()
    val adUnitId: String? = maxAd.adUnitId
    val networkName: String? = maxAd.networkName
    val networkPlacement: String? = maxAd.networkPlacement
    val requestLatencyMillis: Long? = maxAd.requestLatencyMillis
    val creativeId: String? = maxAd.creativeId
    val adReviewCreativeId: String? = maxAd.adReviewCreativeId
    val revenue: Double? = maxAd.revenue
    val revenuePrecision: String? = maxAd.revenuePrecision
    val dspName: String? = maxAd.dspName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaxAdData) return false
        // Two wrappers are equal exactly when their ads are equal, whatever the copied fields
        // hold.
        if (maxAd != other.maxAd) return false
        return true
    }

    override fun hashCode(): Int {
        return maxAd.hashCode()
    }

    override fun toString(): String {
        return "CdoMaxAd(maxAd=$maxAd)"
    }


}
