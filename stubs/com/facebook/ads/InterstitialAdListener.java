// Stand-in for Facebook Audience Network (not the vendor's code): only the members this project calls.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onError(Ad ad, AdError error);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onInterstitialDisplayed(Ad ad);
    void onInterstitialDismissed(Ad ad);
    void onLoggingImpression(Ad ad);
}
