// Stand-in for Google Play services measurement (not the vendor's code): only the members this project calls.
package com.google.android.gms.measurement.internal;

public class zzfr {
    private final Log log = new Log();

    public Log zzay() { return log; }

    public static class Log {
        public Log zzd() { return this; }
        public Log zzk() { return this; }
        public void zza(String message) { android.util.Log.w("Measurement", String.valueOf(message)); }
    }
}
