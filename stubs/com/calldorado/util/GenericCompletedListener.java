// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

public interface GenericCompletedListener {
    default void b(com.google.android.gms.ads.identifier.AdvertisingIdClient.Info info) { }
}
