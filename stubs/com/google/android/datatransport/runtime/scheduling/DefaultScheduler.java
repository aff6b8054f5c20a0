// Stand-in for the Firebase transport runtime (not the vendor's code): only the members this project calls.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.Map;
import java.util.logging.Logger;

public class DefaultScheduler {
    public static final Logger f = Logger.getLogger("DefaultScheduler");

    public Map<String, TransportBackend> c;
    public SynchronizationGuard e;
}
