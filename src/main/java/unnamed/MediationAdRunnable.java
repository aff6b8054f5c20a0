/*
 * Runs one deferred call into the mediation service with a fixed set of captured arguments. Kind 0
 * reads the ad, container, lifecycle and callback slots as an ie ad, a ViewGroup, a Lifecycle and
 * an a_3 callback, then calls c. Any other kind reads the same slots as an fi, adapter parameters,
 * a zj and a g.b callback, then calls f. The slots are typed Object because their meaning depends
 * on kind, and a mismatched type fails at the cast.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.impl.fi;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.zj;

public final class MediationAdRunnable implements Runnable{

    public  final  int kind;
    public final Object callback;

    public final Object container;

    public final Object ad;

    public final Object lifecycle;

    public final Activity activity;
    public final MediationServiceImpl service;
    public final com.applovin.impl.mediation.g listener;

    /**
     * The argument order differs from the field order: param goes to ad, mObj1 to container, mObj2
     * to lifecycle and mObj3 to callback.
     */
    public MediationAdRunnable(MediationServiceImpl mSer, Object param, com.applovin.impl.mediation.g mLis, Object mObj1, Object mObj2, Activity act, Object mObj3, int cond) {
        kind = cond;
        service = mSer;
        ad = param;
        listener = mLis;
        container = mObj1;
        lifecycle = mObj2;
        activity = act;
        callback = mObj3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MediationServiceImpl.c(service, (com.applovin.impl.ie) ad, listener, (ViewGroup) container, (Lifecycle) lifecycle, activity, (com.applovin.impl.mediation.ads.a_2.a_3) callback);
                break;
            default:
                MediationServiceImpl.f(service, (fi) ad, listener, (MaxAdapterParametersImpl) container, (zj) lifecycle, activity, (com.applovin.impl.mediation.g.b) callback);
                break;

        }
    }
}
