// Stand-in for the Firebase transport runtime (not the vendor's code): only the members this project calls.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T a(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
