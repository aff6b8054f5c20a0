// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.configs;

import android.content.Context;

public class WPf extends Section {
    public int B;
    public boolean d;
    /** Debug ad timeout (ms). */
    public long p;
    public String G = "";
    /** Ads debug overrides: may each network fill, its debug key, provider types and loading values. */
    public boolean k, l, m, n;
    public String u, v, w, x, z, A, U, Q, R, S, T, V;

    WPf(Context c) {
        super(c, "debug_log");
        B = a.getInt("totalInterstitialControllerRequestCounter", 0);
        d = a.getBoolean("cfgQWCB", false);
        k = a.getBoolean("shouldApplovinFill", true);
        l = a.getBoolean("shouldGamFill", true);
        m = a.getBoolean("shouldGamMrecFill", true);
        n = a.getBoolean("shouldAdMobFill", true);
        u = a.getString("applovinDebugKey", "");
        v = a.getString("gamDebugKey", "");
        w = a.getString("gamMrecDebugKey", "");
        x = a.getString("adMobDebugKey", "");
        z = a.getString("primaryAdProviderType", "");
        A = a.getString("secondaryAdProviderType", "");
        U = a.getString("debugSelectedAdLoadingType", "");
        Q = a.getString("debugPreloadAmount", "");
        R = a.getString("debugFailThreshold", "");
        S = a.getString("debugBackFillDelay", "");
        T = a.getString("debugInitialBackFillDelay", "");
        V = a.getString("debugIsPreloadEnabled", "");
    }

    /** Whether the ads debug overrides are in use. */
    public void h(boolean on) { save("debugAdsOverride", on, true, false); }

    /** The saved preload override, or null. */
    public unnamed.EnabledState i() {
        for (unnamed.EnabledState s : unnamed.EnabledState.values()) if (s.value.equals(V)) return s;
        return null;
    }

    /** The saved ad loading mode, or null. */
    public unnamed.ExecutionMode d() {
        for (unnamed.ExecutionMode m : unnamed.ExecutionMode.values()) if (m.name().equals(U)) return m;
        return null;
    }

    public boolean e() { return d; }

    public void f(String key, Object value, boolean x, boolean y) { save(key, value, x, y); }
}
