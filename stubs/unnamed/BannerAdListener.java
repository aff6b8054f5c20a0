// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Logs the ad events of a BiddingBannerAdLoader. */
public class BannerAdListener extends AdListener {
    public final Context context;
    public final BiddingBannerAdLoader loader;

    public BannerAdListener(Context context, BiddingBannerAdLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) { AppLogger.i("BannerAdListener", "onAdFailedToLoad " + error); }

    @Override
    public void onAdLoaded() { AppLogger.i("BannerAdListener", "onAdLoaded"); }
}
