// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook;

public final class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public static final class Companion {
        public static void b(java.util.ArrayList requests, GraphRequestBatch batch) {}
    }
}
