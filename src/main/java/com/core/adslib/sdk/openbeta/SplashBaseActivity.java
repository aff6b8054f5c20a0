/*
 * Drives a splash screen that gathers ad consent, starts the Mobile Ads SDK and then moves on to
 * the app's main screen. A subclass calls initSplashView with its progress bar. When the device's
 * network country is in the EU, consent is gathered first and the result goes through
 * onConsentFormResult to applyConsentFormResult; elsewhere progress tracking starts at once. Both
 * paths register a progress listener with the shared app-open manager and call
 * initializeMobileAdsSdk, which runs its body once per activity and then asks the application to
 * load an ad. Progress updates, an interstitial closing and onResume all lead to
 * directToMainActivity or showMainActivity, with instance flags and the manager's static state
 * deciding whether to switch now or later.
 */
package com.core.adslib.sdk.openbeta;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.core.adslib.sdk.admob.AdCallback;
import com.core.adslib.sdk.nonecopy.AdsIdConstants;
import com.core.adslib.sdk.nonecopy.AdsTestUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.FormError;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashBaseActivity extends AppCompatActivity {

    private static final String LOG_TAG = "SplashBaseActivity";

    /**
     * Set as soon as directToMainActivity runs, so onResume and onBackPressed know navigation was
     * requested even when it was deferred.
     */
    private boolean isDirectedToMainActivity = false;
    /**
     * Set when progress finishes while the app is in the background, and cleared after a direct
     * navigation; onResume reads it when an app-open ad is loaded.
     */
    private boolean isFixSplashPending = false;

    /**
     * Static entry point used by the consent callback lambda in initSplashView; it forwards to the
     * private handler.
     */
    public static void onConsentFormResult(SplashBaseActivity splashBaseActivity, ProgressBar progressBar, FormError error) {
        splashBaseActivity.applyConsentFormResult(progressBar, error);
    }

    public static void setCountdownSplashFinish(SplashBaseActivity splashBaseActivity){
        splashBaseActivity.isCountdownSplashFinish = true;
    }

    public static void setFixSplashPending(SplashBaseActivity splashBaseActivity, boolean value) {
        splashBaseActivity.isFixSplashPending = value;
    }

    /**
     * Needed because both applyConsentFormResult and initSplashView can call
     * initializeMobileAdsSdk.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private void initializeMobileAdsSdk() {
        // Initialize the Google Mobile Ads SDK.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            // getAndSet returns the previous value, so only the first caller sees false and goes
            // on; every later caller logs and returns here.
            AdsTestUtils.logs("isMobileAdsInitializeCalled: ");
            return;
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                // The request configuration and muting are applied only after initialization
                // completes, before the application loads an ad for this activity.
                List<String> testDeviceIds = Arrays.asList("58EF7E38CDD56F54909097D2572DD808", "A98487CD7D9FBB13C3F1799FB43D6988");
                RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);
                MobileAds.setAppMuted(true);
                MobileAds.setAppVolume(0);

                ((BaseOpenApplication) SplashBaseActivity.this.getApplication()).loadAd(SplashBaseActivity.this);
            }
        });

    }

    private boolean isCountdownSplashFinish = false;

    /**
     * Runs when the EU consent flow ends, with or without an error; the error is only logged, and
     * progress tracking starts in either case.
     */
    private void applyConsentFormResult(ProgressBar progressBar, FormError formError) {
        if (formError != null) {
            AdsTestUtils.logs(LOG_TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        setProcessingforSplash(progressBar);

        // The SDK starts when consent allows ad requests, or when the device is outside the EU,
        // where no consent form is gathered.
        if (googleMobileAdsConsentManager.canRequestAds() || !AdsTestUtils.isNetworkCountryInEU(getApplicationContext()) ) {
            AdsTestUtils.logs("initializeMobileAdsSdk from step1");
            initializeMobileAdsSdk();
        }

        AdsTestUtils.logs("canRequestAds  from step1 " + googleMobileAdsConsentManager.canRequestAds());
    }

    /**
     * Registers a listener with the shared app-open manager, which reports progress; the listener
     * mirrors it on the bar and drives navigation.
     */
    private void setProcessingforSplash(ProgressBar progressBar) {
        BaseOpenApplication.getAppOpenManager().setProgressBarView(new MySplashProgressListenner() {
            @Override
            public void onStartProgess(final int maxProcess) {
                // The bar may be null; the navigation logic in these callbacks still runs.
                if (progressBar != null) {
                    progressBar.setMax(maxProcess);
                    progressBar.setProgress(0);
                }
            }

            @Override
            public void onUpdateProgress(final int progress) {
                if (progressBar != null)
                    progressBar.setProgress(progress);
                // Every update at or above 90 asks the manager to show the splash interstitial, so
                // updates of 90 and 95 both call it; closing the ad or skipping it both lead to
                // directToMainActivity.
                if (progress >= 90) {
                    BaseOpenApplication.getAppOpenManager().showInterSplashWhenFinishProcess(SplashBaseActivity.this, new AdCallback() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            directToMainActivity();
                        }

                        @Override
                        public void onNextAction() {
                            super.onNextAction();
                            directToMainActivity();
                        }
                    });
                }
            }

            @Override
            public void onFinishProgress() {
                // In the EU the main screen opens only when consent allows ad requests; elsewhere
                // it opens without that check. In both cases it opens only if the manager reports
                // that the main activity is not open yet.
                setCountdownSplashFinish(SplashBaseActivity.this);
                AdsTestUtils.logs(LOG_TAG, "isCountdownSplashFinish canRequestAds: " + GoogleMobileAdsConsentManager.getInstance(getApplicationContext()).canRequestAds());
                if (AdsTestUtils.isNetworkCountryInEU(getApplicationContext())) {
                    if (GoogleMobileAdsConsentManager.getInstance(getApplicationContext()).canRequestAds()) {
                        if (GoogleMobileAdsConsentManager.getInstance(getApplicationContext()).canRequestAds()) {
                            if (!BaseOpenApplication.getAppOpenManager().isIsOpenMainActity()) {
                                AdsTestUtils.logs(LOG_TAG, "directToMainActivity");
                                directToMainActivity();
                                setFixSplashPending(SplashBaseActivity.this, false);
                            }
                        }
                    }
                } else {
                    if (!BaseOpenApplication.getAppOpenManager().isIsOpenMainActity()) {
                        directToMainActivity();

                        setFixSplashPending(SplashBaseActivity.this, false);
                    }
                }

                // Checked after the navigation attempt, so a splash that finished in the
                // background leaves the pending flag set for onResume.
                if (BaseOpenApplication.getAppOpenManager().isAppHasBeenTakenToBackground) {
                    setFixSplashPending(SplashBaseActivity.this, true);
                }
            }
        });
    }

    /**
     * Does nothing when the manager has no target class. Otherwise the skip action, if set, is
     * added as both key and value of an extra, and the splash finishes after starting the target.
     */
    private void showMainActivity() {
        if (BaseOpenApplication.getAppOpenManager().getMainActivitySkip() != null) {
            Intent intent=new Intent(this,BaseOpenApplication.getAppOpenManager().getMainActivitySkip());
            String keyActionSkip=BaseOpenApplication.getAppOpenManager().getActionFromCustomViewAfterCall();
            if(keyActionSkip!=null){
                intent.putExtra(keyActionSkip,keyActionSkip);
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * The flag is recorded first so onResume can finish the job later. In the background nothing
     * opens. While an app-open ad is showing, the method returns and leaves navigation to the ad's
     * callback or to onResume.
     */
    public void directToMainActivity() {
        isDirectedToMainActivity = true;
        if (AppOpenManager.isAppIsInBackground() || AppOpenManager.isIsOpenMainActity()) {
            AdsTestUtils.logs(LOG_TAG, "Splash Dispose Error");
            if (!AppOpenManager.isAppIsInBackground()) {
                showMainActivity();
            }
        } else {
            if (BaseOpenApplication.getAppOpenManager() != null) {
                if (BaseOpenApplication.getAppOpenManager().isIsShowingAds()) {
                    AdsTestUtils.logs(LOG_TAG, "AppOpen isIsShowingAd TRUE");
                    return;
                }
            }
            AdsTestUtils.logs(LOG_TAG, "AppOpen only 1 show open normal");
            if (!AppOpenManager.isAppIsInBackground()) {
                showMainActivity();
            }
        }
    }

    private ProgressBar progressBar;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * Clears the manager's earlier splash state before starting consent and progress tracking;
     * call it after onCreate, passing the subclass's progress bar.
     */
    public void initSplashView(ProgressBar mProgressBarSplash) {
        BaseOpenApplication.getAppOpenManager().clearDataBeforeInitSplash();

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        if (AdsTestUtils.isNetworkCountryInEU(getApplicationContext())) {
            googleMobileAdsConsentManager.gatherConsentRechecktoShow(this, AdsIdConstants.Admob_APP_ID,
                    formError -> onConsentFormResult(this, mProgressBarSplash, formError));
        } else {
            setProcessingforSplash(mProgressBarSplash);
        }

        // Lets the SDK start at once when consent was already granted earlier, without waiting for
        // the form callback; the second call from applyConsentFormResult then returns early.
        if (googleMobileAdsConsentManager.canRequestAds() || !AdsTestUtils.isNetworkCountryInEU(getApplicationContext()) ) {
            AdsTestUtils.logs("initializeMobileAdsSdk from step2");
            AdsTestUtils.logs(LOG_TAG, "canRequestAds 5 " );
            initializeMobileAdsSdk();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until an ad is showing or navigation has been requested, so the user
        // cannot leave the splash while it loads.
        if (!AppOpenManager.isIsShowingAds() && !isDirectedToMainActivity) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdsTestUtils.logs(LOG_TAG, "Splash onCreate");
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progress_bar);
        // The bar starts determinate with a range of 0 to 100; onStartProgess later replaces the
        // maximum with the manager's value.
        progressBar.setMax(100);
        progressBar.setIndeterminate(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdsTestUtils.logs(LOG_TAG, "Splash onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsTestUtils.logs(LOG_TAG, "Splash OnPause");
        // Tells the manager the app left the foreground, which onFinishProgress checks to set the
        // pending flag.
        AppOpenManager.setIsAppHasBeenTakenToBackground(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdsTestUtils.logs(LOG_TAG, "Splash OnResume");
        AppOpenManager.setIsAppHasBeenTakenToBackground(false);

        if (BaseOpenApplication.getAppOpenManager() != null) {
            // While an ad is on screen the splash stays put; the ad's close callback navigates
            // instead.
            if (BaseOpenApplication.getAppOpenManager().isIsShowingAds()) {
                AdsTestUtils.logs("SplashBaseActivity isIsShowingAd");
                return;
            }
        }

        // When getAllCaseShowOpenBeta is false, returning to the splash opens the main screen once
        // navigation was requested here or the manager marks it open. Otherwise the same rule
        // holds when no app-open ad is loaded, and with one loaded only a pending splash flag
        // opens it.
        if (!AdsTestUtils.getAllCaseShowOpenBeta()) {
            if (AppOpenManager.isIsOpenMainActity() || isDirectedToMainActivity) {
                showMainActivity();
            }
        } else {
            AdsTestUtils.logs("SplashBaseActivity fail this case" + AppOpenManager.isIsAppOpenLoaded() + " >" + AppOpenManager.isIsOpenMainActity() + " >" + isDirectedToMainActivity);
            if (!AppOpenManager.isIsAppOpenLoaded()) {
                if (AppOpenManager.isIsOpenMainActity() || isDirectedToMainActivity) {
                    showMainActivity();
                }
            } else if (isFixSplashPending) {
                showMainActivity();
            }
        }
    }
}
