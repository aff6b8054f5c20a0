/*
 * Bridges the consent SDK's update callbacks to static handlers on GoogleMobileAdsConsentManager,
 * carrying the activity and completion listener given at construction. Success always goes to
 * onConsentInfoUpdated, whatever the action code. On failure the code chooses between
 * onConsentInfoUpdateFailed for 0 and onConsentRequestFailed for any other value, and each also
 * receives the FormError.
 */
package unnamed;

import android.app.Activity;

import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Only the failure path reads this; the success path ignores it.
     */
    public final int action;

    public final Activity activity;

    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;

    /**
     * Both references are held for the life of this object and handed unchanged to whichever
     * handler runs.
     */
    public ConsentUpdateListener(Activity activity, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener onConsentGatheringCompleteListener, int action) {
        this.action = action;
        this.activity = activity;
        this.listener = onConsentGatheringCompleteListener;
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        int i = this.action;
        GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener onConsentGatheringCompleteListener = this.listener;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                GoogleMobileAdsConsentManager.onConsentInfoUpdateFailed(activity, onConsentGatheringCompleteListener, formError);
                return;
            default:
                GoogleMobileAdsConsentManager.onConsentRequestFailed(activity, onConsentGatheringCompleteListener, formError);
                return;
        }
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        GoogleMobileAdsConsentManager.onConsentInfoUpdated(this.activity, this.listener);
    }
}
