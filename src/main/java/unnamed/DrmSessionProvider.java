/*
 * z7.c factory that returns, for each UUID, whatever the static m9.d produces.
 */
package unnamed;

import java.util.UUID;

public final class DrmSessionProvider implements com.applovin.impl.z7.c {
    @Override
    public final com.applovin.impl.z7 a(UUID uuid) {
        return com.applovin.impl.m9.d(uuid);
    }
}
