/*
 * Adapts one stored factory object to ComponentFactory: create forwards it and the container to a
 * static method of Component picked by kind and returns whatever that method returns.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentCreator implements ComponentFactory {
    public final Object factory;
    public final int kind;

    public ComponentCreator(Object factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer container) {
        // Kinds 0 to 3 select d, a, b and e; any other value selects c.
        switch (this.kind) {
            case 0:
                return Component.d(this.factory, container);
            case 1:
                return Component.a(this.factory, container);
            case 2:
                return Component.b(this.factory, container);
            case 3:
                return Component.e(this.factory, container);
            default:
                return Component.c(this.factory, container);
        }
    }
}
