/*
 * Runnable that replays one reward-listener notification later. It stores the
 * AppLovinAdRewardListener, the ad and a parameter map, and on run passes all three to a static gc
 * method chosen by type: j for 0, v for 1 and l for any other value.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardCallbackRunnable implements Runnable {
    public final int type;
    public final AppLovinAdRewardListener listener;
    public final AppLovinAd ad;

    /**
     * Raw Map stored as given and passed through to the gc call; the runnable never reads its
     * entries.
     */
    public final Map parameters;

    public RewardCallbackRunnable(AppLovinAdRewardListener appLovinAdRewardListener, AppLovinAd appLovinAd, Map map, int type) {
        this.type = type;
        this.listener = appLovinAdRewardListener;
        this.ad = appLovinAd;
        this.parameters = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        AppLovinAdRewardListener appLovinAdRewardListener = this.listener;
        // Held as Object and cast back before each call; the casts cannot fail, because the fields
        // are declared with those types.
        Object map = this.parameters;
        Object appLovinAd = this.ad;
        switch (type) {
            case 0:
                com.applovin.impl.gc.j(appLovinAdRewardListener, (AppLovinAd) appLovinAd, (Map) map);
                return;
            case 1:
                com.applovin.impl.gc.v(appLovinAdRewardListener, (AppLovinAd) appLovinAd, (Map) map);
                return;
            default:
                com.applovin.impl.gc.l(appLovinAdRewardListener, (AppLovinAd) appLovinAd, (Map) map);
                return;
        }
    }
}
