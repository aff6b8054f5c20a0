// Stand-in for the Google Play services Tasks API (not the vendor's code): only the members this project calls.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
