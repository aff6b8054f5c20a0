/*
 * Requests one banner ad through an AdView and hands that view to the base class through h() and
 * i(). f() stops early when the profile's w flag is false. Otherwise it builds the view, picks the
 * ad unit id, attaches a listener bound to this loader, starts the request and only then stores
 * the view. So h() turns true once a request is sent, not when it fills. After the request, an
 * analytics event is sent if a setting flag is on.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.google.android.gms.ads.AdView

class BiddingBannerAdLoader(context: Context, adProfileModel: AdProfileModel) :
    com.calldorado.ad.h78(context, adProfileModel) {

    var adView: AdView? = null

    companion object {
        private const val tag =
            "BiddingBannerAdLoader"
    }


    override fun f(context: Context?) {
        AppLogger.i(
            tag, "requestAd: Started"
        )

        val adProfileModel = this.h

        if (!adProfileModel.w) {
            DebugLog.log("Force no fill")
            return
        }

        AppLogger.i(tag, "load: Start loading")

        val builder = AdView(this.i)
        // When e(...) returns true, a fixed id replaces the profile's o value, so a profile with e
        // true never requests its own unit.
        builder.adUnitId =
            if (adProfileModel.e(builder.context)) "ca-app-pub-3940256099942544/6300978111" else adProfileModel.o

        builder.adListener = BannerAdListener(builder.context, this)

        AppLogger.i(tag, "LOAD NOW")

        builder.loadAd(AdRequestFactory.buildAdRequest(builder.context, adProfileModel))
        adView = builder

        if (CalldoradoApplication.r(context).a.g().D) {
            e(
                AnalyticsEvent(
                    "dfp_open_bidding",
                    "ad_requested",
                    null,
                    null,
                    adProfileModel.o,
                    null,
                    adProfileModel.hashCode()
                )
            )
        }
    }

    override fun h(): Boolean {
        return adView != null
    }

    override fun i(): ViewGroup? {
        return adView
    }
}
