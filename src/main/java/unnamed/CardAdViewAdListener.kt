/*
 * Routes ad callbacks to one CardAdView: f passes the received result set to setAd, and a passes
 * the view to CardAdView.d.
 */
package unnamed

import com.calldorado.ad.AdResultSet
import com.calldorado.ui.aftercall.ad_card.CardAdView

class CardAdViewAdListener(private val cardAdView: CardAdView) : com.calldorado.ad.uaY.h78, AdCallback2 {
    override fun a() {
        CardAdView.d(cardAdView)
    }

    override fun f(set: AdResultSet?) {
        cardAdView.setAd(set)
    }
}
