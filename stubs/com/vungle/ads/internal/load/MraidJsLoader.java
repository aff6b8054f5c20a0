// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.Downloader;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.util.PathProvider;

public class MraidJsLoader {
    public static void a(DownloadResultListener a0, PathProvider a1, Downloader a2, VungleThreadPoolExecutor a3) {}
    public static interface DownloadResultListener {
    }
}
