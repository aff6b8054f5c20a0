// Stand-in for the Calldorado SDK (not the vendor's code): only the members this project calls.
package com.calldorado.ad;

import com.calldorado.ad.data_models.AdProfileModel;

/** Ad waterfall controller; without ad networks nothing loads. */
public class AZo {
    public static boolean j;
    public boolean f, i;
    public android.content.Context c;

    public void a(fpf request, AdProfileModel profile) { }

    public void d() { }
}
