// Stand-in for the Facebook SDK (not the vendor's code): only the members this project calls.
package com.facebook.appevents.internal;

public final class FileDownloadTask {
    public interface Callback {
        void onComplete(java.io.File file);
    }
}
