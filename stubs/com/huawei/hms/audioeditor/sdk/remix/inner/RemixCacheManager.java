// Stand-in for the audio-editor kit (not the vendor's code): only the members this project calls.
package com.huawei.hms.audioeditor.sdk.remix.inner;

import android.content.Context;
import com.huawei.hms.audioeditor.sdk.remix.RemixAudioType;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Cache paths in the app cache dir, and the separated-stem cache of each input (in memory). */
public final class RemixCacheManager {
    private static final Map<String, RemixCacheBean> CACHE = new HashMap<>();

    private RemixCacheManager() {
    }

    public static String createSeparateCachePath(Context context) {
        return context == null ? "" : new File(context.getCacheDir(), "remix_sep_" + System.nanoTime() + ".pcm").getPath();
    }

    public static String createRemixPcmPath(Context context) {
        return context == null ? "" : new File(context.getCacheDir(), "remix_out_" + System.nanoTime() + ".pcm").getPath();
    }

    public static synchronized void saveRemixCache(String inPath, String cachePath, List<RemixAudioType> types) {
        CACHE.put(inPath, new RemixCacheBean(cachePath, types == null ? new ArrayList<>() : new ArrayList<>(types)));
    }

    public static synchronized RemixCacheBean getRemixCache(String inPath) {
        return CACHE.get(inPath);
    }
}
