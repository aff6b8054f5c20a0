/*
 * Firebase Provider that yields a fixed value chosen at construction: type 0 gives null, and any
 * other type gives the immutable shared empty set from Collections.emptySet.
 */
package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class EmptyProvider implements Provider{

    public final int type;

    public EmptyProvider(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0 -> {
                return null;
            }
            default -> {
                return Collections.emptySet();
            }
        }
    }
}
