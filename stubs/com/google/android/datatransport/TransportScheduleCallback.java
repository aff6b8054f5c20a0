// Stand-in for the Firebase transport runtime (not the vendor's code): only the members this project calls.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);

    default void a(Exception error) {
        onSchedule(error);
    }
}
