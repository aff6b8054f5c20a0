// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.aftercall;

import android.app.Activity;
import android.view.View;
import com.calldorado.CalldoradoApplication;

/** The after-call screen. */
public class CallerIdActivity extends Activity {
    public static CallerIdActivity l1;
    public CalldoradoApplication d0;
    public String X0;
    /** The native ad shown, if any. */
    public com.appvestor.adssdk.ads.model.ads.AdModel W0;

    /** Shows the given ad view under the network name and ad unit. */
    public void l1(View adView, String network, String adUnit) { }

    /** Switches the screen to the given page class. */
    public void m1(Class<?> page) { }
}
