// Stand-in for the Firebase transport runtime (not the vendor's code): only the members this project calls.
package com.google.android.datatransport.runtime.backends;

public interface TransportBackend {
    com.google.android.datatransport.runtime.EventInternal a(com.google.android.datatransport.runtime.EventInternal event);
}
