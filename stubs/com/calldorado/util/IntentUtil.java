// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class IntentUtil {
    public enum EXTERNAL_BROADCAST_TYPE { firebase, crashlytics }

    /** Broadcasts an SDK event to the host app. */
    public static void e(Context c, String event, EXTERNAL_BROADCAST_TYPE type, String value, Bundle extras) {
        Intent i = new Intent("com.calldorado.android.intent.EXTERNAL_BROADCAST").setPackage(c.getPackageName());
        i.putExtra("event", event).putExtra("type", type.name()).putExtra("value", value);
        if (extras != null) i.putExtras(extras);
        c.sendBroadcast(i);
    }

    public static void f(Context c, String url) { openUrl(c, url); }

    public static void openUrl(Context c, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(c instanceof android.app.Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }
}
