// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.codeless;

public final class ViewIndexingTrigger {
    public interface OnShakeListener {
        void onShake();
    }
}
