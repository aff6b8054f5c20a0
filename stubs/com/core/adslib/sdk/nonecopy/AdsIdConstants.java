// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk.nonecopy;

public class AdsIdConstants {
    public static String Admob_APP_ID = "";
}
