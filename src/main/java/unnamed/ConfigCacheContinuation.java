/*
 * One class serves two unrelated callbacks that share the target, payload and flag fields. Built
 * with a ConfigCacheClient, a flag and a container, it acts as a Task SuccessContinuation. Built
 * with an ad object b, a MotionEvent and a flag, it acts as an arch Function. Each method casts
 * the fields to the types its own constructor stores, so only the method matching the constructor
 * used runs without a ClassCastException.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import com.applovin.impl.tl;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ConfigCacheContinuation implements Function, SuccessContinuation {
    public final boolean flag;
    public final Object payload;
    public final Object target;

    public ConfigCacheContinuation(ConfigCacheClient configCacheClient, boolean flag, ConfigContainer configContainer) {
        this.target = configCacheClient;
        this.flag = flag;
        this.payload = configContainer;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        // The Function's input is cast to tl and passed last, after the stored target, event and
        // flag.
        return com.applovin.impl.sdk.ad.b.G((com.applovin.impl.sdk.ad.b) this.target, (MotionEvent) this.payload, this.flag, (tl) input);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object result) {
        // The previous task's Void result is forwarded with the stored client, flag and container,
        // and the Task returned becomes the next step of the chain.
        return ConfigCacheClient.b((ConfigCacheClient) this.target, this.flag, (ConfigContainer) this.payload, (Void) result);
    }

    public ConfigCacheContinuation(com.applovin.impl.sdk.ad.b ad, MotionEvent motionEvent, boolean flag) {
        this.target = ad;
        this.payload = motionEvent;
        this.flag = flag;
    }
}
