// Stand-in for the Google Mobile Ads mediation adapters (not the vendor's code): only the members this project calls.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
