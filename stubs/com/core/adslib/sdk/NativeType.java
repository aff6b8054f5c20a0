// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk;

public enum NativeType {
    NATIVE_CACHE_1, NATIVE_CACHE_2, NATIVE_NORMAL
}
