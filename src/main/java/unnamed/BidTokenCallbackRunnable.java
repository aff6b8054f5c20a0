/*
 * Runnable that delivers a bid token to an AppLovin token-collection listener through one of two
 * static helpers on gc, picked by the mode given at construction.
 */
package unnamed;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenCallbackRunnable implements Runnable {
    public final int mode;
    public final AppLovinBidTokenCollectionListener listener;
    public final String bidToken;

    public BidTokenCallbackRunnable(AppLovinBidTokenCollectionListener listener, String bidToken, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.bidToken = bidToken;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String token = this.bidToken;
        AppLovinBidTokenCollectionListener collectionListener = this.listener;
        // Mode 0 calls x and every other value calls G, both with the same listener and token.
        switch (mode) {
            case 0:
                com.applovin.impl.gc.x(collectionListener, token);
                return;
            default:
                com.applovin.impl.gc.G(collectionListener, token);
                return;
        }
    }
}
