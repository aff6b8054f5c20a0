package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads AdMob native ads either into a host FrameLayout or into the shared cache slots on
 * ConstantAds. It observes the given lifecycle so the ad shown by this instance is destroyed with
 * the screen.
 */
public class OnePublisherNativeAdUtils implements LifecycleObserver {

    private String TAG = "OnePublisherNative";
    private NativeAd nativeAd;
    private Activity activity;
    private FrameLayout frameLayoutAds;

    public OnePublisherNativeAdUtils(Activity context, Lifecycle lifecycle) {
        this.activity = context;
        // The activity class name is appended with no separator, e.g. "OnePublisherNative" plus
        // "MainActivity" gives "OnePublisherNativeMainActivity".
        TAG += activity.getClass().getSimpleName();
        lifecycle.addObserver(this);
    }

    /**
     * With this constructor, activity stays null and no lifecycle is observed, so onAdResume and
     * onAdDestroy are never called automatically for this instance.
     */
    public OnePublisherNativeAdUtils() {
    }

    //Hàm này dùng để biến tạo view ads từ nativeAd truyền vào
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // The layout must contain these ids with matching view types (MediaView, TextView,
        // ImageView). A missing id leaves the getter null, and the setVisibility calls below then
        // throw.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // Body and call-to-action use INVISIBLE so they keep their space, while a missing icon
            // uses GONE and collapses.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);


        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {
            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }


    // function khởi tạo native ads
    private void refreshAd(Activity activity,
                           String id, FrameLayout frameLayout,
                           boolean isShowAdResult,
                           boolean isCacheAndReload,
                           int layoutRes,
                           NativeType nativeType) {

        // Nếu 2 cai đều không bật thì không cần chạy
        if (!isCacheAndReload && !isShowAdResult) return;

        //Nếu inapp trả phí trả về
        if (AdsTestUtils.isInAppPurchase(activity)) return;

        AdLoader.Builder builder = new AdLoader.Builder(activity, id);

        //Khởi tạo loader để loat native ads
        if (isShowAdResult) {
            builder.forNativeAd(
                    nativeAdLoad -> {
                        // Cache types only store the ad in ConstantAds for getNativeView to render
                        // later. Nothing is inflated or shown here.
                        if (nativeType.equals(NativeType.NATIVE_CACHE_1)) {
                            ConstantAds.unifiedNativeAd = nativeAdLoad;
                        } else if (nativeType.equals(NativeType.NATIVE_CACHE_2)) {
                            ConstantAds.unifiedNativeAd2 = nativeAdLoad;
                        } else if (nativeType.equals(NativeType.NATIVE_NORMAL)) {
                            // The ad this instance showed before is destroyed before being
                            // replaced, so each instance holds at most one normal ad.
                            if (nativeAd != null) {
                                nativeAd.destroy();
                            }

                            nativeAd = nativeAdLoad;
                            //OnPaidEventListener dùng để tracking revenue của nativeAd từ ad value
                            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(@NonNull AdValue adValue) {
                                    //set revenue
                                    AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                                            nativeAd.getResponseInfo().getLoadedAdapterResponseInfo(),
                                            adValue, "NATIVE", id);
                                }
                            });

                            // The root of layoutRes must be a NativeAdView, or the cast fails.
                            // initNativeGoogleAdsCache passes 0 here, so it must only be used with
                            // the cache types.
                            NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                                    .inflate(layoutRes, null);
                            populateUnifiedNativeAdView(nativeAd, adView);
                            // With a null frame, the ad is still kept and populated but not
                            // displayed.
                            if (frameLayout != null) {
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                            }
                        }
                    });
        }

        // Video bắt đầu ở chế độ tắt tiếng
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        //check internet
        if (!NetworkUtil.isNetworkConnect(activity)) {
            // With no network, nothing is loaded and no failure callback runs. The builder and its
            // ad handler are simply dropped.
            return;
        }

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failure is only logged. There is no retry, and the cache slots keep whatever
                // they held before.
                AdsTestUtils.logs(TAG, "onAdFailedToLoad " + loadAdError.getMessage());
            }
        }).build();
        // Start loading ads here...
        adLoader.loadAd(AdsTestUtils.getDefaultAdRequest(activity));
    }

    /**
     * Returns a populated view from cache slot 1 or 2. Returns null when that slot is empty or the
     * type is NATIVE_NORMAL. The ad stays in ConstantAds after this call.
     */
    public View getNativeView(Context context, NativeType nativeType, int layoutRes) {
        //Biến nativeAd được chuyền vào cho hàm populateUnifiedNativeAdView(nativeUnifiedAd, adView);
        //Để tạo native ventory theo dạng view
        NativeAd nativeUnifiedAd = null;
        if (nativeType == NativeType.NATIVE_CACHE_1 && ConstantAds.unifiedNativeAd != null) {
            nativeUnifiedAd = ConstantAds.unifiedNativeAd;
        } else if (nativeType == NativeType.NATIVE_CACHE_2 && ConstantAds.unifiedNativeAd2 != null) {
            nativeUnifiedAd = ConstantAds.unifiedNativeAd2;
        }

        if (nativeUnifiedAd != null) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layoutRes, null);
            populateUnifiedNativeAdView(nativeUnifiedAd, adView);
            return adView;
        }
        return null;
    }

    public void initNativeGoogleAds(Activity context, String idNative, FrameLayout frameLayout, int layoutTest,
                                    NativeType nativeType) {
        // The frame is kept so onAdResume can hide it once a purchase is detected.
        this.frameLayoutAds = frameLayout;
        //Đặt show result = true để khởi tạo native ads
        refreshAd(context, idNative, frameLayoutAds, true, true, layoutTest, nativeType);
    }

    /**
     * Cache-only load: there is no frame and no layout, and the result lands in ConstantAds.
     */
    public void initNativeGoogleAdsCache(Activity context, String idNative, NativeType nativeType) {
        //Đặt show result = true để khởi tạo native ads
        refreshAd(context, idNative, null, true, true, 0, nativeType);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAdCreate() {

    }



    /**
     * Only the container is hidden here; the loaded ad itself is not destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAdResume() {
        //Ngừng tối native khi chuyển sang inapp
        if (frameLayoutAds != null && AdsTestUtils.isInAppPurchase(activity)) {
            frameLayoutAds.setVisibility(View.GONE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAdPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAdDestroy() {
        //Cần destroy nativeAd của hàm này khi vào ondestroy của một
        //màn bất kì
        AdsTestUtils.logs(TAG, "onAdDestroy");
        // Only the NATIVE_NORMAL ad is destroyed. Cached ads in ConstantAds are left for other
        // screens.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

}
