// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.mediation;

import android.app.Activity;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import com.applovin.impl.fi;
import com.applovin.impl.ie;
import com.applovin.impl.mediation.ads.a_2;
import com.applovin.impl.yj;
import com.applovin.impl.zj;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public class MediationServiceImpl {
    public static void a(MediationServiceImpl a0, long a1, g a2, String a3, zj a4, MaxAdFormat a5, yj.a_2 a6, boolean a7, String a8, MaxError a9) {}
    public static void c(MediationServiceImpl a0, ie a1, g a2, ViewGroup a3, Lifecycle a4, Activity a5, a_2.a_3 a6) {}
    public static void f(MediationServiceImpl a0, fi a1, g a2, MaxAdapterParametersImpl a3, zj a4, Activity a5, g.b a6) {}
}
