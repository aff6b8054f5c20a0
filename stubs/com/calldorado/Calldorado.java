// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import com.calldorado.stats.StatsReceiver;
import java.util.HashMap;

public final class Calldorado {
    public static final String TAG = "Calldorado";
    public static final String a = TAG;

    public enum Condition { EULA, PRIVACY_POLICY }

    public interface FullCallback {
        /** The SDK finished starting. */
        default void i() { }
    }

    public interface OrganicListener {
        default void a() { }
    }

    static SharedPreferences p(Context c) {
        return c.getSharedPreferences("cdo_conditions", 0);
    }

    /** Accepted state of each condition, as stored on this device. */
    public static HashMap<Condition, Boolean> b(Context c) {
        HashMap<Condition, Boolean> m = new HashMap<>();
        for (Condition k : Condition.values()) m.put(k, p(c).getBoolean(k.name(), false));
        return m;
    }

    public static void a(Context c, HashMap<Condition, Boolean> m) {
        SharedPreferences.Editor e = p(c).edit();
        for (Condition k : m.keySet()) e.putBoolean(k.name(), Boolean.TRUE.equals(m.get(k)));
        e.apply();
        CalldoradoApplication.r(c).a.a().D = h78.d(c);
    }

    public static void d(Context c, String event) {
        StatsReceiver.sendStat(c, event);
    }

    /** Start: no server here, it only records that the SDK was started. */
    public static void e(Activity activity) {
        p(activity).edit().putBoolean("started", true).apply();
        CalldoradoApplication.r(activity);
    }
}
