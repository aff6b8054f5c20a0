// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.internal;

public final class FeatureManager {
    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
