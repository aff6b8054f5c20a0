// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.content.Context;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;

/** Format probe is real; format conversion needs the kit's codec engine and always fails here. */
public final class k {
    private static final k INSTANCE = new k();

    public static k c() {
        return INSTANCE;
    }

    public static void c(String path, HAEAudioFormat format) {
    }

    public HAEAudioFormat a(String path) {
        return HmcAudioEncoder.getAudioInfo(path);
    }

    public void a(String in, String out, HAEAudioTransformConfig config, OnTransformCallBack callBack) {
        fail(callBack);
    }

    public void a(Context context, String in, String out, OnTransformCallBack callBack) {
        fail(callBack);
    }

    public void a(Context context, String in, String out, boolean flag, HAEAudioTransformConfig config,
        OnTransformCallBack callBack) {
        fail(callBack);
    }

    private static void fail(OnTransformCallBack callBack) {
        if (callBack != null) {
            callBack.onFail(1010, "audio transform not available");
        }
    }

    public void b() {
    }
}
