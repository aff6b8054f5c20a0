/*
 * Runnable that defers one call into ad-service classes, choosing the static method by kind and
 * casting its three stored objects to the types that method takes. The three-argument constructor
 * fixes kind 1, the branch that takes an AppLovinAd and a load listener. The four-argument
 * constructor serves every kind.
 */
package unnamed;

import android.app.Activity;
import android.view.InputEvent;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.o;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinUserService;

import java.util.List;

public final class AppLovinAsyncTask implements Runnable {

    public final int kind;
    public final Object service;
    public final Object listener;
    public final Object value;


    public AppLovinAsyncTask(AppLovinAdServiceImpl service, AppLovinAd value, AppLovinAdLoadListener listener) {
        kind = 1;
        this.service = service;
        this.listener = listener;
        this.value = value;
    }

    /**
     * Arguments come in the order service, value, kind, listener, which differs from the field
     * order, and the caller must pair kind with matching object types.
     */
    public AppLovinAsyncTask(Object service, Object value, int kind, Object listener) {
        this.kind = kind;
        this.service = service;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object listener = this.listener;
        Object value = this.value;
        Object service = this.service;

        // Kind 0 expects an AppLovinError, 2 a consent-dismiss listener and an Activity, 3 a Long,
        // and any other kind a List and an InputEvent. A mismatch throws ClassCastException at the
        // cast.
        switch (kind) {
            case 0:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) service, (AppLovinError) value, (AppLovinAdLoadListener) listener);
                return;
            case 1:
                AppLovinAdServiceImpl impl = (AppLovinAdServiceImpl) service;
                AppLovinAdLoadListener loadListener = (AppLovinAdLoadListener) listener;
                AppLovinAdServiceImpl.d(impl, (AppLovinAd) value, loadListener);
                return;
            case 2:
                com.applovin.impl.sdk.i.b((com.applovin.impl.sdk.i) service, (AppLovinUserService.OnConsentDialogDismissListener) value, (Activity) listener);
                return;
            case 3:
                o.a((o) service, (Long) value, listener);
                return;
            default:
                com.applovin.impl.sdk.s.b((com.applovin.impl.sdk.s) service, (List) value,(InputEvent) listener);
        }
    }

}
