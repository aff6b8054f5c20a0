/*
 * Wraps a Facebook InterstitialAd so the ad controller can load, show, check and destroy it.
 * loadAd builds the ad unit ID from the profile, creates a fresh InterstitialAd and attaches a
 * listener. The listener relays load results to callback and statusCallback and reports each
 * lifecycle event through trackEvent. isAdLoaded is cleared before each request and set only by
 * onAdLoaded, and showAd reads it to decide whether to call show. destroyAd releases the ad and
 * nulls the field, after which isAdInvalid reports true until the next loadAd.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.stats.StatsReceiver;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Random;

public class FacebookInterstitialAd extends AdNetworkBase {
    public InterstitialAd interstitialAd;
    public boolean isAdLoaded = false;
    /**
     * Candidate prefixes for the unit ID. loadAd picks one uniformly at random and joins it to the
     * placement ID with '#' when adProfileModel.e(context) returns true.
     */
    public final String[] placementTypes = {"IMG_16_9_APP_INSTALL", "IMG_16_9_LINK", "VID_HD_16_9_46S_APP_INSTALL", "VID_HD_16_9_46S_LINK", "VID_HD_16_9_15S_APP_INSTALL", "VID_HD_16_9_15S_LINK", "VID_HD_9_16_39S_APP_INSTALL", "VID_HD_9_16_39S_LINK", "CAROUSEL_IMG_SQUARE_APP_INSTALL", "CAROUSEL_IMG_SQUARE_LINK"};

    public FacebookInterstitialAd(Context context, AdProfileModel adProfileModel, AdControllerCallback adControllerCallback) {
        this.context = context;
        this.profile = adProfileModel;
        this.callback = adControllerCallback;
    }

    @Override
    public final void destroyAd() {
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 != null) {
            interstitialAd2.destroy();
            this.interstitialAd = null;
        }
    }

    @Override
    public final boolean isAdInvalid() {
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 != null) {
            return interstitialAd2.isAdInvalidated();
        }
        return true;
    }

    @Override
    public final boolean showAd() {
        InterstitialAd interstitialAd2 = this.interstitialAd;
        if (interstitialAd2 != null) {
            if (this.isAdLoaded) {
                interstitialAd2.show();
                AppLogger.info("rKW", "Showing Facebook interstitial");
            } else {
                AppLogger.warn("rKW", "Facebook interstitial not ready");
            }
        } else {
            AppLogger.debug("rKW", "Facebook interstitial ad is null");
        }
        return true;
    }

    @Override
    public final void loadAd(Context context) {
        StringBuilder sb;
        AdProfileModel adProfileModel = this.profile;
        String str = adProfileModel.o;
        // A null profile ID skips the whole load and only logs, while an empty but non-null ID
        // still goes on to load.
        if (str != null) {
            if (adProfileModel.e(context)) {
                // An empty ID is replaced by the literal placeholder so the request never carries
                // an empty unit after the prefix.
                if (TextUtils.isEmpty(str)) {
                    str = "YOUR_PLACEMENT_ID";
                }
                String[] strArr = this.placementTypes;
                // nextInt(10) returns 0 to 9; for example 1 with ID "abc" gives the unit
                // "IMG_16_9_LINK#abc".
                String str2 = strArr[new Random().nextInt(strArr.length)];
                sb = new StringBuilder();
                sb.append(str2);
                sb.append("#");
            } else {
                // When the check fails the unit ID is the profile ID with no prefix.
                sb = new StringBuilder();
            }
            sb.append(str);
            String sb2 = sb.toString();
            AppLogger.info("rKW", "Facebook AdUnitId = " + sb2);
            // Each call creates a new InterstitialAd and replaces the field, so isAdInvalid and
            // showAd afterwards refer to this latest request.
            this.interstitialAd = new InterstitialAd(context, sb2);
            // The anonymous listener captures loadAd's context parameter, so every tracked event
            // from later callbacks uses that same context.
            InterstitialAd.InterstitialLoadAdConfig build = this.interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    AppLogger.debug("rKW", "onAdFailed errorCode = " + adError.getErrorCode() + ", message: " + adError.getErrorMessage());
                    // On failure, callback gets the message and statusCallback gets the numeric
                    // code. The failure is then tracked and the stats loading flag is cleared,
                    // which only this callback does.
                    AdControllerCallback adControllerCallback = FacebookInterstitialAd.this.callback;
                    if (adControllerCallback != null) {
                        adControllerCallback.onAdFailed(adError.getErrorMessage());
                    }
                    StatusCallback statusCallback = FacebookInterstitialAd.this.statusCallback;
                    if (statusCallback != null) {
                        statusCallback.onFailure(adError.getErrorCode());
                    }
                    FacebookInterstitialAd facebookInterstitialAd = FacebookInterstitialAd.this;
                    AdProfileModel adProfileModel = facebookInterstitialAd.profile;
                    facebookInterstitialAd.trackEvent(context, "ad_interstitial_failed", "facebook", adProfileModel == null ? "" : adProfileModel.o, adProfileModel.D);
                    FacebookInterstitialAd.this.tracker.getStats().setAdLoading(false);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    AppLogger.info("rKW", "onAdLoaded");
                    FacebookInterstitialAd facebookInterstitialAd = FacebookInterstitialAd.this;
                    // Set before the callbacks are notified, so a showAd called from within
                    // callback.onAdLoaded finds the ad ready.
                    facebookInterstitialAd.isAdLoaded = true;
                    // The loaded event is tracked only when callback is non-null, unlike the
                    // click, display, close and impression events, which are tracked
                    // unconditionally.
                    if (facebookInterstitialAd.callback != null) {
                        FacebookInterstitialAd.this.callback.onAdLoaded();
                        FacebookInterstitialAd facebookInterstitialAd2 = FacebookInterstitialAd.this;
                        AdProfileModel adProfileModel = facebookInterstitialAd2.profile;
                        facebookInterstitialAd2.trackEvent(context, "ad_interstitial_loaded", "facebook", adProfileModel == null ? "" : adProfileModel.o, adProfileModel.D);
                        AppLogger.info("rKW", "adControllerCallback is something");
                    } else {
                        AppLogger.info("rKW", "adControllerCallback is null");
                    }
                    StatusCallback statusCallback = FacebookInterstitialAd.this.statusCallback;
                    if (statusCallback != null) {
                        statusCallback.onSuccess();
                        AppLogger.info("rKW", "adInterface is something");
                    } else {
                        AppLogger.info("rKW", "adInterface is null");
                    }
                    // Stats are marked as loading here as well as before the request, so after a
                    // successful load the flag stays true.
                    FacebookInterstitialAd.this.tracker.getStats().setAdLoading(true);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    AppLogger.info("rKW", "onAdClicked");
                    FacebookInterstitialAd facebookInterstitialAd = FacebookInterstitialAd.this;
                    AdProfileModel adProfileModel = facebookInterstitialAd.profile;
                    facebookInterstitialAd.trackEvent(context, "ad_interstitial_click", "facebook", adProfileModel == null ? "" : adProfileModel.o, adProfileModel.D);
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    AppLogger.info("rKW", "onInterstitialDisplayed");
                    FacebookInterstitialAd facebookInterstitialAd = FacebookInterstitialAd.this;
                    AdProfileModel adProfileModel = facebookInterstitialAd.profile;
                    facebookInterstitialAd.trackEvent(context, "ad_interstitial_displayed", "facebook", adProfileModel == null ? "" : adProfileModel.o, adProfileModel.D);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    AppLogger.info("rKW", "onInterstitialDismissed");
                    if (FacebookInterstitialAd.this.statusCallback != null) {
                        AppLogger.info("rKW", "onInterstitialDismissed()   adInterface not null");
                        // Dismissal is reported to statusCallback through onStart, and only when
                        // that callback is set.
                        FacebookInterstitialAd.this.statusCallback.onStart();
                    }
                    FacebookInterstitialAd facebookInterstitialAd = FacebookInterstitialAd.this;
                    AdProfileModel adProfileModel = facebookInterstitialAd.profile;
                    facebookInterstitialAd.trackEvent(context, "ad_interstitial_closed", "facebook", adProfileModel == null ? "" : adProfileModel.o, adProfileModel.D);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    AppLogger.info("rKW", "onAdImpression");
                    FacebookInterstitialAd facebookInterstitialAd = FacebookInterstitialAd.this;
                    AdProfileModel adProfileModel = facebookInterstitialAd.profile;
                    facebookInterstitialAd.trackEvent(context, "ad_interstitial_impression", "facebook", adProfileModel == null ? "" : adProfileModel.o, adProfileModel.D);
                }
            }).build();
            // Cleared before the request so showAd will not show the new ad until its onAdLoaded
            // fires.
            this.isAdLoaded = false;
            // Set before loadAd so that, if the listener fires before loadAd returns, onError's
            // false is not overwritten by this true.
            this.tracker.getStats().setAdLoading(true);
            this.interstitialAd.loadAd(build);
            AppLogger.info("rKW", "Requesting facebook interstitial");
            AdProfileModel adProfileModel2 = this.profile;
            // The request event goes directly to StatsReceiver.a with the profile instead of
            // through trackEvent.
            StatsReceiver.a(context, adProfileModel2, "ad_interstitial_requested", "facebook", adProfileModel2 == null ? "" : adProfileModel2.o, adProfileModel2.D);
            return;
        }
        AppLogger.debug("rKW", "Adunit ID is null for facebook interstitial. Not starting interstitial load.");
    }
}
