/*
 * Static helpers for reporting errors and building strings: notifyError wraps a message and code
 * in a MaterialsException and passes it to the listener's onError, logError logs the message with
 * the code appended, and the builder methods delegate to LogAndStringHelpers.
 */
package com.huawei.hms.audioeditor.sdk.audio;

import com.huawei.hms.audioeditor.sdk.materials.network.CloudCallBackListener;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import unnamed.LogAndStringHelpers;

public class MessageHelper {
    /**
     * The listener must not be null, or the call throws NullPointerException.
     */
    public static void notifyError(String sb, int erCode, CloudCallBackListener listener) {
        listener.onError(new MaterialsException(sb, erCode));
    }

    public static void logError(String message, int code, String tag) {
        SmartLog.e(tag, message + code);
    }

    public static StringBuilder newBuilder(String str) {
        return LogAndStringHelpers.newBuilder(str);
    }

    /**
     * Returns the same builder it was given, so calls can be chained.
     */
    public static StringBuilder append(StringBuilder sb, String value, char separator, String next) {
        LogAndStringHelpers.append(sb, value, separator, next);
        return sb;
    }
}
