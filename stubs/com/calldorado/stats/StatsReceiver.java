// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.stats;

import android.content.Context;
import com.calldorado.ad.data_models.AdProfileModel;

/** Stats go to a server in the SDK; without one they are dropped. */
public class StatsReceiver {
    public static void sendStat(Context c, String event) { }
    public static void sendEvent(Context c, String event, String value) { }
    public static void q(Context c, String event, String value) { }
    public static void b(Context c, String event, String value) { }
    public static void e(Context c, String event, String value) { }
    public static void n(Context c, String event, String value) { }
    public static void p(Context c, String event, android.os.Bundle data) { }
    public static void j(Context c, AdProfileModel m, String event, String key) { }
    public static void a(Context c, AdProfileModel m, String event, String provider, String unit, String key) { }
}
