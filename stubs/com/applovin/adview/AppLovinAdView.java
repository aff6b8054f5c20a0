// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

public class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(Context context) { super(context); }
}
