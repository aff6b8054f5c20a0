// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads;

import android.view.View;

public class BannerView {
    public static void a(BannerView a0, View a1) {}
}
