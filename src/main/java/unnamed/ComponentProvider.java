/*
 * Firebase Provider that builds its value from the stored dependency on each get() call. Mode 0
 * treats the dependency as a String for ComponentDiscovery.a, and any other mode treats it as a
 * FirebaseApp for FirebaseInstallations.a.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ComponentProvider implements Provider {
    public final int mode;
    public final Object dependency;

    public ComponentProvider(Object obj, int mode) {
        this.mode = mode;
        this.dependency = obj;
    }

    @Override
    public final Object get() {
        int mode = this.mode;
        Object obj = this.dependency;
        // A dependency of the wrong type for the mode fails here with ClassCastException.
        switch (mode) {
            case 0:
                return ComponentDiscovery.a((String) obj);
            default:
                return FirebaseInstallations.a((FirebaseApp) obj);
        }
    }
}
