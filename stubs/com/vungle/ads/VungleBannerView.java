// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads;

import android.view.View;

public class VungleBannerView {
    public static void a(VungleBannerView a0, View a1) {}
}
