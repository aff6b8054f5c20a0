// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.DownloadRequest;
import java.io.File;

public class BaseAdLoader$assetDownloadListener$1 {
    public static void a(File a0, BaseAdLoader$assetDownloadListener$1 a1, DownloadRequest a2, BaseAdLoader a3) {}
    public static void b(BaseAdLoader a0, DownloadRequest a1) {}
}
