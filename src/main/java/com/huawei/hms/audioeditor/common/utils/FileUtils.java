/*
 * Static file-system helpers: getFolderSize adds up file lengths through all subdirectories, and
 * isFolderExists tests for a directory with at least one entry. Both turn bad input and errors
 * into 0 or false, with a log entry for errors.
 */
package com.huawei.hms.audioeditor.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

import java.io.File;

@KeepOriginal
public final class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    public static long getFolderSize(File file) {
        // Stays 0 for a null or missing path; example: a directory holding a 3-byte file and a
        // subdirectory with a 5-byte file gives 3 + 5 = 8.
        long j = 0;
        if (file != null && file.exists()) {
            try {
                // listFiles() returns null for a plain file, so a file path yields 0 rather than
                // its own length.
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (File file2 : listFiles) {
                        if (file2.isDirectory()) {
                            j += getFolderSize(file2);
                        } else {
                            j += file2.length();
                        }
                    }
                }
            } catch (SecurityException e) {
                Log.e(TAG, "get CacheData failed.");
            }
        }
        return j;
    }

    @Deprecated
    public static boolean isFolderExists(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            File file = new File(str);
            if (file.exists() && file.isDirectory()) {
                String[] list = file.list();
                // An empty directory gives false, just like a missing path or a plain file.
                if (list != null && list.length > 0) {
                    return true;
                }
                return false;
            }
            return false;
        } catch (SecurityException e) {
            SmartLog.e(TAG, "isFolderExists", e);
            return false;
        } catch (Exception e2) {
            SmartLog.e(TAG, "isFolderExists:", e2);
            return false;
        }
    }
}
