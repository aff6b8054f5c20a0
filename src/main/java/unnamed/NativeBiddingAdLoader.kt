/*
 * Loads a native ad through the Google Mobile Ads AdLoader as a subclass of h78. It keeps the
 * delivered ad in nativeAd and builds a full-width container that i() returns. f() starts the
 * request, and BiddingAdListener receives the load callbacks. When D is set, f() also reports an
 * ad_requested analytics event.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.h78
import com.calldorado.ad.data_models.AdProfileModel
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeBiddingAdLoader(context: Context, adProfileModel: AdProfileModel) :
    h78(context, adProfileModel) {

    var nativeAd: NativeAd? = null
    lateinit var container: LinearLayout

    companion object {}

    override fun f(ctx: Context?) {

        // When h.w is false, no ad is requested and no analytics event is sent.
        if (!h.w)
        {
            DebugLog.log("Force no fill")
            return
        }

        AppLogger.i("BiddingAdLoader","load: started")

        // The fixed ad unit id below is used when h.e(i) is true; otherwise h.o is used.
        val adName: String = if (h.e(i)) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            h.o
        }

        // This callback runs only when an ad is delivered, and it is the only place that assigns
        // container. Calling i() before then throws UninitializedPropertyAccessException.
        val adLoader = AdLoader.Builder(i, adName)
            .forNativeAd { nativeAd: NativeAd? ->
                 container = LinearLayout(
                    i
                )


                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                container.layoutParams = params

                this.nativeAd = nativeAd

            }
            .withAdListener(BiddingAdListener(i, this))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .build()
            )




            .build()

        // A failure here is only logged, so control continues and the analytics event can still be
        // sent.
        try {
            AppLogger.i("BiddingAdLoader","LOADE NOW")

            val adr = AdRequestFactory.buildAdRequest(i, h)
            adLoader.loadAd(adr)

        } catch (e: Exception) {

            AppLogger.i("BiddingAdLoader","load: Error occurred while trying to load")
        }


        if (CalldoradoApplication.r(ctx).a.g().D) {
            e(
                AnalyticsEvent(
                    "dfp_open_bidding",
                    "ad_requested",
                    null, null, h.o, null, h.hashCode())
            )
        }

    }


    override fun h(): Boolean {
        return true
    }

    override fun i(): ViewGroup {
        return container
    }
}
