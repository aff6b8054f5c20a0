// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.download.impl;

import com.huawei.hms.audioeditor.sdk.UpdateCallback;
import com.huawei.hms.audioeditor.sdk.download.AIModelDownloadStrategy;
import com.huawei.hms.audioeditor.sdk.download.AIRemoteModel;

/** Model downloads are not made here. */
public class f {
    public static void a(f target, AIRemoteModel model, AIModelDownloadStrategy strategy, UpdateCallback callback) {
    }
}
