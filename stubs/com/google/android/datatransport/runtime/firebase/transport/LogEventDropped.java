// Stand-in for the Firebase transport runtime (not the vendor's code): only the members this project calls.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    public enum Reason { INVALID_PAYLOD }
}
