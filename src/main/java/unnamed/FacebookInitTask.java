/*
 * Runnable that passes a context and a key-value pair of strings to one of three static SDK
 * methods, chosen by kind. Kind 0 goes to OnDeviceProcessingManager, kind 1 to
 * FetchedAppGateKeepersManager, and any other value to FetchedAppSettingsManager.
 */
package unnamed;

import android.content.Context;

import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;

public final class FacebookInitTask implements Runnable {

    public final int kind;
    public final Context context;
    public final String key;
    public final String value;



    /**
     * Takes kind as its second argument, between context and key.
     */
    public FacebookInitTask(Context context, int kind, String key, String value) {
        this.kind = kind;
        this.context = context;
        this.key = key;
        this.value = value;
    }

    /**
     * With no kind given, the task always calls FetchedAppGateKeepersManager.b.
     */
    public FacebookInitTask(Context context, String key, String value) {
        this.kind = 1;
        this.key = key;
        this.context = context;
        this.value = value;
    }


    @Override
    public final void run() {
        int kind = this.kind;
        Context context = this.context;
        String value = this.value;
        String key = this.key;


        // All three calls receive the same context, key and value, in that order.
        switch (kind) {
            case 0:
                OnDeviceProcessingManager.a(context, key, value);
                return;
            case 1:
                FetchedAppGateKeepersManager.b(context, key, value);
                return;
            default:
                FetchedAppSettingsManager.a(context, key, value);
        }
    }
}
