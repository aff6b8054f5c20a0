/*
 * Pre-checks an audio path before editing, returning -3001 for an empty or missing path and -3002
 * for a rejected extension or an unusable audio format.
 */
package com.huawei.hms.audioeditor.sdk.util;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioFormat;

/**
 * Util of checking audio's codec
 */
@KeepOriginal
public class CodecUtil {
    public static final String TAG = "CodecUtil";

    public static boolean checkFileExist(String audioPath) {
        if (TextUtils.isEmpty(audioPath)) {
            return false;
        }
        // A non-empty path is passed to an external helper, and its boolean result is returned
        // unchanged.
        return com.appsflyer.internal.models.a_2.s(audioPath);
    }

    public static boolean isValidFileType(String audioPath) {
        // The extension is everything from the last dot onward, so "a.OGG" is rejected because the
        // match ignores case, "track" with no dot is rejected, and "x.mp3" passes.
        int dotIndex = audioPath.lastIndexOf(".");
        if (dotIndex == -1)
            return false;
        String extension = audioPath.substring(dotIndex);
        return (!".mp2".equalsIgnoreCase(extension) && !".ogg".equalsIgnoreCase(extension));
    }

    public static int verificationAudio(String audioPath) {
        // Null is checked here first because isValidFileType would fail on it.
        if (audioPath == null || TextUtils.isEmpty(audioPath)) {
            return -3001;
        }
        if (!isValidFileType(audioPath)) {
            return -3002;
        }
        if (!checkFileExist(audioPath)) {
            return -3001;
        }
        // A file with no audio track gives -3002, and so does a sample rate, bit depth or channel
        // count equal to 0.
        HAEAudioFormat audioFormat = HAEAudioExpansion.getInstance().getAudioFormat(audioPath);
        if (!audioFormat.isValidAudio()) {
            SmartLog.e(TAG, "There is no audio in " + audioPath);
            return -3002;
        }
        return audioFormat.getSampleRate() == 0 || audioFormat.getBitDepth() == 0 || audioFormat.getChannels() == 0
            ? -3002 : 0;
    }
}
