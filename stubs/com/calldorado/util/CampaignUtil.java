// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.util;

import android.content.Context;

public class CampaignUtil {
    public interface ReferralListener {
        default void c() { }
    }

    /** Organic install (no campaign referral recorded). */
    public static boolean d(Context c) {
        return com.calldorado.CalldoradoApplication.r(c).a.j().m0.isEmpty();
    }
}
