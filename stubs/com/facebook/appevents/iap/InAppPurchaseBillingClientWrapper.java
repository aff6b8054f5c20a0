// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.iap;

public final class InAppPurchaseBillingClientWrapper {
    public static void a(InAppPurchaseBillingClientWrapper wrapper, Runnable task) {}
}
