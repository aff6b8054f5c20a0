// Stand-in for the Vungle SDK (not the vendor's code): only the members this project calls.
package com.vungle.ads.internal.downloader;

public class AssetDownloader {
    public static void a(AssetDownloader a0, DownloadRequest a1, AssetDownloadListener a2) {}
}
