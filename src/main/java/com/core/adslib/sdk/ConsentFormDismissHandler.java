/*
 * Forwards each consent form dismissal, with its FormError, to the consent manager's static
 * dismissal handler.
 */
package com.core.adslib.sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissHandler implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        GDPRConsentManager$2.handleConsentFormDismissed(formError);
    }
}
