// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of a custom after-call view. It is not a View itself (a subclass may declare its own
 * {@code context} property); its content lives in {@link #relativeViewGroup}, a real layout.
 */
public class CalldoradoCustomView {
    private final Context ctx;
    private Context calldoradoContext;
    public final RelativeLayout relativeViewGroup;

    public CalldoradoCustomView(Context context) {
        ctx = context;
        relativeViewGroup = new RelativeLayout(context);
    }

    public View getRootView() { return relativeViewGroup; }

    /** The screen hosting the view, if any. */
    public Context getCalldoradoContext() { return calldoradoContext != null ? calldoradoContext : ctx; }

    public void setCalldoradoContext(Context c) { calldoradoContext = c; }

    public void startActivity(Intent intent) {
        if (!(getCalldoradoContext() instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getCalldoradoContext().startActivity(intent);
    }

    public void executeOnResume() { }
    public void executeOnStop() { }
    public void executeOnPause() { }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }
}
