// Stand-in for the Firebase transport runtime (not the vendor's code): only the members this project calls.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface WorkScheduler {
    void a(com.google.android.datatransport.runtime.TransportContext context, int attempt);
}
