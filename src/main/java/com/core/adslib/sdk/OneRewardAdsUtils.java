/*
 * Preloads one AdMob rewarded ad for an activity and shows it on request, reporting the outcome to
 * a RewardedVideoListener. init starts a background preload. loadAndShowNow either shows a
 * preloaded ad at once, or starts a load and polls on the main thread until the load callback sets
 * finishLoadAds. The reward listener stores the earned amount in coins, and the dismiss callback
 * uses it to choose between unlocking and retrying, then preloads the next ad. The listener is
 * cleared after each reported outcome, and the ON_DESTROY observer stops polling and drops
 * references.
 */
package com.core.adslib.sdk;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class OneRewardAdsUtils implements LifecycleObserver {

    /**
     * The constructor appends the activity's simple class name, e.g. "OneRewardAdsUtils
     * MainActivity".
     */
    private String TAG = "OneRewardAdsUtils ";
    private Activity activity;
    /**
     * Holds a loaded ad until it is shown; null means none is ready, and loadAds only requests a
     * new ad while this is null.
     */
    private RewardedAd mRewardedVideoAdPreLoad;
    /**
     * Listener for the current show request, set by loadAndShowNow and cleared once an outcome has
     * been reported to it.
     */
    public RewardedVideoListener onAdsListenner;

    /**
     * Amount of the last earned reward; 0 means nothing was earned, which the dismiss callback
     * turns into onRetryVideoReward.
     */
    private int coins = 0;

    /**
     * Set true by either load callback; the poll in loadAndShowNow waits on it, so it is reset to
     * false before a polled load.
     */
    private boolean finishLoadAds;

    /**
     * Kept so onAdDestroy can stop a poll that is still running.
     */
    private Disposable pollDisposable;

    private OnUserEarnedRewardListener rewardCallBack = new OnUserEarnedRewardListener() {

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            // Only the amount is used, e.g. a reward of 10 makes the dismiss callback call
            // onUnlockFeatures.
            coins = rewardItem.getAmount();
            String type = rewardItem.getType();
        }
    };

    private FullScreenContentCallback mFullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            // A shown ad is dropped here, which also lets the loadAds call below request a fresh
            // one.
            mRewardedVideoAdPreLoad = null;
            // coins is still 0 when the user closed the ad before earning the reward.
            if (coins == 0) {
                {
                    if (null != onAdsListenner) {
                        onAdsListenner.onRetryVideoReward();
                    }
                }
            } else {
                if (null != onAdsListenner) {
                    onAdsListenner.onUnlockFeatures();
                }
            }
            // The current request is complete, so the preload below reports to no listener.
            onAdsListenner = null;
            // Preloads the next ad so a later loadAndShowNow can take the immediate-show path.
            loadAds();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // Dropping the failed ad lets loadAds request a replacement.
            mRewardedVideoAdPreLoad = null;
            if (onAdsListenner != null) {
                onAdsListenner.onRewardedVideoAdLoadedFail();
                onAdsListenner = null;
            }
            loadAds();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
        }
    };

    public OneRewardAdsUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG += activity.getClass().getSimpleName();
        lifecycle.addObserver(this);
    }

    /**
     * Does nothing while an ad is held, so calls made while an ad is ready do not replace it.
     */
    private void loadAds() {
        if (mRewardedVideoAdPreLoad == null) {
            RewardedAd.load(activity, AdsTestUtils.getRewardAdsId(activity),
                    AdsTestUtils.getDefaultAdRequest(AppContext.get().getContext()), new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);

                            // Failure also counts as finished, so a waiting poll stops and reports
                            // failure instead of waiting on.
                            finishLoadAds = true;

                            // Only a waiting show request is notified; a preload started by init
                            // has no listener.
                            if (onAdsListenner != null) {
                                {
                                    onAdsListenner.onRewardedVideoAdLoadedFail();
                                    onAdsListenner = null;
                                }
                            }

                            mRewardedVideoAdPreLoad = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                            super.onAdLoaded(rewardedAd);
                            mRewardedVideoAdPreLoad = rewardedAd;
                            finishLoadAds = true;
                            // Resets the amount so a previous ad's reward cannot decide this ad's
                            // dismiss result.
                            coins = 0;
                        }
                    });
        }
    }

    /**
     * Starts a background preload, skipped when there is no activity, an in-app purchase exists,
     * or there is no network.
     */
    public void init() {
        if (activity == null) return;
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }
        if (!NetworkUtil.isNetworkConnect(activity)) {
            return;
        }
        loadAds();
    }

    /**
     * Purchasers get onUnlockFeatures at once without an ad, and callers without a network get
     * onRewardedVideoAdLoadedFail.
     */
    public void loadAndShowNow(RewardedVideoListener onAdsListenner) {
        this.onAdsListenner = onAdsListenner;
        if (AdsTestUtils.isInAppPurchase(activity)) {
            this.onAdsListenner.onUnlockFeatures();
            this.onAdsListenner = null;
            return;
        }
        if (activity == null || !NetworkUtil.isNetworkConnect(activity)) {
            this.onAdsListenner.onRewardedVideoAdLoadedFail();
            this.onAdsListenner = null;
            return;
        }
        // Immediate path: a preloaded ad is shown and the method returns without polling.
        if (mRewardedVideoAdPreLoad != null) {
            mRewardedVideoAdPreLoad.setFullScreenContentCallback(mFullScreenContentCallback);
            mRewardedVideoAdPreLoad.show(activity, rewardCallBack);
            // Reports revenue with the ad's adapter response info and unit id under the "REWARDED"
            // label.
            mRewardedVideoAdPreLoad.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    if (mRewardedVideoAdPreLoad!=null && mRewardedVideoAdPreLoad.getAdUnitId()!=null) {
                        //set revenue
                        AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                                mRewardedVideoAdPreLoad.getResponseInfo().getLoadedAdapterResponseInfo(),
                                adValue, "REWARDED", mRewardedVideoAdPreLoad.getAdUnitId());
                    }
                }
            });
            return;
        }

        // Reset before loading so the poll waits for this load's callback and not an earlier one.
        finishLoadAds = false;
        loadAds();

        // Poll every 500 ms until loading has finished, then show the ad or report failure
        Observable.interval(0, 500, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

            private Disposable openAppDisposable;

            @Override
            public void onSubscribe(Disposable d) {
                openAppDisposable = d;
                // Also stored in the field so onAdDestroy can cancel the poll, while the local
                // copy is what onNext disposes.
                pollDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // The first check runs at once (initial delay 0), and the next ones run every 500
                // ms, e.g. a load finishing after 1.2 s is seen on the 1.5 s tick.
                if (finishLoadAds) {
                    if (mRewardedVideoAdPreLoad != null) {
                        mRewardedVideoAdPreLoad.setFullScreenContentCallback(mFullScreenContentCallback);
                        mRewardedVideoAdPreLoad.show(activity, rewardCallBack);
                    } else {
                        // onAdFailedToLoad normally reports and clears the listener first, so this
                        // call happens only if it is still set.
                        if (null != OneRewardAdsUtils.this.onAdsListenner) {
                            OneRewardAdsUtils.this.onAdsListenner.onRewardedVideoAdLoadedFail();
                            OneRewardAdsUtils.this.onAdsListenner = null;
                        }
                    }
                    // Disposing on the first finished tick means the ad is shown, or failure
                    // reported, once per request.
                    openAppDisposable.dispose();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAdDestroy() {
        // Stops any pending poll and drops the listener and the ad reference.
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        onAdsListenner = null;
        mRewardedVideoAdPreLoad = null;
    }
}
