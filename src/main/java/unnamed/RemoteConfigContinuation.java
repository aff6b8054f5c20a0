/*
 * Gives FirebaseRemoteConfig two Task chaining callbacks in one object, each forwarding the stored
 * instance to a static method.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigContinuation implements SuccessContinuation, Continuation {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigContinuation(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.remoteConfig = firebaseRemoteConfig;
    }

    /**
     * Runs only on success, with the previous step's Void result; the Task returned continues the
     * chain.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object result) {
        return FirebaseRemoteConfig.f(this.remoteConfig, (Void) result);
    }

    /**
     * Runs whatever the outcome and receives the whole previous task, so failed tasks also reach
     * i.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return FirebaseRemoteConfig.i(this.remoteConfig, task);
    }
}
