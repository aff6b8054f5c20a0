// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import android.content.Context;
import com.huawei.hms.audioeditor.sdk.AudioExtractCallBack;

/** Extracting audio from video needs the kit's codec engine, which is not here: always fails. */
public final class e {
    private static final e INSTANCE = new e();

    public static e c() {
        return INSTANCE;
    }

    public void a(Context context, String videoPath, String outDir, String outName, AudioExtractCallBack callBack) {
        if (callBack != null) {
            callBack.onFail(1010);
        }
    }

    public void b() {
    }
}
