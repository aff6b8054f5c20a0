// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal;

import android.view.View;

public class ImpressionTracker {
    public static interface ImpressionListener {
        void onImpression(View a0);
    }
}
