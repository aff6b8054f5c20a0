// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.ondeviceprocessing;

import android.content.Context;

public final class OnDeviceProcessingManager {
    public static void a(Context context, String applicationId, String event) {}
    public static void b(String applicationId, com.facebook.appevents.AppEvent event) {}
}
