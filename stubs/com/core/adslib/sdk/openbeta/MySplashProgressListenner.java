// Stand-in for the in-house ads library (not the vendor's code): only the members this project calls.
package com.core.adslib.sdk.openbeta;

public interface MySplashProgressListenner {
    void onStartProgess(int maxProcess);
    void onUpdateProgress(int progress);
    void onFinishProgress();
}
