// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.content.Context;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Consent is "not required": ads may always be requested and no form is shown. */
public class GoogleMobileAdsConsentManager {
    private static GoogleMobileAdsConsentManager instance;

    public static synchronized GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) instance = new GoogleMobileAdsConsentManager();
        return instance;
    }

    public boolean canRequestAds() { return true; }
    public boolean isPrivacyOptionsRequired() { return false; }

    public void gatherConsentRechecktoShow(Activity activity, String appId, OnConsentGatheringCompleteListener listener) {
        onConsentInfoUpdated(activity, listener);
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void onConsentInfoUpdated(Activity activity, OnConsentGatheringCompleteListener listener) {
        listener.consentGatheringComplete(null);
    }

    public static void onConsentInfoUpdateFailed(Activity activity, OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }

    public static void onConsentRequestFailed(Activity activity, OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }
}
