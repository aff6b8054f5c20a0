/*
 * Observer that routes each changed value to one of four owners, chosen by a kind fixed at
 * construction. For kind 0 the owner is the weather fragment and the value is a list of loaded
 * ads. The first non-empty list makes the fragment take one native ad, log fill stats and build a
 * view for that ad model's type. It then places that view in the weather ad container. Kinds 1 to
 * 3 cast the owner and the value to the types their static handlers take and pass them on.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.appvestor.adssdk.ads.model.ads.AdMobNativeAdModel;
import com.appvestor.adssdk.ads.model.ads.ApplovinNativeAdModel;
import com.appvestor.adssdk.ads.model.ads.GamMrecAdModel;
import com.appvestor.adssdk.ads.model.ads.GamNativeAdModel;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.ui.aftercall.weather.WeatherFragment;
import com.calldorado.util.AdManagerUtils;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.huawei.hms.audioeditor.ui.common.BaseEditFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;

import java.util.List;

public final class AdObserver implements Observer {

    /**
     * Picks the branch in onChanged: 0 for the weather fragment, 1 for setFragmentPosition, 2 for
     * MLTimelineView and any other value for TrackViewFrameLayout.
     */
    public final int kind;

    /**
     * Its runtime type must match the kind, because each branch casts it without checking.
     */
    public final Object owner;

    public AdObserver(Object object, int mkind) {
        kind = mkind;
        owner = object;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0:
                View view;
                WeatherFragment weatherFragment = (WeatherFragment) owner;
                List adModelList = (List) object;
               // While o0 is set, later changes are ignored. An empty list leaves o0 null, so a
               // later non-empty list can still fill it.
               if (weatherFragment.o0 == null) {
                    if (!adModelList.isEmpty()) {
                        // The ad comes from Y.x, not from the list; the list is only checked for
                        // being empty.
                        weatherFragment.o0 = weatherFragment.Y.x.getNativeAd();
                        String adUnitId = weatherFragment.o0.getAdUnit();
                        // The same ad unit is logged under three fill event names before its type
                        // is known, so these events fire even when no view is built.
                        StatsReceiver.e(weatherFragment.g0, "ActivityFillOld", adUnitId);
                        StatsReceiver.e(weatherFragment.g0, "ActivityFill", adUnitId);
                        StatsReceiver.e(weatherFragment.g0, "ActivityFill_weather", adUnitId);
                        if (weatherFragment.o0 instanceof ApplovinNativeAdModel) {
                            // An AppLovin ad that already has a view is used as it is. Otherwise a
                            // custom native view is built from its MaxAd and rendered through Y.x.
                            if (((ApplovinNativeAdModel) weatherFragment.o0).getView() != null) {
                                view = ((ApplovinNativeAdModel) weatherFragment.o0).getView();
                                StatsReceiver.b(weatherFragment.g0, "applovin_open_bidding", adUnitId);
                            } else {
                                MaxAd maxAd = ((ApplovinNativeAdModel) weatherFragment.o0).getAd();
                                if (maxAd != null) {
                                    Context context = weatherFragment.g0;
                                    weatherFragment.getLayoutInflater();
                                    MaxNativeAdView customView = AdManagerUtils.a(context,maxAd);
                                    if (customView != null) {
                                        weatherFragment.Y.x.renderCustomTemplate(customView, maxAd);
                                        StatsReceiver.b(weatherFragment.g0, "applovin_open_bidding", adUnitId);
                                        view = customView;
                                    } else {
                                        // Without a custom view, or below without a MaxAd, the
                                        // view stays null and nothing is added to the container.
                                        view = null;
                                    }
                                } else {
                                    view = null;
                                }
                            }
                        } else if (weatherFragment.o0 instanceof GamNativeAdModel) {
                            // GAM native and AdMob ads are both inflated through AdManagerUtils.b.
                            // A GAM MREC instead supplies its own ad view.
                            view = AdManagerUtils.b(((GamNativeAdModel) weatherFragment.o0).getAd(), weatherFragment.getLayoutInflater());
                            StatsReceiver.b(weatherFragment.g0, "dfp", adUnitId);
                        } else if (weatherFragment.o0 instanceof GamMrecAdModel) {
                            view = ((GamMrecAdModel) weatherFragment.o0).getAdManagerAdView();
                            StatsReceiver.b(weatherFragment.g0, "dfp", adUnitId);
                        } else if (weatherFragment.o0 instanceof AdMobNativeAdModel) {
                            view = AdManagerUtils.b(((AdMobNativeAdModel) weatherFragment.o0).getAd(), weatherFragment.getLayoutInflater());
                            StatsReceiver.b(weatherFragment.g0, "admob", adUnitId);
                        } else {
                            // An unknown ad model type builds no view, but its fill stats were
                            // already logged.
                            view = null;
                        }
                        // The view is added only while the container has no children, so a
                        // repeated delivery cannot stack a second ad.
                        if (view != null && ((LinearLayout) weatherFragment.h0.findViewById(R.id.rl_facebook_weather_container)).getChildCount() == 0) {
                            ((LinearLayout) weatherFragment.h0.findViewById(R.id.rl_facebook_weather_container)).addView(view);
                        }
                    }
                }
                break;
            case 1:
                // The value must be a Long, or the cast throws ClassCastException.
                BaseEditFragment.setFragmentPosition((BaseEditFragment) owner,(Long) object);
                break;
            case 2:
                MLTimelineView.b((MLTimelineView) owner,(Integer) object);
                break;
            default:
                TrackViewFrameLayout.a((TrackViewFrameLayout) owner,(String) object);
                break;
        }
    }
}
