/*
 * Firebase ComponentFactory that builds a component by passing its stored target and the container
 * to one of three static methods, chosen by kind.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentFactoryDispatcher implements ComponentFactory {
    public final int kind;
    public final Object target;

    public ComponentFactoryDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Kinds 0 and 1 expect a Qualified target. Any other kind expects the Crashlytics
        // registrar itself, and a target of the wrong type fails with ClassCastException when
        // create runs, not when the factory is built.
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.d((Qualified) this.target, componentContainer);
            case 1:
                return RemoteConfigRegistrar.a((Qualified) this.target, componentContainer);
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.target, componentContainer);
        }
    }
}
