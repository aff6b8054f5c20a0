// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk.openbeta;

import android.content.Context;

public class AppContext {
    private static final AppContext INSTANCE = new AppContext();
    private Context context;

    public static AppContext get() { return INSTANCE; }

    public void init(Context context) { this.context = context.getApplicationContext(); }
    public Context getContext() { return context; }
}
