/*
 * Singleton front for audio extraction and format conversion, passing the work to the instances
 * returned by e.c() and k.c(). Only extractAudio checks its arguments here: the context first,
 * then storage permission for both paths. The transform, format and cancel methods forward
 * directly, and the plain transformAudio fills in defaults before forwarding.
 */
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;
import com.huawei.hms.audioeditor.sdk.engine.audio.k;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

public class HAEAudioExpansion {
    private static final String a = "HAEAudioExpansion";
    /**
     * volatile so that getInstance's double-checked creation publishes a fully built instance to
     * other threads.
     */
    private static volatile HAEAudioExpansion b;

    private HAEAudioExpansion() {
    }

    @KeepOriginal
    public static HAEAudioExpansion getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // test stops two racing threads from each creating one.
        if (b == null) {
            synchronized (HAEAudioExpansion.class) {
                if (b == null) {
                    b = new HAEAudioExpansion();
                }
            }
        }
        return b;
    }

    @KeepOriginal
    public void cancelExtractAudio() {
        com.huawei.hms.audioeditor.sdk.engine.audio.e.c().b();
    }

    @KeepOriginal
    public void cancelTransformAudio() {
        k.c().b();
    }

    @KeepOriginal
    public void extractAudio(Context context, String str, String str2, String str3, AudioExtractCallBack audioExtractCallBack) {
        // A null context fails with 2001 before any permission check.
        if (context == null) {
            SmartLog.e(a, "context mustn't be null!");
            if (audioExtractCallBack != null) {
                audioExtractCallBack.onFail(2001);
                return;
            }
            return;
        }
        // The source path and the output path must both pass the storage check; if either fails
        // the callback gets 2002.
        if (FileUtil.checkStoragePermission(context, str) && FileUtil.checkStoragePermission(context, str2)) {
            com.huawei.hms.audioeditor.sdk.engine.audio.e.c().a(context, str, str2, str3, audioExtractCallBack);
        } else {
            SmartLog.e(a, "no StoragePermission!");
            if (audioExtractCallBack != null) {
                audioExtractCallBack.onFail(2002);
            }
        }
    }

    @KeepOriginal
    public HAEAudioFormat getAudioFormat(String str) {
        return k.c().a(str);
    }

    @KeepOriginal
    public void transformAudio(String str, String str2, HAEAudioTransformConfig hAEAudioTransformConfig, OnTransformCallBack onTransformCallBack) {
        k.c().a(str, str2, hAEAudioTransformConfig, onTransformCallBack);
    }

    @KeepOriginal
    public void transformAudioUseDefaultPath(Context context, String str, String str2, OnTransformCallBack onTransformCallBack) {
        k.c().a(context, str, str2, onTransformCallBack);
    }

    @KeepOriginal
    public void transformAudio(Context context, String str, String str2, OnTransformCallBack onTransformCallBack) {
        // Forwards the context and both paths together with false and a new default
        // HAEAudioTransformConfig.
        k.c().a(context, str, str2, false, new HAEAudioTransformConfig(), onTransformCallBack);
    }
}
