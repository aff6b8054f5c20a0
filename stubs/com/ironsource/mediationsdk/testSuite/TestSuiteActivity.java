// Stand-in for the IronSource (LevelPlay) SDK (not the vendor's code): only the members this project calls.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.widget.RelativeLayout;

public class TestSuiteActivity extends Activity {
    public RelativeLayout mContainer;
    public a_2 mWebViewWrapper;

    public RelativeLayout getContainer() { return mContainer; }
}
