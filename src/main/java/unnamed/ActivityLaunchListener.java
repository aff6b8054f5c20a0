/*
 * Callback for com.applovin.impl.r.b that receives a launched Activity and hands it to a static b0
 * method, together with the stored z context, lb item and sdk.j instance. The type fixed at
 * construction picks both the expected activity class and the target method; the callback itself
 * only casts and forwards.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.r;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

public final class ActivityLaunchListener implements r.b {
    public final int type;
    public final com.applovin.impl.z context;
    public final com.applovin.impl.lb listener;
    public final com.applovin.impl.sdk.j sdk;

    public ActivityLaunchListener(com.applovin.impl.z context, com.applovin.impl.lb listener, com.applovin.impl.sdk.j sdk, int type) {
        this.type = type;
        this.context = context;
        this.listener = listener;
        this.sdk = sdk;
    }

    @Override
    public final void a(Activity activity) {
        // Type 0 expects a MaxDebuggerAdUnitDetailActivity and calls b0.d. Every other value
        // expects a MaxDebuggerWaterfallSegmentsActivity and calls b0.b, so a mismatched activity
        // throws ClassCastException.
        switch (type) {
            case 0 -> {
                MaxDebuggerAdUnitDetailActivity detailActivity = (MaxDebuggerAdUnitDetailActivity) activity;
                com.applovin.impl.b0.d(context, listener, sdk, detailActivity);
            }
            default -> {
                MaxDebuggerWaterfallSegmentsActivity segmentsActivity = (MaxDebuggerWaterfallSegmentsActivity) activity;
                com.applovin.impl.b0.b(context, listener, sdk, segmentsActivity);
            }
        }
    }
}
