// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class AppEventQueue {
    public static void c(AccessTokenAppIdPair pair, AppEvent event) {}
    public static void d(AccessTokenAppIdPair pair, GraphRequest request, SessionEventsState state, FlushStatistics stats, GraphResponse response) {}
    public static void e(FlushReason reason) {}
    public static void f(AccessTokenAppIdPair pair, SessionEventsState state) {}
}
