/*
 * Runs one of two calls on the uploader's field c for a given TransportContext, packaged as a
 * SynchronizationGuard critical section so that it executes inside the guard. Type 0 calls W and
 * any other type calls b0. The result is returned unchanged to the guard's caller.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadSyncSection implements SynchronizationGuard.CriticalSection {
    public final int type;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploadSyncSection(Uploader uploader, TransportContext transportContext, int type) {
        this.type = type;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.type) {
            case 0:
                return this.uploader.c.W(this.transportContext);
            default:
                return this.uploader.c.b0(this.transportContext);
        }
    }
}
