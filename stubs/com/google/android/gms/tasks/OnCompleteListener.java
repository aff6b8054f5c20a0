// Stand-in for the Google Play services Tasks API (not the vendor's code): only the members this project calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
