// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.ffmepg;

import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import java.util.concurrent.atomic.AtomicBoolean;

/** No FFmpeg here: every command fails. */
public final class FFmpegCmd {
    private FFmpegCmd() {
    }

    public static void c(String[] cmd, AtomicBoolean cancel, OnTransformCallBack callBack) {
        if (callBack != null) {
            callBack.onFail(1010, "ffmpeg not available");
        }
    }
}
