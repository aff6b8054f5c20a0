// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.gamingservices.cloudgaming;

public final class DaemonRequest {
    public interface Callback {
        void onCompleted(com.facebook.GraphResponse response);
    }
}
