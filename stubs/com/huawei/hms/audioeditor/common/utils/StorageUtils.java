// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.common.utils;

import android.os.Environment;

public final class StorageUtils {
    private StorageUtils() {
    }

    /** True when the data partition has at least the given number of free bytes. */
    public static boolean isHaveStorageSize(long bytes) {
        return Environment.getDataDirectory().getUsableSpace() >= bytes;
    }
}
