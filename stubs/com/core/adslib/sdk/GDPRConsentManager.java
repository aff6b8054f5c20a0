// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk;

import android.app.Activity;
import android.app.Application;
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager;
import com.google.android.ump.FormError;

/** Consent is not required here: nothing is asked or shown. */
public class GDPRConsentManager {
    public void checkConsentAndShowDlg(Application application, Activity activity) {}

    public static void a(GDPRConsentManager manager, Application application, Activity activity,
                         GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener, FormError error) {
        if (listener != null) listener.consentGatheringComplete(error);
    }
}
