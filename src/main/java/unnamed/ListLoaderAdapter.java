/*
 * Implements md.a by passing its string and both flags straight to nd.b, letting nd.c propagate.
 */
package unnamed;

import java.util.List;

public final class ListLoaderAdapter implements com.applovin.impl.md {
    @Override
    public final List a(String value, boolean firstFlag, boolean secondFlag) throws com.applovin.impl.nd.c {
        return com.applovin.impl.nd.b(value, firstFlag, secondFlag);
    }
}
