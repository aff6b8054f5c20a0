// Stand-in for the Firebase transport runtime (not the vendor's code): only the members this project calls.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    int L();
    void M(Iterable events);
    Iterable<TransportContext> N();
    Object W(TransportContext context);
    void X(Iterable events);
    Object b0(TransportContext context);
    void o0(long timestamp, TransportContext context);
}
