/*
 * Firebase Provider whose get defers to either FirebaseApp.b or DefaultHeartBeatController.c. Each
 * constructor fixes the kind together with the target type, so the cast in get always matches.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class ComponentProvider3 implements Provider {
    public final int kind;
    public final Context context;
    public final Object target;

    /**
     * Built with a name string, this provider is kind 1, and get passes the context and that name
     * to the heartbeat controller.
     */
    public ComponentProvider3(Context context, String name) {
        this.kind = 1;
        this.context = context;
        this.target = name;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                return FirebaseApp.b((FirebaseApp) this.target, context);
            default:
                return DefaultHeartBeatController.c(this.context, (String) this.target);
        }
    }

    /**
     * Kind 0: get passes the stored app and context to FirebaseApp.b.
     */
    public ComponentProvider3(FirebaseApp firebaseApp, Context context) {
        this.kind = 0;
        this.target = firebaseApp;
        this.context = context;
    }
}
