/*
 * Firebase ComponentFactory whose create result depends on kind. Kind 0 builds a library version
 * component from a name and a VersionExtractor; other kinds hand a named Component to
 * ComponentMonitor. The container passed to create is forwarded unchanged.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryAdapter implements ComponentFactory {
    public final int kind;
    public final String libraryName;
    /**
     * Its type must match the kind, a VersionExtractor for 0 and a Component otherwise, or create
     * throws ClassCastException.
     */
    public final Object payload;

    public ComponentFactoryAdapter(String str, Object obj, int kind) {
        this.kind = kind;
        this.libraryName = str;
        this.payload = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        int kind = this.kind;
        String str = this.libraryName;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                return LibraryVersionComponent.a(str, (LibraryVersionComponent.VersionExtractor) obj, componentContainer);
            default:
                return ComponentMonitor.a(str, (Component) obj, componentContainer);
        }
    }
}
