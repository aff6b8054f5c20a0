// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk;

public class GDPRConsentManager$2 {
    public static void handleConsentFormDismissed(com.google.android.ump.FormError error) {}
}
