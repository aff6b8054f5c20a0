/*
 * Observer that fills the caller-ID screen's ad slot once ads become available. On each change it
 * acts only when the activity has no usable ad yet (W0 is null or NoAdAvailable) and the delivered
 * list is non-empty. It then takes a native ad from the loader, stores it and its ad unit on the
 * activity, and builds a view that depends on the ad's concrete type before handing it to l1 with
 * a network label. The label is "applovin_open_bidding" for AppLovin, "dfp" for both GAM types and
 * "admob" for AdMob.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.appvestor.adssdk.ads.model.ads.AdMobNativeAdModel;
import com.appvestor.adssdk.ads.model.ads.AdModel;
import com.appvestor.adssdk.ads.model.ads.ApplovinNativeAdModel;
import com.appvestor.adssdk.ads.model.ads.GamMrecAdModel;
import com.appvestor.adssdk.ads.model.ads.GamNativeAdModel;
import com.appvestor.adssdk.ads.model.ads.NoAdAvailable;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.calldorado.util.AdManagerUtils;

import java.util.List;

public final class CallerIdAdObserver implements Observer {
    public final CallerIdActivity activity;

    public CallerIdAdObserver(CallerIdActivity callerIdActivity) {
        this.activity = callerIdActivity;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        CallerIdActivity callerIdActivity = this.activity;
        AdModel adModel = callerIdActivity.W0;
        // Once a real ad is stored in W0, later list updates change nothing. A NoAdAvailable
        // result still passes this guard, so a later non-empty update tries again.
        if ((adModel == null || (adModel instanceof NoAdAvailable)) && !list.isEmpty()) {
            AdModel nativeAd = callerIdActivity.d0.x.getNativeAd();
            // W0 is overwritten even when the loader returns NoAdAvailable. That keeps the guard
            // above open for the next update.
            callerIdActivity.W0 = nativeAd;
            if (!(nativeAd instanceof NoAdAvailable)) {
                callerIdActivity.X0 = nativeAd.getAdUnit();
                AdModel currentModel = callerIdActivity.W0;
                if (currentModel instanceof ApplovinNativeAdModel) {
                    // A prebuilt AppLovin view is shown directly. A view is built from the raw
                    // MaxAd only when no prebuilt view exists.
                    if (((ApplovinNativeAdModel) currentModel).getView() != null) {
                        callerIdActivity.l1(((ApplovinNativeAdModel) callerIdActivity.W0).getView(), "applovin_open_bidding", callerIdActivity.X0);
                        return;
                    }
                    MaxAd ad = ((ApplovinNativeAdModel) callerIdActivity.W0).getAd();
                    if (ad != null) {
                        callerIdActivity.getLayoutInflater();
                        MaxNativeAdView adView = AdManagerUtils.a(callerIdActivity, ad);
                        if (adView != null) {
                            // The custom template is rendered into the built view before l1
                            // receives it, and nothing is shown when no view could be built.
                            callerIdActivity.d0.x.renderCustomTemplate(adView, ad);
                            callerIdActivity.l1(adView, "applovin_open_bidding", callerIdActivity.X0);
                        }
                    }
                } else if (currentModel instanceof GamNativeAdModel) {
                    callerIdActivity.l1(AdManagerUtils.b(((GamNativeAdModel) currentModel).getAd(), callerIdActivity.getLayoutInflater()), "dfp", callerIdActivity.X0);
                } else if (currentModel instanceof GamMrecAdModel) {
                    callerIdActivity.l1(((GamMrecAdModel) currentModel).getAdManagerAdView(), "dfp", callerIdActivity.X0);
                } else if (currentModel instanceof AdMobNativeAdModel) {
                    callerIdActivity.l1(AdManagerUtils.b(((AdMobNativeAdModel) currentModel).getAd(), callerIdActivity.getLayoutInflater()), "admob", callerIdActivity.X0);
                }
            }
        }
    }
}
