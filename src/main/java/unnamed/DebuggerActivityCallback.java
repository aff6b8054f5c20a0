/*
 * Called with an activity, it passes that activity, the captured debugger object and the SDK
 * instance to a static method of c0. Kind 0 expects the ad unit detail activity and calls b; any
 * other kind expects the waterfalls list activity and calls c. The cast throws if the activity is
 * of the other type.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.r;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

public final class DebuggerActivityCallback implements r.b {

    public final com.applovin.impl.z debugger;

    public final com.applovin.impl.sdk.j sdk;

    public final int kind;

    public DebuggerActivityCallback(com.applovin.impl.z zObject, com.applovin.impl.sdk.j appLovinSdkContext, int mkind) {
        kind = mkind;
        debugger = zObject;
        sdk = appLovinSdkContext;
    }

    @Override
    public final void a(Activity activity) {
        switch (kind) {
            case 0:
                com.applovin.impl.c0.b(debugger, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
                break;
            default:
                com.applovin.impl.c0.c(debugger, sdk, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
                break;
        }
    }
}
