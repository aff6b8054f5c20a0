// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Logs the ad events of a NativeBiddingAdLoader. */
public class BiddingAdListener extends AdListener {
    public final Context context;
    public final NativeBiddingAdLoader loader;

    public BiddingAdListener(Context context, NativeBiddingAdLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) { AppLogger.i("BiddingAdListener", "onAdFailedToLoad " + error); }

    @Override
    public void onAdLoaded() { AppLogger.i("BiddingAdListener", "onAdLoaded"); }
}
