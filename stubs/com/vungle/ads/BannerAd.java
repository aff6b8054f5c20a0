// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads;

public class BannerAd {}
