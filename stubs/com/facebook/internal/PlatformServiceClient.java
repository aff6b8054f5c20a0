// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal;

public abstract class PlatformServiceClient {
    public interface CompletedListener {
        void completed(android.os.Bundle result);
    }
}
