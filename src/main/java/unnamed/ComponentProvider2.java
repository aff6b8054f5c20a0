/*
 * Firebase provider that builds its value from the captured registrar each time get() is called.
 * Kind 0 uses ComponentRuntime.b and any other kind uses ComponentRuntime.Builder.a. Nothing is
 * cached here, so each call runs the factory again.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentProvider2 implements Provider {

    public final int kind;

    public final ComponentRegistrar registrar;

    public ComponentProvider2(ComponentRegistrar cReg, int mKind)
    {
        kind = mKind;
        registrar = cReg;
    }

    @Override
    public final Object get() {
       return switch (kind) {
            case 0 -> ComponentRuntime.b(registrar);
            default -> ComponentRuntime.Builder.a(registrar);
        };
    }
}
