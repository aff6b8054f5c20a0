// Stand-in for a Calldorado SDK internal (not the vendor's code): only the members this project calls.
package unnamed;

import android.content.Context;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;

/** Base of an interstitial from one ad network. */
public abstract class AdNetworkBase {
    public Context context;
    public AdProfileModel profile;
    public AdControllerCallback callback;
    public StatusCallback statusCallback;
    public final Tracker tracker = new Tracker();

    public abstract void destroyAd();
    public abstract boolean isAdInvalid();
    public abstract boolean showAd();
    public abstract void loadAd(Context context);

    public void trackEvent(Context c, String event, String provider, String unit, String key) {
        StatsReceiver.a(c, profile, event, provider, unit, key);
    }

    public static class Tracker {
        final Stats stats = new Stats();
        public Stats getStats() { return stats; }
    }

    public static class Stats {
        public boolean adLoading;
        public void setAdLoading(boolean b) { adLoading = b; }
    }
}
