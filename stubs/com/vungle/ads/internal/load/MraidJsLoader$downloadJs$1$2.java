// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.DownloadRequest;
import java.io.File;

public class MraidJsLoader$downloadJs$1$2 {
    public static void a(AssetDownloadListener.DownloadError a0, DownloadRequest a1, File a2) {}
    public static void b(File a0, File a1, File a2) {}
}
